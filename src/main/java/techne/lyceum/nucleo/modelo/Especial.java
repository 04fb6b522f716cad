/*
 * Maps each row of LY_Especial to a JPA entity keyed by the composite EspecialId (CONCURSO,
 * CANDIDATO). It has an optional lazy link to UnidadeFisica through UNIDADE_TRAB and a
 * one-character TIPO_FUNC column. The Candidato is joined through the primary key columns rather
 * than through a column of its own, so which Candidato is linked follows from the key, and
 * setCandidato writes no column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "Ly_Especial")
public class Especial implements Serializable {

    private static final long serialVersionUID = 1L;
    private EspecialId id;
    private UnidadeFisica unidadeFisica;
    private Candidato candidato;
    private String tipoFunc;

    public Especial() {
    }

    /**
     * No constructor sets id, and the key is not copied from the Candidato here, so setId must be
     * called before persisting.
     */
    public Especial(Candidato candidato) {
        this.candidato = candidato;
    }

    public Especial(UnidadeFisica unidadeFisica, Candidato candidato,
            String tipoFunc) {
        this.unidadeFisica = unidadeFisica;
        this.candidato = candidato;
        this.tipoFunc = tipoFunc;
    }

    @EmbeddedId
    @AttributeOverrides( {
        // These overrides repeat the column mappings that EspecialId already declares on its
        // getters.
        @AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20) ),
        @AttributeOverride(name = "candidato", column = @Column(name = "CANDIDATO", nullable = false, length = 20) ) } )
    public EspecialId getId() {
        return this.id;
    }

    public void setId(EspecialId id) {
        this.id = id;
    }

    /**
     * UNIDADE_TRAB is nullable, so a null UnidadeFisica is stored as SQL NULL.
     */
    @ManyToOne(fetch = FetchType.LAZY)

    @JoinColumn(name = "UNIDADE_TRAB")
    public UnidadeFisica getUnidadeFisica() {
        return this.unidadeFisica;
    }

    public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
        this.unidadeFisica = unidadeFisica;
    }

    /**
     * Joined on the primary key columns: this link writes no foreign-key column of its own.
     */
    @OneToOne(fetch = FetchType.LAZY)

    @PrimaryKeyJoinColumn
    public Candidato getCandidato() {
        return this.candidato;
    }

    public void setCandidato(Candidato candidato) {
        this.candidato = candidato;
    }

    @Column(name = "TIPO_FUNC", length = 1)
    public String getTipoFunc() {
        return this.tipoFunc;
    }

    public void setTipoFunc(String tipoFunc) {
        this.tipoFunc = tipoFunc;
    }
}
