/*
 * Maps LY_QUESTIONARIO rows identified by the pair tipo_questionario and questionario, with an
 * optional description. Values are kept in the inherited Entidade storage under keys that match
 * the property names. @IdClass ties the two @Id properties to Ly_questionarioId, and getPK
 * assembles that class from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass( Ly_questionarioId.class )
@Table( name = "LY_QUESTIONARIO" )
public class Ly_questionario extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column( name = "TIPO_QUESTIONARIO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getTipo_questionario(){

        return super.getString( "tipo_questionario" );

    }

    public void setTipo_questionario( String tipo_questionario ){

        super.put( "tipo_questionario", tipo_questionario );

    }

    @Id
    @Column( name = "QUESTIONARIO", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getQuestionario(){

        return super.getString( "questionario" );

    }

    public void setQuestionario( String questionario ){

        super.put( "questionario", questionario );

    }

    @Column( name = "DESCRICAO", length = 50 )
    @Size( max = 50, message = "deve ter no máximo {max} caracteres" )
    public String getDescricao(){

        return super.getString( "descricao" );

    }

    public void setDescricao( String descricao ){

        super.put( "descricao", descricao );

    }

    /**
     * Builds a new key object on each call from the current values, so changing tipo_questionario
     * or questionario later does not alter a key already returned. Two calls with the same values
     * give keys that are equal under Ly_questionarioId.equals.
     */
    @Transient
    @Override
    public Serializable getPK(){

        Ly_questionarioId pk = new Ly_questionarioId();
        pk.setTipo_questionario( getTipo_questionario() );
        pk.setQuestionario( getQuestionario() );
        return pk;

    }

}
