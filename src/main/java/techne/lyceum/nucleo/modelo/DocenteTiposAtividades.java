/*
 * Maps LY_DOCENTE_TIPOS_ATIVIDADES, a table of activity types keyed by a small numeric code, each
 * with a required description and a one-character DISPONIVEL flag. GRUPO is optional. It also
 * exposes, read-only for persistence, the DocenteAtividadesHorarios rows that reference each type.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="LY_DOCENTE_TIPOS_ATIVIDADES"

)
public class DocenteTiposAtividades  implements Serializable {


     private static final long serialVersionUID = 1L;
     /**
      * A short covers the three-digit CODATIV_DOCEN column, whose values run up to 999.
      */
     private short codativDocen;
     private String descricao;
     private char disponivel;
     private String grupo;
     private Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses = new HashSet<DocenteAtividadesHorarios>(0);

    public DocenteTiposAtividades() {
    }

    /**
     * Takes the three not-null columns, the minimum for an insert.
     */
    public DocenteTiposAtividades(short codativDocen, String descricao, char disponivel) {
        this.codativDocen = codativDocen;
        this.descricao = descricao;
        this.disponivel = disponivel;
    }
    public DocenteTiposAtividades(short codativDocen, String descricao, char disponivel, String grupo, Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
       this.codativDocen = codativDocen;
       this.descricao = descricao;
       this.disponivel = disponivel;
       this.grupo = grupo;
       this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    }

     @Id

    @Column(name="CODATIV_DOCEN", unique=true, nullable=false, precision=3, scale=0)
    public short getCodativDocen() {
        return this.codativDocen;
    }

    public void setCodativDocen(short codativDocen) {
        this.codativDocen = codativDocen;
    }


    @Column(name="DESCRICAO", nullable=false, length=100)
    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }


    @Column(name="DISPONIVEL", nullable=false, length=1)
    public char getDisponivel() {
        return this.disponivel;
    }

    public void setDisponivel(char disponivel) {
        this.disponivel = disponivel;
    }


    @Column(name="GRUPO", length=20)
    public String getGrupo() {
        return this.grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

/**
 * Mapped by DocenteAtividadesHorarios.docenteTiposAtividades, so the foreign key is written from
 * that side and edits to this set alone are not stored.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="docenteTiposAtividades")
    public Set<DocenteAtividadesHorarios> getDocenteAtividadesHorarioses() {
        return this.docenteAtividadesHorarioses;
    }

    public void setDocenteAtividadesHorarioses(Set<DocenteAtividadesHorarios> docenteAtividadesHorarioses) {
        this.docenteAtividadesHorarioses = docenteAtividadesHorarioses;
    }




}
