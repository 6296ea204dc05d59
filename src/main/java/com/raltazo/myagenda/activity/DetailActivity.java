package com.raltazo.myagenda.activity;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.raltazo.myagenda.R;
import com.raltazo.myagenda.model.Contato;
import com.raltazo.myagenda.repository.realizations.ContactRepository;
import com.raltazo.myagenda.utils.IntentManager;
import com.raltazo.myagenda.utils.UtilDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOError;
import java.io.IOException;

/**
 * Shows one contact looked up by the name passed in, lets it be edited and saved, and links a
 * profile image to it. The image is stored under Pictures/ContactApp/<name>.jpg, so the contact
 * name is the key that ties the file to the contact.
 */
public class DetailActivity extends AppCompatActivity {

    private ContactRepository contatoRepo;          //Repository
    private AlertDialog.Builder dialog;             //Alert shown when there is no name to attach the image to
    private Button buttonEdit, buttonCancelar;      //Buttons of the detail activity
    private EditText imgText,                       //Edit text used to verify if the edit text with name has a name writed in
            tv_nome, et_Telefone, et_email, et_address; //All edit texts of the detail activity
    private ImageButton imageTelefone,              //Buttons
            imageEmail, imageMap;
    private Intent intentGallery;                   //Intent for acess the gallery of the phone
    private int bandera, origem_foto;               //Bandera is something similar with restart activity, origem_foto tells whether the camera or the gallery was opened
    private String searchName, phone;               //SearchName is the name passed by the calling activity, phone is the phone passed by it
    private Contato contact;                        //Contact to show all the informations
    private UtilDialog ud;                          //Class of utils when needs to alert the user


    //Codes put in functions that use permissions to identify the ones is being requested
    private final int REQUEST_CODE_ASK_PERMISSION_TO_USE_CAMERA = 123;
    private final int REQUEST_CODE_ASK_PERMISSION_TO_USE_CALL_PHONE = 150;
    private final int REQUEST_CODE_ASK_PERMISSION_TO_USE_GPS = 199;
    private final int REQUEST_CODE_ASK_PERMISSION_TO_USE_READ_EXTERNAL_STORAGE = 201;
    private final int REQUEST_CODE_ASK_PERMISSION_TO_USE_WRITE_EXTERNAL_STORAGE = 202;

    /**
     * Metodo responsavel por criar a activity detalhar e preencher os campos com base no contato do repositorio
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        contatoRepo = new ContactRepository(this);
        ud = new UtilDialog(this);
        bandera = 1;
        // The calling intent must carry both "name" and "phone" extras. If either is missing, this
        // line throws.
        searchName = getIntent().getExtras().get("name").toString();
        phone = getIntent().getExtras().get("phone").toString();

        tv_nome = findViewById(R.id.editText9);
        et_Telefone = findViewById(R.id.editText4);
        et_email = findViewById(R.id.editText81);
        et_address = findViewById(R.id.editText15);

        buttonEdit = findViewById(R.id.button20);
        buttonCancelar = findViewById(R.id.button21);

        imageTelefone = findViewById(R.id.imageButton5);
        imageEmail = findViewById(R.id.imageButton6);
        imageMap = findViewById(R.id.imageButton11);

        // Name and phone are shown from the extras, while email and address come from the
        // repository record that matches the name.
        contact = contatoRepo.getByName(searchName);

        tv_nome.setText(searchName);
        et_Telefone.setText(phone);
        et_email.setText(contact.getEmail());
        et_address.setText(contact.getAddress());

        // This may only start a permission request. In that case the image is loaded later, from
        // onRequestPermissionsResult.
        show_profile_image(searchName);


    }

    /*
    Habilitando os botoes e text views para edicao
     */
    public void enable_editar(View view) {
        // In edit mode the save and cancel buttons appear, and the phone, email and map icons are
        // hidden while the fields can change.
        tv_nome.setEnabled(true);
        et_Telefone.setEnabled(true);
        et_email.setEnabled(true);
        et_address.setEnabled(true);
        buttonEdit.setVisibility(View.VISIBLE);
        buttonCancelar.setVisibility(View.VISIBLE);
        imageTelefone.setVisibility(View.INVISIBLE);
        imageEmail.setVisibility(View.INVISIBLE);
        imageMap.setVisibility(View.INVISIBLE);
    }

    /**
     * Metodo responsavel por permitir ao usuario a selecao de uma imagem na galeria para o app
     *
     * @param view
     */

