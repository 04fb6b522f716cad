/*
 * Maps one row of LY_AGENDA_AUXTURMA as a JPA entity. Each row holds a date, a start time, an
 * optional end time, activity text and a description, and is tied to an AuxiliarTurma through a
 * five-column join. Annotations sit on the getters, so Hibernate uses property access through
 * them. Unlike Agenda, FACULDADE and DEPENDENCIA are kept as plain strings rather than
 * associations, so they load as text without any join.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_AGENDA_AUXTURMA")
public class AgendaAuxturma implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primitive key, so a new instance holds 0 until setAgenda is called. There is no generator,
     * so the caller supplies the value.
     */
    private long agenda;
    private AuxiliarTurma auxiliarTurma;
    private Date data;
    private Date horaIni;
    private Date horaFim;
    private String tipoAtividade;
    private String descricao;
    private String faculdade;
    private String dependencia;

    public AgendaAuxturma() {
    }

    /**
     * Sets the fields whose columns are declared required: AGENDA, the AuxiliarTurma join columns,
     * DATA, HORA_INI, FACULDADE and DEPENDENCIA. HORA_FIM, TIPO_ATIVIDADE and DESCRICAO stay null.
     */
    public AgendaAuxturma(long agenda, AuxiliarTurma auxiliarTurma, Date data,
	    Date horaIni, String faculdade, String dependencia) {
	this.agenda = agenda;
	this.auxiliarTurma = auxiliarTurma;
	this.data = data;
	this.horaIni = horaIni;
	this.faculdade = faculdade;
	this.dependencia = dependencia;
    }

    public AgendaAuxturma(long agenda, AuxiliarTurma auxiliarTurma, Date data,
	    Date horaIni, Date horaFim, String tipoAtividade, String descricao,
	    String faculdade, String dependencia) {
	this.agenda = agenda;
	this.auxiliarTurma = auxiliarTurma;
	this.data = data;
	this.horaIni = horaIni;
	this.horaFim = horaFim;
	this.tipoAtividade = tipoAtividade;
	this.descricao = descricao;
	this.faculdade = faculdade;
	this.dependencia = dependencia;
    }

    /**
     * Precision 10 allows up to ten digits, fewer than the fifteen declared for AGENDA in Agenda.
     */
    @Id
    @Column(name = "AGENDA", unique = true, nullable = false, precision = 10, scale = 0)
    public long getAgenda() {
	return this.agenda;
    }

    public void setAgenda(long agenda) {
	this.agenda = agenda;
    }

    /**
     * All five join columns are writable and required, so this entity stores DISCIPLINA, TURMA,
     * ANO, PERIODO and AUXILIAR itself. The local column PERIODO matches SEMESTRE on the
     * AuxiliarTurma side, so its name differs from the target column's name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
	    @JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false),
	    @JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false),
	    @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
	    @JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false),
	    @JoinColumn(name = "AUXILIAR", referencedColumnName = "AUXILIAR", nullable = false) })
    public AuxiliarTurma getAuxiliarTurma() {
	return this.auxiliarTurma;
    }

    public void setAuxiliarTurma(AuxiliarTurma auxiliarTurma) {
	this.auxiliarTurma = auxiliarTurma;
    }

    /**
     * DATA and HORA_INI are required full timestamps; HORA_FIM, also a timestamp, may be null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DATA", nullable = false, length = 23)
    public Date getData() {
	return this.data;
    }

    public void setData(Date data) {
	this.data = data;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "HORA_INI", nullable = false, length = 23)
    public Date getHoraIni() {
	return this.horaIni;
    }

    public void setHoraIni(Date horaIni) {
	this.horaIni = horaIni;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "HORA_FIM", length = 23)
    public Date getHoraFim() {
	return this.horaFim;
    }

    public void setHoraFim(Date horaFim) {
	this.horaFim = horaFim;
    }

    /**
     * Free text of at most 20 characters, unlike the TipoAtividade association used in Agenda.
     */
    @Column(name = "TIPO_ATIVIDADE", length = 20)
    public String getTipoAtividade() {
	return this.tipoAtividade;
    }

    public void setTipoAtividade(String tipoAtividade) {
	this.tipoAtividade = tipoAtividade;
    }

    @Column(name = "DESCRICAO", length = 100)
    public String getDescricao() {
	return this.descricao;
    }

    public void setDescricao(String descricao) {
	this.descricao = descricao;
    }

    @Column(name = "FACULDADE", nullable = false, length = 20)
    public String getFaculdade() {
	return this.faculdade;
    }

    public void setFaculdade(String faculdade) {
	this.faculdade = faculdade;
    }

    @Column(name = "DEPENDENCIA", nullable = false, length = 20)
    public String getDependencia() {
	return this.dependencia;
    }

    public void setDependencia(String dependencia) {
	this.dependencia = dependencia;
    }

}
