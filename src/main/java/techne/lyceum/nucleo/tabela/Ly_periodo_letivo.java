/*
 * Maps one row of LY_PERIODO_LETIVO, keyed by the pair ano and periodo through the
 * Ly_periodo_letivoId id class, and stores every value in the inherited Entidade map under a
 * lowercase key. Besides the key, it holds start and end dates, a short code and a description,
 * and three parallel groups of columns whose names refer to trancamento, cancelamento and
 * dispensa. It also holds class and teacher date ranges and a count of dias letivos. getPK copies
 * the two key values into a new id object for identity lookups.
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
 * Entidade LY_PERIODO_LETIVO.
 *
 */
@Entity
@IdClass(Ly_periodo_letivoId.class)
@Table(name = "LY_PERIODO_LETIVO")
public class Ly_periodo_letivo extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ANO is limited to four digits and cannot be null (2024 passes, 10000 fails). As part of the
	 * composite key, the pair ANO and PERIODO identifies the row.
	 */
	@Id
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public java.lang.Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(java.lang.Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public java.lang.Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(java.lang.Byte periodo) {
		super.put("periodo", periodo);
	}

	/**
	 * PER_ANO and PER_PERIODO copy the type and digit limits of the key columns, but they are
	 * nullable and not part of the key; nothing in this class links them to another row.
	 */
	@Column(name = "PER_ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public java.lang.Short getPer_ano() {
		return super.getShort("per_ano");
	}

	public void setPer_ano(java.lang.Short per_ano) {
		super.put("per_ano", per_ano);
	}

	@Column(name = "PER_PERIODO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public java.lang.Byte getPer_periodo() {
		return super.getByte("per_periodo");
	}

	public void setPer_periodo(java.lang.Byte per_periodo) {
		super.put("per_periodo", per_periodo);
	}

	/**
	 * DT_INICIO and DT_FIM are optional, and JPA uses length only for string columns, so the 23
	 * does not restrict these dates.
	 */
	@Column(name = "DT_INICIO", length = 23)
	public java.util.Date getDt_inicio() {
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(java.util.Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}

	@Column(name = "DT_FIM", length = 23)
	public java.util.Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(java.util.Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

	@Column(name = "ID_REDUZIDA", length = 6)
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getId_reduzida() {
		return super.getString("id_reduzida");
	}

	public void setId_reduzida(java.lang.String id_reduzida) {
		super.put("id_reduzida", id_reduzida);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(java.lang.String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * Starts the first of three groups with the same shape: a one-character flag, a one-character
	 * integral flag, a limit date, a one-character proportional flag and a three-digit limit day.
	 * The same layout repeats for the CANC_ and DISP_ columns below. Only length is validated on
	 * the flags, so any single character, an empty string or null passes.
	 */
	@Column(name = "TRANCAMENTO_COB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getTrancamento_cob() {
		return super.getString("trancamento_cob");
	}

	public void setTrancamento_cob(java.lang.String trancamento_cob) {
		super.put("trancamento_cob", trancamento_cob);
	}

	@Column(name = "TRANC_COB_INTEGRAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getTranc_cob_integral() {
		return super.getString("tranc_cob_integral");
	}

	public void setTranc_cob_integral(java.lang.String tranc_cob_integral) {
		super.put("tranc_cob_integral", tranc_cob_integral);
	}

	@Column(name = "DATA_LIMITE_TRANC", length = 23)
	public java.util.Date getData_limite_tranc() {
		return super.getDate("data_limite_tranc");
	}

	public void setData_limite_tranc(java.util.Date data_limite_tranc) {
		super.put("data_limite_tranc", data_limite_tranc);
	}

	@Column(name = "TRANC_COB_PROPORCI", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getTranc_cob_proporci() {
		return super.getString("tranc_cob_proporci");
	}

	public void setTranc_cob_proporci(java.lang.String tranc_cob_proporci) {
		super.put("tranc_cob_proporci", tranc_cob_proporci);
	}

	/**
	 * DIA_LIMITE_TRANC takes up to three digits, so 999 passes and 1000 fails. It is stored
	 * independently of DATA_LIMITE_TRANC, and no rule here chooses between the two.
	 */
	@Column(name = "DIA_LIMITE_TRANC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getDia_limite_tranc() {
		return super.getShort("dia_limite_tranc");
	}

	public void setDia_limite_tranc(java.lang.Short dia_limite_tranc) {
		super.put("dia_limite_tranc", dia_limite_tranc);
	}

	/**
	 * The cancellation group has the same five columns and limits as the TRANC_ group above, each
	 * read and written under its own key.
	 */
	@Column(name = "CANCELAMENTO_COB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getCancelamento_cob() {
		return super.getString("cancelamento_cob");
	}

	public void setCancelamento_cob(java.lang.String cancelamento_cob) {
		super.put("cancelamento_cob", cancelamento_cob);
	}

	@Column(name = "CANC_COB_INTEGRAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getCanc_cob_integral() {
		return super.getString("canc_cob_integral");
	}

	public void setCanc_cob_integral(java.lang.String canc_cob_integral) {
		super.put("canc_cob_integral", canc_cob_integral);
	}

	@Column(name = "DATA_LIMITE_CANC", length = 23)
	public java.util.Date getData_limite_canc() {
		return super.getDate("data_limite_canc");
	}

	public void setData_limite_canc(java.util.Date data_limite_canc) {
		super.put("data_limite_canc", data_limite_canc);
	}

	@Column(name = "CANC_COB_PROPORCI", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getCanc_cob_proporci() {
		return super.getString("canc_cob_proporci");
	}

	public void setCanc_cob_proporci(java.lang.String canc_cob_proporci) {
		super.put("canc_cob_proporci", canc_cob_proporci);
	}

	@Column(name = "DIA_LIMITE_CANC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getDia_limite_canc() {
		return super.getShort("dia_limite_canc");
	}

	public void setDia_limite_canc(java.lang.Short dia_limite_canc) {
		super.put("dia_limite_canc", dia_limite_canc);
	}

	/**
	 * The dispensa group is the third with this shape; its keys begin with disp_ or dispensa_ and
	 * must not reuse those of the other groups.
	 */
	@Column(name = "DISPENSA_COB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getDispensa_cob() {
		return super.getString("dispensa_cob");
	}

	public void setDispensa_cob(java.lang.String dispensa_cob) {
		super.put("dispensa_cob", dispensa_cob);
	}

	@Column(name = "DISP_COB_INTEGRAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getDisp_cob_integral() {
		return super.getString("disp_cob_integral");
	}

	public void setDisp_cob_integral(java.lang.String disp_cob_integral) {
		super.put("disp_cob_integral", disp_cob_integral);
	}

	@Column(name = "DATA_LIMITE_DISP", length = 23)
	public java.util.Date getData_limite_disp() {
		return super.getDate("data_limite_disp");
	}

	public void setData_limite_disp(java.util.Date data_limite_disp) {
		super.put("data_limite_disp", data_limite_disp);
	}

	@Column(name = "DISP_COB_PROPORCI", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getDisp_cob_proporci() {
		return super.getString("disp_cob_proporci");
	}

	public void setDisp_cob_proporci(java.lang.String disp_cob_proporci) {
		super.put("disp_cob_proporci", disp_cob_proporci);
	}

	@Column(name = "DIA_LIMITE_DISP", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getDia_limite_disp() {
		return super.getShort("dia_limite_disp");
	}

	public void setDia_limite_disp(java.lang.Short dia_limite_disp) {
		super.put("dia_limite_disp", dia_limite_disp);
	}

	/**
	 * Class start and end dates, kept apart from DT_INICIO and DT_FIM; both are nullable.
	 */
	@Column(name = "DT_INICIO_AULA", length = 23)
	public java.util.Date getDt_inicio_aula() {
		return super.getDate("dt_inicio_aula");
	}

	public void setDt_inicio_aula(java.util.Date dt_inicio_aula) {
		super.put("dt_inicio_aula", dt_inicio_aula);
	}

	@Column(name = "DT_FIM_AULA", length = 23)
	public java.util.Date getDt_fim_aula() {
		return super.getDate("dt_fim_aula");
	}

	public void setDt_fim_aula(java.util.Date dt_fim_aula) {
		super.put("dt_fim_aula", dt_fim_aula);
	}

	/**
	 * ACERTO_CREDITO is another one-character column, and only its length is validated.
	 */
	@Column(name = "ACERTO_CREDITO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getAcerto_credito() {
		return super.getString("acerto_credito");
	}

	public void setAcerto_credito(java.lang.String acerto_credito) {
		super.put("acerto_credito", acerto_credito);
	}

	/**
	 * DIAS_LETIVOS holds up to three digits, so 365 passes and 1000 fails.
	 */
	@Column(name = "DIAS_LETIVOS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public java.lang.Short getDias_letivos() {
		return super.getShort("dias_letivos");
	}

	public void setDias_letivos(java.lang.Short dias_letivos) {
		super.put("dias_letivos", dias_letivos);
	}

	/**
	 * Teacher start and end dates, nullable like the other date pairs and not compared with them
	 * here.
	 */
	@Column(name = "DATA_INICIO_DOCENTE", length = 23)
	public java.util.Date getData_inicio_docente() {
		return super.getDate("data_inicio_docente");
	}

	public void setData_inicio_docente(java.util.Date data_inicio_docente) {
		super.put("data_inicio_docente", data_inicio_docente);
	}

	@Column(name = "DATA_FIM_DOCENTE", length = 23)
	public java.util.Date getData_fim_docente() {
		return super.getDate("data_fim_docente");
	}

	public void setData_fim_docente(java.util.Date data_fim_docente) {
		super.put("data_fim_docente", data_fim_docente);
	}

	@Transient
	@Override
	public Serializable getPK() {
		Ly_periodo_letivoId pk = new Ly_periodo_letivoId();
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		return pk;
	}

}
