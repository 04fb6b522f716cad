/*
 * Maps one row of LY_SUBDISCIPLINA_TURMA as a property-access entity, with the JPA mapping and
 * Bean Validation limits placed on each getter. Each getter and setter pair reads and writes the
 * inherited keyed store under one shared lowercase key. Five properties form the composite key,
 * which is mirrored by Ly_subdisciplina_turmaId through @IdClass. getPK copies those five values
 * into a fresh key object.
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

/**
 * Subdisciplinas de uma disciplina oferecida em determinada turma que será composta das avaliações de notas ou conceitos.
 */
@Entity
@IdClass( Ly_subdisciplina_turmaId.class )
@Table( name = "LY_SUBDISCIPLINA_TURMA" )


public class Ly_subdisciplina_turma extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L ;
    @Id @Column( name="DISCIPLINA", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getDisciplina () { return super.getString( "disciplina" ); }    public void setDisciplina ( String disciplina ) { super.put( "disciplina", disciplina ); }
    @Id @Column( name="TURMA", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getTurma () { return super.getString( "turma" ); }    public void setTurma ( String turma ) { super.put( "turma", turma ); }
    @Id @Column( name="ANO", nullable=false, precision=4, scale=0 ) @NotNull @Digits( integer=4, fraction=0 )

    public Short getAno () { return super.getShort( "ano" ); }    public void setAno ( Short ano ) { super.put( "ano", ano ); }
    @Id @Column( name="PERIODO", nullable=false, precision=2, scale=0 ) @NotNull @Digits( integer=2, fraction=0 )

    public Byte getPeriodo () { return super.getByte( "periodo" ); }    public void setPeriodo ( Byte periodo ) { super.put( "periodo", periodo ); }
    @Id @Column( name="SUBDISCIPLINA", nullable=false, length=20 ) @NotNull @Size( max=20, message="deve ter no máximo {max} caracteres" )

    public String getSubdisciplina () { return super.getString( "subdisciplina" ); }    public void setSubdisciplina ( String subdisciplina ) { super.put( "subdisciplina", subdisciplina ); }
    /**
     * This is the only column outside the key, and it is required even though it does not identify
     * the row.
     */
    @Column( name="DESCRICAO", nullable=false, length=100 ) @NotNull @Size( max=100, message="deve ter no máximo {max} caracteres" )

    public String getDescricao () { return super.getString( "descricao" ); }    public void setDescricao ( String descricao ) { super.put( "descricao", descricao ); }
    /**
     * Builds a new key object on each call. Later setter calls on this entity do not change a key
     * that was already returned, because the wrapped values it holds are immutable.
     */
    @Transient public Serializable getPK () { Ly_subdisciplina_turmaId pk = new Ly_subdisciplina_turmaId();
        pk.setDisciplina   (   this.getDisciplina()   );
        pk.setTurma        (   this.getTurma()        );
        pk.setAno          (   this.getAno()          );
        pk.setPeriodo      (   this.getPeriodo()      );
        pk.setSubdisciplina(   this.getSubdisciplina());
        return pk;
    }
}
