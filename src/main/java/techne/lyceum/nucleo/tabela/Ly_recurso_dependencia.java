/*
 * Maps LY_RECURSO_DEPENDENCIA rows, keyed by a database-generated id_recurso, with required
 * dependencia, faculdade and recurso codes and optional descricao and quantidade. Each accessor
 * pair reads and writes the inherited Entidade storage under a key equal to the property name.
 * getPK returns id_recurso as the entity key.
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
@Table( name = "LY_RECURSO_DEPENDENCIA" )
public class Ly_recurso_dependencia extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue( strategy = GenerationType.IDENTITY )
    @Column( name = "ID_RECURSO", nullable = false, precision = 15, scale = 0 )
    @Digits( integer = 15, fraction = 0 )
    public Long getId_recurso(){

        return super.getLong( "id_recurso" );

    }

    public void setId_recurso( Long id_recurso ){

        super.put( "id_recurso", id_recurso );

    }

    @Column( name = "DEPENDENCIA", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getDependencia(){

        return super.getString( "dependencia" );

    }

    public void setDependencia( String dependencia ){

        super.put( "dependencia", dependencia );

    }

    @Column( name = "FACULDADE", nullable = false, length = 20 )
    @NotNull
    @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
    public String getFaculdade(){

        return super.getString( "faculdade" );

    }

    public void setFaculdade( String faculdade ){

        super.put( "faculdade", faculdade );

    }

    @Column( name = "RECURSO", nullable = false, length = 40 )
    @NotNull
    @Size( max = 40, message = "deve ter no máximo {max} caracteres" )
    public String getRecurso(){

        return super.getString( "recurso" );

    }

    public void setRecurso( String recurso ){

        super.put( "recurso", recurso );

    }

    @Column( name = "DESCRICAO", length = 100 )
    @Size( max = 100, message = "deve ter no máximo {max} caracteres" )
    public String getDescricao(){

        return super.getString( "descricao" );

    }

    public void setDescricao( String descricao ){

        super.put( "descricao", descricao );

    }

    @Column( name = "QUANTIDADE", precision = 3, scale = 0 )
    @Digits( integer = 3, fraction = 0 )
    public Short getQuantidade(){

        return super.getShort( "quantidade" );

    }

    public void setQuantidade( Short quantidade ){

        super.put( "quantidade", quantidade );

    }

    @Transient
    @Override
    public Serializable getPK(){

        return getId_recurso();

    }

}
