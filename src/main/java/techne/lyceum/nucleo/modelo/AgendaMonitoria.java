/*
 * Persistent row of LY_AGENDA_MONITORIA: one scheduled session identified by a numeric AGENDA key.
 * It ties a Monitoria to a Dependencia and an optional TipoAtividade, with a day and start and end
 * times. The mapping sits on the getters, so the provider uses property access. All three
 * associations are lazy, so their getters may return proxies that load on first use.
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
@Table(name = "LY_AGENDA_MONITORIA")
public class AgendaMonitoria implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key; no generator is mapped, so the caller must assign it before persisting.
	 */
	private long agenda;
	private Dependencia dependencia;
	private TipoAtividade tipoAtividade;
	private Monitoria monitoria;
	private Date data;
	private Date horaIni;
	private Date horaFim;

	/**
	 * JPA uses this constructor to create instances when loading rows.
	 */
	public AgendaMonitoria() {
	}

	/**
	 * Omits tipoAtividade, the one association whose join column is nullable.
	 */
	public AgendaMonitoria(long agenda, Dependencia dependencia,
			Monitoria monitoria, Date data, Date horaIni, Date horaFim) {
		this.agenda = agenda;
		this.dependencia = dependencia;
		this.monitoria = monitoria;
		this.data = data;
		this.horaIni = horaIni;
		this.horaFim = horaFim;
	}

	public AgendaMonitoria(long agenda, Dependencia dependencia,
			TipoAtividade tipoAtividade, Monitoria monitoria, Date data,
			Date horaIni, Date horaFim) {
		this.agenda = agenda;
		this.dependencia = dependencia;
		this.tipoAtividade = tipoAtividade;
		this.monitoria = monitoria;
		this.data = data;
		this.horaIni = horaIni;
		this.horaFim = horaFim;
	}

	@Id
	@Column(name = "AGENDA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getAgenda() {
		return this.agenda;
	}

	public void setAgenda(long agenda) {
		this.agenda = agenda;
	}

	/**
	 * The dependency is found by the pair FACULDADE and DEPENDENCIA, and both columns are
	 * required.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false),
			@JoinColumn(name = "DEPENDENCIA", referencedColumnName = "DEPENDENCIA", nullable = false) })
	public Dependencia getDependencia() {
		return this.dependencia;
	}

	public void setDependencia(Dependencia dependencia) {
		this.dependencia = dependencia;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_ATIVIDADE")
	public TipoAtividade getTipoAtividade() {
		return this.tipoAtividade;
	}

	public void setTipoAtividade(TipoAtividade tipoAtividade) {
		this.tipoAtividade = tipoAtividade;
	}

	/**
	 * Five required columns name the Monitoria. The local PERIODO column points at the target's
	 * SEMESTRE column, and the other four point at same-named columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false),
			@JoinColumn(name = "PESSOA", referencedColumnName = "PESSOA", nullable = false) })
	public Monitoria getMonitoria() {
		return this.monitoria;
	}

	public void setMonitoria(Monitoria monitoria) {
		this.monitoria = monitoria;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Start and end times are stored as full timestamps, so each carries a date part too; this
	 * class enforces no ordering between horaIni, horaFim and data.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INI", nullable = false, length = 23)
	public Date getHoraIni() {
		return this.horaIni;
	}

	public void setHoraIni(Date horaIni) {
		this.horaIni = horaIni;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_FIM", nullable = false, length = 23)
	public Date getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(Date horaFim) {
		this.horaFim = horaFim;
	}

}
