/*
 * Composite key value with eight parts held in plain fields and mapped to columns through its
 * annotated getters: ATV_DOCENTE, NUM_FUNC, CODATIV_DOCEN, DATA_INI, DATA_FIM, DIA_SEMANA,
 * HORA_INICIO and HORA_FIM. Two keys match when every part matches, and the four Date parts are
 * compared by millisecond time rather than by Date.equals. hashCode folds the same eight parts, so
 * equal keys hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_docente_atividades_horariosId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Long atv_docente;
	private Long num_func;
	private Short codativ_docen;
	private Date data_ini;
	private Date data_fim;
	private Byte dia_semana;
	private Date hora_inicio;
	private Date hora_fim;
	
	public Ly_docente_atividades_horariosId(Long atv_docente, Long num_func, Short codativ_docen, Date data_ini, Date data_fim, Byte dia_semana, Date hora_inicio, Date hora_fim) {
		this.atv_docente = atv_docente;
		this.num_func = num_func;
		this.codativ_docen = codativ_docen;
		this.data_ini = data_ini;
		this.data_fim = data_fim;
		this.dia_semana = dia_semana;
		this.hora_inicio = hora_inicio;
		this.hora_fim = hora_fim;
	}

	/**
	 * No-argument form, so JPA can create the key and then fill it through the setters.
	 */
	public Ly_docente_atividades_horariosId() {
	}

	@Column(name="ATV_DOCENTE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getAtv_docente() {
		return atv_docente;
	}

	public void setAtv_docente(Long atv_docente) {
		this.atv_docente = atv_docente;
	}

	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Column(name="CODATIV_DOCEN", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getCodativ_docen() {
		return codativ_docen;
	}

	public void setCodativ_docen(Short codativ_docen) {
		this.codativ_docen = codativ_docen;
	}

	@Column(name="DATA_INI", nullable=false, length=23)
	@NotNull
	public Date getData_ini() {
		return data_ini;
	}

	public void setData_ini(Date data_ini) {
		this.data_ini = data_ini;
	}

	@Column(name="DATA_FIM", nullable=false, length=23)
	@NotNull
	public Date getData_fim() {
		return data_fim;
	}

	public void setData_fim(Date data_fim) {
		this.data_fim = data_fim;
	}

	@Column(name="DIA_SEMANA", nullable=false, precision=1, scale=0)
	@NotNull
	@Digits(integer=1, fraction=0)
	public Byte getDia_semana() {
		return dia_semana;
	}

	public void setDia_semana(Byte dia_semana) {
		this.dia_semana = dia_semana;
	}

	@Column(name="HORA_INICIO", nullable=false, length=23)
	@NotNull
	public Date getHora_inicio() {
		return hora_inicio;
	}

	public void setHora_inicio(Date hora_inicio) {
		this.hora_inicio = hora_inicio;
	}

	@Column(name="HORA_FIM", nullable=false, length=23)
	@NotNull
	public Date getHora_fim() {
		return hora_fim;
	}

	public void setHora_fim(Date hora_fim) {
		this.hora_fim = hora_fim;
	}

	/**
	 * Checks identity, then type, then the eight parts in declaration order, and stops at the
	 * first mismatch. An instance of a subclass also passes the instanceof test.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Ly_docente_atividades_horariosId)) return false;
		Ly_docente_atividades_horariosId o = (Ly_docente_atividades_horariosId) other;
		return same(atv_docente, o.atv_docente) && same(num_func, o.num_func) && same(codativ_docen, o.codativ_docen)
				&& sameDate(data_ini, o.data_ini) && sameDate(data_fim, o.data_fim) && same(dia_semana, o.dia_semana)
				&& sameDate(hora_inicio, o.hora_inicio) && sameDate(hora_fim, o.hora_fim);
	}

	/**
	 * Starts at 17 and, for each part in the same order as equals, multiplies by 31 and adds that
	 * part's hash, or 0 for null; int overflow wraps. With every part null, the result is 17 times
	 * 31 to the eighth power, wrapped to int.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + hash(atv_docente);
		result = 31 * result + hash(num_func);
		result = 31 * result + hash(codativ_docen);
		result = 31 * result + hash(data_ini);
		result = 31 * result + hash(data_fim);
		result = 31 * result + hash(dia_semana);
		result = 31 * result + hash(hora_inicio);
		result = 31 * result + hash(hora_fim);
		return result;
	}

	/**
	 * Null-safe equality: two nulls match, and a null never matches a value.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Compares millisecond instants, so a java.util.Date and a java.sql.Timestamp at the same
	 * millisecond count as equal, which Timestamp.equals would reject. Two nulls match; one null
	 * does not.
	 */
	private static boolean sameDate(Date a, Date b) {
		return a == null ? b == null : b != null && a.getTime() == b.getTime();
	}

	private static int hash(Object value) {
		return value == null ? 0 : value.hashCode();
	}

}
