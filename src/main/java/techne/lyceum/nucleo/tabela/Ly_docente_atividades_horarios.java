/*
 * Maps one row of LY_DOCENTE_ATIVIDADES_HORARIOS, a time slot of a docente activity. Its key
 * combines an activity id that the database generates with the docente number, activity code, date
 * range, weekday and start and end times. The other columns record where and for what the slot is
 * allocated, plus confirmation and last-change data. All values live in the inherited store under
 * lowercase keys. setQtde is the only setter that changes its input, rounding it to two decimals,
 * and getPK copies the eight key parts into a new Ly_docente_atividades_horariosId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade Ly_docente_atividades_horarios
 * Horários da atividade do docente
 */
@Entity
@IdClass(Ly_docente_atividades_horariosId.class)
@Table(name="LY_DOCENTE_ATIVIDADES_HORARIOS")
public class Ly_docente_atividades_horarios extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ID da atividade do docente
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ATV_DOCENTE", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getAtv_docente() {
		// With IDENTITY the database fills this in on insert, so a new, unsaved entity returns
		// null here. The column carries no @NotNull, which lets that entity pass validation.
		return super.getLong("atv_docente");
	}

	public void setAtv_docente(Long atv_docente) {
		super.put("atv_docente", atv_docente);
	}

	/**
	 * Docente
	 */
	@Id
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	/**
	 * Código da atividade docente
	 */
	@Id
	@Column(name="CODATIV_DOCEN", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getCodativ_docen() {
		// Three digits at most: 999 is accepted and 1000 is rejected, even though a Short could
		// hold it.
		return super.getShort("codativ_docen");
	}

	public void setCodativ_docen(Short codativ_docen) {
		super.put("codativ_docen", codativ_docen);
	}

	/**
	 * Data Inicial
	 */
	@Id
	@Column(name="DATA_INI", nullable=false, length=23)
	@NotNull
	public Date getData_ini() {
		// data_ini and data_fim are both key parts, so the same activity over two different date
		// ranges is stored as two rows.
		return super.getDate("data_ini");
	}

	public void setData_ini(Date data_ini) {
		super.put("data_ini", data_ini);
	}

	/**
	 * Data Final
	 */
	@Id
	@Column(name="DATA_FIM", nullable=false, length=23)
	@NotNull
	public Date getData_fim() {
		return super.getDate("data_fim");
	}

	public void setData_fim(Date data_fim) {
		super.put("data_fim", data_fim);
	}

	/**
	 * Dia da semana
	 */
	@Id
	@Column(name="DIA_SEMANA", nullable=false, precision=1, scale=0)
	@NotNull
	@Digits(integer=1, fraction=0)
	public Byte getDia_semana() {
		// @Digits(integer=1) allows only one digit, so 10 or more, or -10 or less, fails
		// validation.
		return super.getByte("dia_semana");
	}

	public void setDia_semana(Byte dia_semana) {
		super.put("dia_semana", dia_semana);
	}

	/**
	 * Hora do inicio da atividade
	 */
	@Id
	@Column(name="HORA_INICIO", nullable=false, length=23)
	@NotNull
	public Date getHora_inicio() {
		// Start and end times are key parts, so two slots on the same weekday with different hours
		// are separate rows.
		return super.getDate("hora_inicio");
	}

	public void setHora_inicio(Date hora_inicio) {
		super.put("hora_inicio", hora_inicio);
	}

	/**
	 * Hora final da atividade
	 */
	@Id
	@Column(name="HORA_FIM", nullable=false, length=23)
	@NotNull
	public Date getHora_fim() {
		return super.getDate("hora_fim");
	}

	public void setHora_fim(Date hora_fim) {
		super.put("hora_fim", hora_fim);
	}

	/**
	 * Ano
	 */
	@Column(name="ANO", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Outside the key and nullable; @Digits checks the digit count only when a value is
		// present.
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	/**
	 * Período
	 */
	@Column(name="PERIODO", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	/**
	 * Comentário do Horário
	 */
	@Column(name="COMENTARIO", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getComentario() {
		return super.getString("comentario");
	}

	public void setComentario(String comentario) {
		super.put("comentario", comentario);
	}

	/**
	 * Quantidade
	 */
	@Column(name="QTDE", precision=10, scale=2)
	@Digits(integer=10, fraction=2)
	public BigDecimal getQtde() {
		// Returns the stored value, which setQtde has already scaled to two decimals when it was
		// set through that setter.
		return super.getBigDecimal("qtde");
	}

	public void setQtde(BigDecimal qtde) {
		// setScale(2, HALF_UP) pads or rounds before storing. For example, 3 becomes 3.00, 3.456
		// becomes 3.46 and 2.345 becomes 2.35, and -1.005 becomes -1.01 because ties round away
		// from zero. Null passes through unchanged. Values with more than ten integer digits keep
		// them and still fail @Digits(integer=10).
		super.put("qtde", qtde == null? null : qtde.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Tipo de Quantidade
	 */
	@Column(name="TIPO_QTDE", length=10)
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getTipo_qtde() {
		return super.getString("tipo_qtde");
	}

	public void setTipo_qtde(String tipo_qtde) {
		super.put("tipo_qtde", tipo_qtde);
	}

	/**
	 * Unidade de Ensino de Exercicio
	 */
	@Column(name="UNIDADE", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
	}

	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	/**
	 * Faculdade de Exercicio
	 */
	@Column(name="FACULDADE", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	/**
	 * Motivo que originou a alocação da aula
	 */
	@Column(name="MOTIVO", length=40)
	@Size(max=40, message="deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(String motivo) {
		super.put("motivo", motivo);
	}

	/**
	 * Curso alocado
	 */
	@Column(name="CURSO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		// curso is not a key part, so changing it on a loaded row leaves the result of getPK
		// unchanged.
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	/**
	 * Centro de custo alocado
	 */
	@Column(name="CENTRO_DE_CUSTO", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getCentro_de_custo() {
		return super.getString("centro_de_custo");
	}

	public void setCentro_de_custo(String centro_de_custo) {
		super.put("centro_de_custo", centro_de_custo);
	}

	/**
	 * Natureza da Aula
	 */
	@Column(name="NATUREZA", length=50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNatureza() {
		return super.getString("natureza");
	}

	public void setNatureza(String natureza) {
		super.put("natureza", natureza);
	}

	/**
	 * Disciplina da aula
	 */
	@Column(name="DISCIPLINA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	/**
	 * Turma da disciplina
	 */
	@Column(name="TURMA", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	/**
	 * Preferencia
	 */
	@Column(name="PREFERENCIA", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getPreferencia() {
		// Three-digit limit: 999 passes and 1000 fails.
		return super.getShort("preferencia");
	}

	public void setPreferencia(Short preferencia) {
		super.put("preferencia", preferencia);
	}

	/**
	 * Turno
	 */
	@Column(name="TURNO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	/**
	 * Data de confirmação
	 */
	@Column(name="DATA_CONFIRMACAO", length=23)
	public Date getData_confirmacao() {
		return super.getDate("data_confirmacao");
	}

	public void setData_confirmacao(Date data_confirmacao) {
		super.put("data_confirmacao", data_confirmacao);
	}

	/**
	 * Data da última alteração
	 */
	@Column(name="DATA_ULT_ALT", length=23)
	public Date getData_ult_alt() {
		return super.getDate("data_ult_alt");
	}

	public void setData_ult_alt(Date data_ult_alt) {
		super.put("data_ult_alt", data_ult_alt);
	}

	/**
	 * Usuário alterador
	 */
	@Column(name="USUARIO", length=20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	/**
	 * @return Ly_docente_atividades_horariosId
	 */
	@Transient
	public Serializable getPK() {
		// Only the eight @Id properties are copied, so descriptive columns such as qtde or turma
		// never affect the key. Before insert, a null atv_docente is copied as null.
		Ly_docente_atividades_horariosId pk = new Ly_docente_atividades_horariosId();
		pk.setAtv_docente(this.getAtv_docente());
		pk.setNum_func(this.getNum_func());
		pk.setCodativ_docen(this.getCodativ_docen());
		pk.setData_ini(this.getData_ini());
		pk.setData_fim(this.getData_fim());
		pk.setDia_semana(this.getDia_semana());
		pk.setHora_inicio(this.getHora_inicio());
		pk.setHora_fim(this.getHora_fim());
		return pk;
	}
}