    public void abrir_galeria(View view) {
        // The name field chosen here, as the view stands when the result arrives, also decides the
        // file name in onActivityResult.
        if (bandera == 0) {
            imgText = findViewById(R.id.editText11);
        } else {
            imgText = findViewById(R.id.editText9);
        }

        // Without a name there is no file name to save the image under, so the user is asked for
        // one instead.
        if (imgText.getText().toString().isEmpty()) {
            dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Adding new contact");
            dialog.setMessage("Please, enter a name to add a contact image");
            dialog.setNeutralButton("OK", null);
            dialog.show();
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // When the system reports no rationale is due, this class's own OK/Cancel dialog is
            // shown, and the request is made only if OK is pressed.
            if (!shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE)) {
                ud.showMessageOKCancel("You need to allow access to External Storage",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request code must stay paired with
                                // onRequestPermissionsResult, where this code resumes
                                // SelectAndSavePhoto.
                                ActivityCompat.requestPermissions(DetailActivity.this,
                                        new String[]{permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_ASK_PERMISSION_TO_USE_WRITE_EXTERNAL_STORAGE);
                            }
                        });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSION_TO_USE_WRITE_EXTERNAL_STORAGE);
            }
        } else {

            SelectAndSavePhoto();
        }
    }

    private void SelectAndSavePhoto() {
        // This must be set before the chooser starts so that onActivityResult takes the copy
        // branch.
        origem_foto = 2;
        intentGallery = new Intent();
        intentGallery.setType("image/*");
        intentGallery.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 1 is shared with the camera, and origem_foto tells the two apart.
        startActivityForResult(Intent.createChooser(intentGallery, "Select Picture"), 1);
    }

    /**
     * Resolve o caminho do arquivo a partir da uri, usando a coluna de dados do conteudo quando disponivel
     */
    public String getPath(Uri uri) {
        // The method returns null for a null uri, or for a cursor without the data column or
        // without a row. When the query gives no cursor, it falls back to the uri's own path.
        String result = null;
        if (uri != null) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // managedQuery ties the cursor's lifetime to this activity.
            Cursor cursor = managedQuery(uri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // Only the first row is read. For media-store images, the DATA column holds a file
                // path.
                if (column_index != -1 && cursor.moveToFirst())
                    result = cursor.getString(column_index);
            } else
                result = uri.getPath();
        }
        return result;
    }

    /**
     * Metodo que garante o salvamento da imagem escolhida na galeria para ser o perfil de determinado
     * usuario de forma armazenada
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Camera and gallery both use request code 1, so this flag, set just before
                // launching, tells them apart. 1 means camera and 2 means gallery.
                switch (origem_foto) {
                    case 1:
                        try {
                            // The camera has already written its output to
                            // ContactApp/<searchName>.jpg through EXTRA_OUTPUT, so reloading from
                            // disk is enough.
                            show_profile_image(searchName);
                        } catch (IOError e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2:
                        try {


                            Uri selectedImageUri = data.getData();
                            String imagePath = getPath(selectedImageUri);

                            // A null path means nothing can be copied, so only the toast is shown.
                            if (imagePath != null) {
                                File file = new File(imagePath);
                                // The file is named after whichever edit text abrir_galeria
                                // picked, read as it stands when the result arrives.
                                String fileName = imgText.getText().toString();

                                // The path must match the one show_profile_image_then reads. For
                                // example, the name "Ana" gives .../Pictures/ContactApp/Ana.jpg,
                                // and an existing file with that name is overwritten.
                                File fileToAgenda = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "ContactApp/" + fileName + ".jpg");
                                // FileOutputStream does not create missing folders, so the
                                // ContactApp directory is made first.
                                fileToAgenda.getParentFile().mkdirs();


                                try {
                                    FileInputStream fileFrom = null;
                                    try {
                                        fileFrom = new FileInputStream(file);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        Toast.makeText(this, "Please, select the image only from your gallery.", Toast.LENGTH_SHORT).show();
                                        // Nothing can be copied from a file that did not open.
                                        return;
                                    }
                                    FileOutputStream fileTo = null;
                                    try {
                                        fileTo = new FileOutputStream(fileToAgenda);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        Toast.makeText(this, "Please, select the image only from your gallery.", Toast.LENGTH_SHORT).show();
                                        // Nothing can be copied to a file that did not open.
                                        fileFrom.close();
                                        return;
                                    }
                                    int byteRead = 0;
                                    // Only byteRead bytes are written because the last read is
                                    // usually short. For example, a 7000-byte file is read as
                                    // 3072, 3072 and 856 bytes.
                                    byte[] buffer = new byte[3072];
                                    try {
                                        while ((byteRead = fileFrom.read(buffer)) != -1) {
                                            fileTo.write(buffer, 0, byteRead);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(this, "Please, select the image only from your gallery.", Toast.LENGTH_SHORT).show();
                                    }

                                    // Both streams are closed after the loop, whether or not the
                                    // copy succeeded, and the output even when closing the input
                                    // throws.
                                    try {
                                        fileFrom.close();
                                    } finally {
                                        fileTo.close();
                                    }
                                    System.out.println("file created: " + fileTo);

                                } catch (IOException e) {
                                    Toast.makeText(this, "Please, select the image only from your gallery.", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                                // The copy is decoded rather than the source, so the preview
                                // matches what will be loaded on the next launch.
                                Bitmap bMap = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "ContactApp/" + fileName + ".jpg");

                                if (bMap != null) {
                                    ImageView img_profile;

                                    // bandera 0 selects imageView401 here and editText11 in
                                    // abrir_galeria. Within this class bandera is only ever set to
                                    // 1.
                                    if (bandera != 0) {
                                        img_profile = findViewById(R.id.imageView4);
                                    } else {
                                        img_profile = findViewById(R.id.imageView401);
                                    }
                                    img_profile.setImageBitmap(bMap);

                                } else {
                                    System.out.println("error bitmap: " + bMap);
                                }
                            } else {
                                Toast.makeText(this, "Please, select the image only from your gallery.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOError e) {
                            e.printStackTrace();
                            Toast.makeText(this, "Please, try again", Toast.LENGTH_SHORT).show();
                        }
                }
            }
        }
    }


    /**
     * When the permission is missing, nothing is drawn now. If it is granted, the image is loaded
     * in onRequestPermissionsResult with searchName.
     */
    private void show_profile_image(String name) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE)) {
                ud.showMessageOKCancel("You need to allow access to External Storage",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(DetailActivity.this,
                                        new String[]{permission.READ_EXTERNAL_STORAGE},
                                        REQUEST_CODE_ASK_PERMISSION_TO_USE_READ_EXTERNAL_STORAGE);
                            }
                        });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_PERMISSION_TO_USE_READ_EXTERNAL_STORAGE);
            }
        } else {

            show_profile_image_then(name);

        }
    }


    private void show_profile_image_then(String name) {
        // A missing or unreadable file makes decodeFile return null, and the default drawable is
        // shown instead.
        Bitmap bMap = BitmapFactory.decodeFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/ContactApp/" + name + ".jpg");
        ImageView img_profile = findViewById(R.id.imageView4);
        if (bMap != null) {

            img_profile.setImageBitmap(bMap);
        } else {
            img_profile.setImageResource(R.drawable.eprofile);
        }
    }


    /*
   Metodo que ira salvar a edicao do contato no repositorio, atualizando a aplicacao
    */
    public void salvar_edicao(View view) {

        // The record is updated by id, so a renamed contact keeps its record. Its image moves to
        // the new name, unless an image was already picked under that name, and searchName
        // follows, so the camera, sharing and image lookup use the saved name.
        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ContactApp");
        File image = new File(imagesFolder, tv_nome.getText().toString() + ".jpg");
        if (!image.exists())
            new File(imagesFolder, searchName + ".jpg").renameTo(image);
        searchName = tv_nome.getText().toString();
        contact.setNome(tv_nome.getText().toString());
        contact.setTelefone(et_Telefone.getText().toString());
        contact.setEmail(et_email.getText().toString());
        contact.setAddress(et_address.getText().toString());

        contatoRepo.update(contact.getId(), contact);

        // bandera is reset and the cancel handler is reused to return to view mode.
        bandera = 1;
        cancelar_edicao(view);

    }


    /*
    Metodo que ira cancelar a edicao, deixando campos para visualizacao
     */
    public void cancelar_edicao(View view) {
        // This only switches back to view mode. Text typed since editing began stays in the fields
        // but is not saved.
        tv_nome.setEnabled(false);
        et_Telefone.setEnabled(false);
        et_email.setEnabled(false);
        et_address.setEnabled(false);
        buttonEdit.setVisibility(View.INVISIBLE);
        buttonCancelar.setVisibility(View.INVISIBLE);
        imageTelefone.setVisibility(View.VISIBLE);
        imageEmail.setVisibility(View.VISIBLE);
        imageMap.setVisibility(View.VISIBLE);


    }

    /**
     * Metodo responsavel por solicitar ao usuario a permissao necessaria, se aceita, chama o metodo tirar foto.
     *
     * @param view
     */
    public void tirar_foto(View view) {

        // The camera path does not check for an empty name the way abrir_galeria does, because the
        // file is named from searchName.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(permission.CAMERA)) {
                ud.showMessageOKCancel("You need to allow access to Camera",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(DetailActivity.this,
                                        new String[]{permission.CAMERA},
                                        REQUEST_CODE_ASK_PERMISSION_TO_USE_CAMERA);
                            }
                        });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission.CAMERA},
                        REQUEST_CODE_ASK_PERMISSION_TO_USE_CAMERA);
            }
        } else {
            tirar_foto();
        }
    }

    /**
     * Metodo que abre a camera e tira uma foto, quando o usuario a solicita
     */
    private void tirar_foto() {
        // This must be set before the camera starts so that onActivityResult reloads the image
        // instead of copying one.
        origem_foto = 1;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imagesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "ContactApp/");
        imagesFolder.mkdirs();
        // The camera writes straight to ContactApp/<searchName>.jpg, replacing any earlier image
        // of that contact.
        File image = new File(imagesFolder, searchName + ".jpg");
        Uri uriSavedImage = Uri.fromFile(image);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
        startActivityForResult(cameraIntent, 1);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each case runs the action that was waiting on its permission. Only the first result is
        // checked, because every request asks for a single permission. An interrupted request
        // gives empty arrays and counts as refused.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSION_TO_USE_CAMERA: {
                // Checa se a permissao do usuario foi aceita
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tirar_foto();

                } else {
                    //Mostra que o usuario nao deu a permissao necessaria
                    Toast.makeText(this, "Use of Camera Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case REQUEST_CODE_ASK_PERMISSION_TO_USE_CALL_PHONE: {
                // Checa se a permissao do usuario foi aceita
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();

                } else {
                    //Mostra que o usuario nao deu a permissao necessaria
                    Toast.makeText(this, "Use of Call Phone Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case REQUEST_CODE_ASK_PERMISSION_TO_USE_GPS: {
                // Checa se a permissao do usuario foi aceita
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showInMap();

                } else {
                    //Mostra que o usuario nao deu a permissao necessaria
                    Toast.makeText(this, "Use of GPS Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case REQUEST_CODE_ASK_PERMISSION_TO_USE_READ_EXTERNAL_STORAGE: {
                // Checa se a permissao do usuario foi aceita
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    show_profile_image_then(searchName);

                } else {
                    //Mostra que o usuario nao deu a permissao necessaria
                    Toast.makeText(this, "Use of External Storage Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            case REQUEST_CODE_ASK_PERMISSION_TO_USE_WRITE_EXTERNAL_STORAGE: {
                // Checa se a permissao do usuario foi aceita
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SelectAndSavePhoto();

                } else {
                    //Mostra que o usuario nao deu a permissao necessaria
                    Toast.makeText(this, "Use of External Storage Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;

            // Codes not used here are passed up to AppCompatActivity.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /*
    Metodo que permite ao usuario a ligacao instantanea pelo app ao clicar no botao
     */
    public void ligar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(permission.CALL_PHONE)) {
                ud.showMessageOKCancel("You need to allow access to Call Phone",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(DetailActivity.this,
                                        new String[]{permission.CALL_PHONE},
                                        REQUEST_CODE_ASK_PERMISSION_TO_USE_CALL_PHONE);
                            }
                        });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission.CALL_PHONE},
                        REQUEST_CODE_ASK_PERMISSION_TO_USE_CALL_PHONE);
            }
        } else {
            callPhone();
        }

    }

    /**
     * Metodo responsavel por chamar o numero do telefone informado no campo de telefone
     */
    private void callPhone() {
        // The number currently in the field is dialed, including any unsaved edits.
        String numeroTelefone = et_Telefone.getText().toString();
        IntentManager.callPhoneNumber(this, numeroTelefone);

    }


    public void enviarCorreio(View view) {
        /**
         * O metodo ira realizar o envio de um email para o endereco informado no campo de email
         */
        String email = et_email.getText().toString();
        IntentManager.sendEmail(this, email);

    }

    public void compartilhar_telefone(View view) {
        String numeroTelefone = et_Telefone.getText().toString();
        // The label uses searchName, while the number is taken from the field.
        IntentManager.share(this, numeroTelefone, searchName + "'s Phone: " + numeroTelefone);
    }

    public void compartilhar_email(View view) {
        String email = et_email.getText().toString();
        IntentManager.share(this, email, searchName + "'s Email: " + email);
    }


    /**
     * Metodo que realiza a localizacao no mapa, para isso e solicitado a permissao do aparelho para o GPS
     */
    public void localizarNoMapa(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (!shouldShowRequestPermissionRationale(permission.ACCESS_FINE_LOCATION)) {
                ud.showMessageOKCancel("You need to allow access to the GPS",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(DetailActivity.this,
                                        new String[]{permission.ACCESS_FINE_LOCATION},
                                        REQUEST_CODE_ASK_PERMISSION_TO_USE_GPS);
                            }
                        });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_ASK_PERMISSION_TO_USE_GPS);
            }
        } else {

            showInMap();
        }
    }

    /**
     * Metodo que abre o endereco do contato no mapa do app
     */
    private void showInMap() {
        // The address sent to MapsActivity is the field's current text, which may not be saved
        // yet.
        String address = et_address.getText().toString();
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra("address", address);

        startActivity(intent);

    }
}
