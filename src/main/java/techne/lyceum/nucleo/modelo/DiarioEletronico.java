/*
 * JPA entity for LY_DIARIO_ELETRONICO, recording required comments and an optional update
 * timestamp for one lesson entry. Each entry is keyed by discipline, class group, year, term,
 * lesson and agenda entry through the embedded DiarioEletronicoId. Three lazy many-to-one
 * associations reuse subsets of those key columns as read-only joins: the group's teaching plan
 * uses five of them, the general plan uses DISCIPLINA and AULA, and Agenda uses AGENDA. Since none
 * of the joins can write, the id alone determines the stored key, and the associated objects must
 * be kept consistent with it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Folha de frequência online
 *
 */
@Entity
@Table(name = "LY_DIARIO_ELETRONICO")
public class DiarioEletronico implements Serializable {

    private static final long serialVersionUID = 1L;
	
    private DiarioEletronicoId id;
    private PlanoDidaticoPedagogicoTurma planoDidaticoPedagogicoTurma;
    private PlanoDidaticoPedagogico planoDidaticoPedagogico;
    private Agenda agenda;
    private String comentarios;
    private Date stampAtualizacao;

    public DiarioEletronico() {
    }

    /**
     * This constructor leaves stampAtualizacao null; the six-argument constructor below is
     * identical except that it also sets the timestamp.
     */
    public DiarioEletronico(DiarioEletronicoId id, PlanoDidaticoPedagogicoTurma planoDidaticoPedagogicoTurma, PlanoDidaticoPedagogico planoDidaticoPedagogico, Agenda agenda, String comentarios) {
       this.id = id;
       this.planoDidaticoPedagogicoTurma = planoDidaticoPedagogicoTurma;
       this.planoDidaticoPedagogico = planoDidaticoPedagogico;
       this.agenda = agenda;
       this.comentarios = comentarios;
    }
    public DiarioEletronico(DiarioEletronicoId id, PlanoDidaticoPedagogicoTurma planoDidaticoPedagogicoTurma, PlanoDidaticoPedagogico planoDidaticoPedagogico, Agenda agenda, String comentarios, Date stampAtualizacao) {
       this.id = id;
       this.planoDidaticoPedagogicoTurma = planoDidaticoPedagogicoTurma;
       this.planoDidaticoPedagogico = planoDidaticoPedagogico;
       this.agenda = agenda;
       this.comentarios = comentarios;
       this.stampAtualizacao = stampAtualizacao;
    }

    /**
     * The precisions of 4, 2 and 15 line up with the short, byte and long types that
     * DiarioEletronicoId uses for ano, semestre and agenda.
     */
    @EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
        @AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, length = 20)),
        @AttributeOverride(name = "agenda", column = @Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)) } )
    public DiarioEletronicoId getId() {
        return this.id;
    }

    public void setId(DiarioEletronicoId id) {
        this.id = id;
    }

    /**
     * This join uses every key column except AGENDA. It shares DISCIPLINA and AULA with the plan
     * association below, so changing those key parts moves both joins at once. Setting the
     * association object does not write these columns.
     */
    @ManyToOne(fetch = FetchType.LAZY )
        @JoinColumns( {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "AULA", referencedColumnName = "AULA", nullable = false, insertable = false, updatable = false) } )
    public PlanoDidaticoPedagogicoTurma getPlanoDidaticoPedagogicoTurma() {
        return this.planoDidaticoPedagogicoTurma;
    }

    public void setPlanoDidaticoPedagogicoTurma(PlanoDidaticoPedagogicoTurma planoDidaticoPedagogicoTurma) {
        this.planoDidaticoPedagogicoTurma = planoDidaticoPedagogicoTurma;
    }

    /**
     * Only DISCIPLINA and AULA identify this plan, so every class group, year and term with the
     * same discipline and lesson resolves to the same PlanoDidaticoPedagogico.
     */
    @ManyToOne(fetch = FetchType.LAZY )
    @JoinColumns( {
        @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "AULA", referencedColumnName = "AULA", nullable = false, insertable = false, updatable = false) } )
    public PlanoDidaticoPedagogico getPlanoDidaticoPedagogico() {
        return this.planoDidaticoPedagogico;
    }

    public void setPlanoDidaticoPedagogico(PlanoDidaticoPedagogico planoDidaticoPedagogico) {
        this.planoDidaticoPedagogico = planoDidaticoPedagogico;
    }

    /**
     * With no referencedColumnName, this single-column join targets Agenda's primary key by JPA
     * default. It reads the same AGENDA column as the id.
     */
    @ManyToOne(fetch = FetchType.LAZY )
    @JoinColumn(name = "AGENDA", nullable = false, insertable = false, updatable = false)
    public Agenda getAgenda() {
        return this.agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    /**
     * Comments are required and limited to 2000 characters.
     */
    @Column(name = "COMENTARIOS", nullable = false, length = 2000)
    public String getComentarios() {
        return this.comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }

    /**
     * TIMESTAMP keeps both the date and the time of day. The column is nullable, and within this
     * class the value changes only through the constructor or the setter.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "STAMP_ATUALIZACAO", length = 23)
    public Date getStampAtualizacao() {
        return this.stampAtualizacao;
    }

    public void setStampAtualizacao(Date stampAtualizacao) {
        this.stampAtualizacao = stampAtualizacao;
    }

}
