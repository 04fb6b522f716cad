/*
 * Maps LY_HISTESTAGIO_EMPRESA_TEMP, where nearly every column, key and data alike, is held in the
 * embedded HistestagioEmpresaTempId. The whole row therefore acts as its identity. The only other
 * state is a lazy, read-only link to a Cargo entity through the CARGO column, which the id also
 * writes. Changing the stored cargo goes through the id, and the Cargo object reflects that change
 * once the row is reloaded.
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
import javax.persistence.Table;

/**
 * HistestagioEmpresaTemp entity.
 */
@Entity
@Table(name = "LY_HISTESTAGIO_EMPRESA_TEMP")
public class HistestagioEmpresaTemp implements Serializable {

    /**
     * Fixed serialization version; change it only when the serialized form must stop matching
     * older copies.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Holds every mapped column of the row, including non-key data such as salario and email, as
     * the overrides below show.
     */
    private HistestagioEmpresaTempId id;
    /**
     * Read-only association; see the join mapping on getCargo.
     */
    private Cargo cargo;

    // Constructors
    /** default constructor */
    public HistestagioEmpresaTemp() {
    }

    /** minimal constructor */
    public HistestagioEmpresaTemp(HistestagioEmpresaTempId id) {
        // No cargo is set here, yet it can still be read after loading, because CARGO comes from
        // the id.
        this.id = id;
    }
    
    /** full constructor */
    public HistestagioEmpresaTemp(HistestagioEmpresaTempId id, Cargo cargo) {
        this.id = id;
        this.cargo = cargo;
    }

    // Property accessors
    @EmbeddedId
    @AttributeOverrides( {
        // Each override must name a property of HistestagioEmpresaTempId. Only the first seven are
        // declared nullable=false; the remaining columns may be null.
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
        @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "estagioTrab", column = @Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)),
        @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "empresa", column = @Column(name = "EMPRESA", length = 100)),
        @AttributeOverride(name = "compSeguro", column = @Column(name = "COMP_SEGURO", length = 100)),
        @AttributeOverride(name = "apolice", column = @Column(name = "APOLICE", length = 100)),
        @AttributeOverride(name = "salario", column = @Column(name = "SALARIO", precision = 10)),
        @AttributeOverride(name = "moeda", column = @Column(name = "MOEDA", length = 40)),
        @AttributeOverride(name = "tipoRemuneracao", column = @Column(name = "TIPO_REMUNERACAO", length = 40)),
        @AttributeOverride(name = "extraCurricular", column = @Column(name = "EXTRA_CURRICULAR", length = 1)),
        @AttributeOverride(name = "protocolo", column = @Column(name = "PROTOCOLO", precision = 10, scale = 0)),
        @AttributeOverride(name = "supervisor", column = @Column(name = "SUPERVISOR", length = 100)),
        @AttributeOverride(name = "funcao", column = @Column(name = "FUNCAO", length = 20)),
        @AttributeOverride(name = "cargo", column = @Column(name = "CARGO", length = 20)),
        @AttributeOverride(name = "email", column = @Column(name = "EMAIL", length = 100)),
        @AttributeOverride(name = "cargaHoraria", column = @Column(name = "CARGA_HORARIA", precision = 10))
        })
    public HistestagioEmpresaTempId getId() {
        return this.id;
    }

    public void setId(HistestagioEmpresaTempId id) {
        this.id = id;
    }

    /**
     * Insertable and updatable are false because the id's cargo property already writes CARGO, so
     * setCargo does not change the stored value.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CARGO", insertable = false, updatable = false)
    public Cargo getCargo() {
        return this.cargo;
    }

    /**
     * Keep this matched to the id's cargo value; otherwise the in-memory object and the stored
     * column disagree until the row is reloaded.
     */
    public void setCargo(Cargo cargo) {
        this.cargo = cargo;
    }
}
