/*
 * Maps LY_RELACIONAMENTO_PESSOA rows, each identified by the three-part key pessoa, pessoa_papel
 * and papel. Each row also carries four optional one-character values and ten optional text fields
 * of up to 2000 characters. Accessors keep their values in the inherited Entidade storage under
 * keys equal to the property names. @IdClass names Ly_relacionamento_pessoaId as the key type, and
 * getPK copies the three @Id values into a new instance of it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass( Ly_relacionamento_pessoaId.class )
@Table( name = "LY_RELACIONAMENTO_PESSOA" )
public class Ly_relacionamento_pessoa extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column( name = "PESSOA", nullable = false, precision = 10, scale = 0 )
    @NotNull
    @Digits( integer = 10, fraction = 0 )
    public Long getPessoa(){

        return super.getLong( "pessoa" );

    }

    public void setPessoa( Long pessoa ){

        super.put( "pessoa", pessoa );

    }

    @Id
    @Column( name = "PESSOA_PAPEL", nullable = false, precision = 10, scale = 0 )
    @NotNull
    @Digits( integer = 10, fraction = 0 )
    public Long getPessoa_papel(){

        return super.getLong( "pessoa_papel" );

    }

    public void setPessoa_papel( Long pessoa_papel ){

        super.put( "pessoa_papel", pessoa_papel );

    }

    /**
     * papel is the String part of the key: it is required and limited to 20 characters.
     */
    @Id
    @Column( name = "PAPEL", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getPapel(){

        return super.getString( "papel" );

    }

    public void setPapel( String papel ){

        super.put( "papel", papel );

    }

    @Column( name = "ON_LINE", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getOn_line(){

        return super.getString( "on_line" );

    }

    public void setOn_line( String on_line ){

        super.put( "on_line", on_line );

    }

    @Column( name = "RESP_LEGAL", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getResp_legal(){

        return super.getString( "resp_legal" );

    }

    public void setResp_legal( String resp_legal ){

        super.put( "resp_legal", resp_legal );

    }

    @Column( name = "RECEBE_EMAIL", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getRecebe_email(){

        return super.getString( "recebe_email" );

    }

    public void setRecebe_email( String recebe_email ){

        super.put( "recebe_email", recebe_email );

    }

    @Column( name = "RECEBE_CORRESPONDENCIA", length = 1 )
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getRecebe_correspondencia(){

        return super.getString( "recebe_correspondencia" );

    }

    public void setRecebe_correspondencia( String recebe_correspondencia ){

        super.put( "recebe_correspondencia", recebe_correspondencia );

    }

    @Column( name = "FL_FIELD_01", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_01(){

        // The key must stay "fl_field_01" in both accessors. If a pair is copied and only one key
        // is edited, the getter reads a different entry than the setter writes.
        return super.getString( "fl_field_01" );

    }

    public void setFl_field_01( String fl_field_01 ){

        super.put( "fl_field_01", fl_field_01 );

    }

    @Column( name = "FL_FIELD_02", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_02(){

        return super.getString( "fl_field_02" );

    }

    public void setFl_field_02( String fl_field_02 ){

        super.put( "fl_field_02", fl_field_02 );

    }

    @Column( name = "FL_FIELD_03", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_03(){

        return super.getString( "fl_field_03" );

    }

    public void setFl_field_03( String fl_field_03 ){

        super.put( "fl_field_03", fl_field_03 );

    }

    @Column( name = "FL_FIELD_04", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_04(){

        return super.getString( "fl_field_04" );

    }

    public void setFl_field_04( String fl_field_04 ){

        super.put( "fl_field_04", fl_field_04 );

    }

    @Column( name = "FL_FIELD_05", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_05(){

        return super.getString( "fl_field_05" );

    }

    public void setFl_field_05( String fl_field_05 ){

        super.put( "fl_field_05", fl_field_05 );

    }

    @Column( name = "FL_FIELD_06", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_06(){

        return super.getString( "fl_field_06" );

    }

    public void setFl_field_06( String fl_field_06 ){

        super.put( "fl_field_06", fl_field_06 );

    }

    @Column( name = "FL_FIELD_07", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_07(){

        return super.getString( "fl_field_07" );

    }

    public void setFl_field_07( String fl_field_07 ){

        super.put( "fl_field_07", fl_field_07 );

    }

    @Column( name = "FL_FIELD_08", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_08(){

        return super.getString( "fl_field_08" );

    }

    public void setFl_field_08( String fl_field_08 ){

        super.put( "fl_field_08", fl_field_08 );

    }

    @Column( name = "FL_FIELD_09", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_09(){

        return super.getString( "fl_field_09" );

    }

    public void setFl_field_09( String fl_field_09 ){

        super.put( "fl_field_09", fl_field_09 );

    }

    @Column( name = "FL_FIELD_10", length = 2000 )
    @Size( max = 2000, message = "deve ter no máximo {max} caracteres" )
    public String getFl_field_10(){

        return super.getString( "fl_field_10" );

    }

    public void setFl_field_10( String fl_field_10 ){

        super.put( "fl_field_10", fl_field_10 );

    }

    @Transient
    @Override
    public Serializable getPK(){

        // A fresh key is built on each call, so later changes to pessoa, pessoa_papel or papel do
        // not alter a key already handed out. Two keys built from the same values compare equal.
        Ly_relacionamento_pessoaId pk = new Ly_relacionamento_pessoaId();
        pk.setPessoa( getPessoa() );
        pk.setPessoa_papel( getPessoa_papel() );
        pk.setPapel( getPapel() );
        return pk;

    }

}
