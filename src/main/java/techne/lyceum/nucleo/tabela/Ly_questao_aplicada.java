/*
 * Maps one row of LY_QUESTAO_APLICADA to an entity whose values live in the inherited Entidade
 * storage rather than in fields. Every getter reads, and every setter writes, a lowercase key that
 * matches its property name. The surrogate key chave is generated by the database, and getPK hands
 * it back as the entity's key. The required properties pair @NotNull with a @Size or @Digits
 * bound, while codigo1 to codigo4 are optional.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table( name = "LY_QUESTAO_APLICADA" )
public class Ly_questao_aplicada extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    @Column( name = "CHAVE", nullable = false, precision = 10, scale = 0 )
    @Digits( integer = 10, fraction = 0 )
    public Long getChave(){

        // This key string must match the one setChave writes; a different spelling would read an
        // entry that nothing fills.
        return super.getLong( "chave" );

    }

    public void setChave( Long chave ){

        super.put( "chave", chave );

    }

    @Column( name = "TIPO_QUESTIONARIO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getTipo_questionario(){

        return super.getString( "tipo_questionario" );

    }

    public void setTipo_questionario( String tipo_questionario ){

        super.put( "tipo_questionario", tipo_questionario );

    }

    @Column( name = "QUESTIONARIO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getQuestionario(){

        return super.getString( "questionario" );

    }

    public void setQuestionario( String questionario ){

        super.put( "questionario", questionario );

    }

    @Column( name = "QUESTAO", nullable = false, precision = 10, scale = 0 )
    @NotNull
    @Digits( integer = 10, fraction = 0 )
    public Long getQuestao(){

        return super.getLong( "questao" );

    }

    public void setQuestao( Long questao ){

        super.put( "questao", questao );

    }

    @Column( name = "TIPO_OBJETO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getTipo_objeto(){

        return super.getString( "tipo_objeto" );

    }

    public void setTipo_objeto( String tipo_objeto ){

        super.put( "tipo_objeto", tipo_objeto );

    }

    /**
     * codigo and par_codigo allow 80 characters, four times the 20 allowed for the type and
     * application codes.
     */
    @Column( name = "CODIGO", nullable = false, length = 80 )
    @NotNull
    @Size( max = 80, message = "deve ter no máximo {max} caracteres" )
    public String getCodigo(){

        return super.getString( "codigo" );

    }

    public void setCodigo( String codigo ){

        super.put( "codigo", codigo );

    }

    @Column( name = "APLICACAO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getAplicacao(){

        return super.getString( "aplicacao" );

    }

    public void setAplicacao( String aplicacao ){

        super.put( "aplicacao", aplicacao );

    }

    @Column( name = "PAR_TIPO_OBJETO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getPar_tipo_objeto(){

        return super.getString( "par_tipo_objeto" );

    }

    public void setPar_tipo_objeto( String par_tipo_objeto ){

        super.put( "par_tipo_objeto", par_tipo_objeto );

    }

    @Column( name = "PAR_CODIGO", nullable = false, length = 80 )
    @NotNull
    @Size( max = 80, message = "deve ter no máximo {max} caracteres" )
    public String getPar_codigo(){

        return super.getString( "par_codigo" );

    }

    public void setPar_codigo( String par_codigo ){

        super.put( "par_codigo", par_codigo );

    }

    @Column( name = "CODIGO1", length = 80 )
    @Size( max = 80, message = "deve ter no máximo {max} caracteres" )
    public String getCodigo1(){

        return super.getString( "codigo1" );

    }

    public void setCodigo1( String codigo1 ){

        super.put( "codigo1", codigo1 );

    }

    @Column( name = "CODIGO2", length = 80 )
    @Size( max = 80, message = "deve ter no máximo {max} caracteres" )
    public String getCodigo2(){

        return super.getString( "codigo2" );

    }

    public void setCodigo2( String codigo2 ){

        super.put( "codigo2", codigo2 );

    }

    @Column( name = "CODIGO3", length = 80 )
    @Size( max = 80, message = "deve ter no máximo {max} caracteres" )
    public String getCodigo3(){

        return super.getString( "codigo3" );

    }

    public void setCodigo3( String codigo3 ){

        super.put( "codigo3", codigo3 );

    }

    @Column( name = "CODIGO4", length = 80 )
    @Size( max = 80, message = "deve ter no máximo {max} caracteres" )
    public String getCodigo4(){

        return super.getString( "codigo4" );

    }

    public void setCodigo4( String codigo4 ){

        super.put( "codigo4", codigo4 );

    }

    @Column( name = "OBRIGATORIA", nullable = false, length = 1 )
    @NotNull
    @Size( max = 1, message = "deve ter no máximo {max} caracteres" )
    public String getObrigatoria(){

        return super.getString( "obrigatoria" );

    }

    public void setObrigatoria( String obrigatoria ){

        super.put( "obrigatoria", obrigatoria );

    }

    @Transient
    @Override
    public Serializable getPK(){

        return getChave();

    }

}
