/*
 * Maps the LY_TIPO_ATIV_COMPL table as a JPA entity keyed by a code of up to 20 characters, with
 * an optional description of up to 100. It also holds two collections of related rows that load
 * lazily. The annotations sit on the getters, so the persistence provider reads and writes state
 * through these accessors rather than the fields. Both collections are mapped by a
 * tipoAtividadeComplementar property on the related entities, which own the foreign key. Adding to
 * or removing from these sets alone therefore changes no row.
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

/**
 * Tipo de atividade complementar 
 */

@Entity
@Table(name="LY_TIPO_ATIV_COMPL")
public class TipoAtividadeComplementar implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tipoAtividadeComplementar;
    private String descricao;
    /**
     * Both sets start empty so a newly built instance can be iterated without a null check. The
     * full constructor and the setters replace them with whatever reference is passed, including
     * null.
     */
    private Set<AtividadeComplementarCargaHoraria> atividadeComplementarCargaHorarias = new HashSet<AtividadeComplementarCargaHoraria>(0);
    private Set<Atividade> atividade = new HashSet<Atividade>(0);

    public TipoAtividadeComplementar() {
    }

    public TipoAtividadeComplementar(String tipoAtividadeComplementar) {
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
    }

    public TipoAtividadeComplementar(String tipoAtividadeComplementar, String descricao, Set<AtividadeComplementarCargaHoraria> atividadeComplementarCargaHorarias, Set<Atividade> atividade) {
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
        this.descricao = descricao;
        this.atividadeComplementarCargaHorarias = atividadeComplementarCargaHorarias;
        this.atividade = atividade;
    }
   
    /**
     * The code string is the primary key and the whole identity. The class keeps the inherited
     * equals and hashCode, so two separately built instances with the same code are different
     * objects to any Set or Map.
     */
    @Id 
    @Column(name="TIPO_ATIV_COMPL", unique=true, nullable=false, length=20)
    public String getTipoAtividadeComplementar() {
        return this.tipoAtividadeComplementar;
    }
    
    public void setTipoAtividadeComplementar(String tipoAtividadeComplementar) {
        this.tipoAtividadeComplementar = tipoAtividadeComplementar;
    }
    
    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoAtividadeComplementar")
    public Set<AtividadeComplementarCargaHoraria> getAtividadeComplementarCargaHorarias() {
        return this.atividadeComplementarCargaHorarias;
    }
    
    public void setAtividadeComplementarCargaHorarias(Set<AtividadeComplementarCargaHoraria> atividadeComplementarCargaHorarias) {
        this.atividadeComplementarCargaHorarias = atividadeComplementarCargaHorarias;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="tipoAtividadeComplementar")
    public Set<Atividade> getAtividade() {
        return this.atividade;
    }
    
    public void setAtividade(Set<Atividade> atividade) {
        this.atividade = atividade;
    }




}
