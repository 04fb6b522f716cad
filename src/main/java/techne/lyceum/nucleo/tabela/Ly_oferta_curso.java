/*
 * Maps one row of LY_OFERTA_CURSO to a JPA entity whose values live not in Java fields but in the
 * key-value storage inherited from Entidade. Every getter reads with a typed lookup such as
 * getLong or getString under a lowercase key, and its setter writes with put under that same key,
 * so each pair must keep matching keys or the value splits in two. The JPA annotations sit on the
 * getters, so the provider uses property access and goes through these setters when it loads a
 * row. That means the scale rounding in the BigDecimal setters applies to loaded values too. The
 * Bean Validation annotations restate the column limits so a validator can report oversize values.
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
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Mapped with property access: the provider finds columns through the annotated getters, because
 * the class declares no field except serialVersionUID.
 */
@Entity
@Table(name = "LY_OFERTA_CURSO")
public class Ly_oferta_curso extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary key filled by the database identity column on insert, so a new instance is persisted
	 * without it and the provider stores the generated value through the setter afterwards.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		return super.getLong("oferta_de_curso");
	}

	public void setOferta_de_curso(Long oferta_de_curso) {
		super.put("oferta_de_curso", oferta_de_curso);
	}

	@Column(name = "ID_SUB_GRUPO_OFERTA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getId_sub_grupo_oferta() {
		return super.getLong("id_sub_grupo_oferta");
	}

	public void setId_sub_grupo_oferta(Long id_sub_grupo_oferta) {
		super.put("id_sub_grupo_oferta", id_sub_grupo_oferta);
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	/**
	 * Same limits as curso: required and at most 20 characters.
	 */
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name = "ANO_INGRESSO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ingresso() {
		return super.getShort("ano_ingresso");
	}

	public void setAno_ingresso(Short ano_ingresso) {
		super.put("ano_ingresso", ano_ingresso);
	}

	@Column(name = "PER_INGRESSO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getPer_ingresso() {
		return super.getByte("per_ingresso");
	}

	public void setPer_ingresso(Byte per_ingresso) {
		super.put("per_ingresso", per_ingresso);
	}

	/**
	 * Stored as given, and either may be null; nothing in this class checks that dtini comes
	 * before dtfim.
	 */
	@Column(name = "DTINI", length = 23)
	public Date getDtini() {
		return super.getDate("dtini");
	}

	public void setDtini(Date dtini) {
		super.put("dtini", dtini);
	}

	@Column(name = "DTFIM", length = 23)
	public Date getDtfim() {
		return super.getDate("dtfim");
	}

	public void setDtfim(Date dtfim) {
		super.put("dtfim", dtfim);
	}

	@Column(name = "DESCRICAO_ABREV", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao_abrev() {
		return super.getString("descricao_abrev");
	}

	public void setDescricao_abrev(String descricao_abrev) {
		super.put("descricao_abrev", descricao_abrev);
	}

	@Column(name = "DESCRICAO_COMPL", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getDescricao_compl() {
		return super.getString("descricao_compl");
	}

	public void setDescricao_compl(String descricao_compl) {
		super.put("descricao_compl", descricao_compl);
	}

	@Column(name = "CONCURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	@Column(name = "CURSO_OFERTADO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_ofertado() {
		return super.getString("curso_ofertado");
	}

	public void setCurso_ofertado(String curso_ofertado) {
		super.put("curso_ofertado", curso_ofertado);
	}

	@Column(name = "AREA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getArea() {
		return super.getString("area");
	}

	public void setArea(String area) {
		super.put("area", area);
	}

	@Column(name = "VAGAS", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getVagas() {
		return super.getLong("vagas");
	}

	public void setVagas(Long vagas) {
		super.put("vagas", vagas);
	}

	@Column(name = "MIN_GRUPO", precision = 3, scale = 2)
	@Digits(integer = 3, fraction = 2)
	public BigDecimal getMin_grupo() {
		return super.getBigDecimal("min_grupo");
	}

	/**
	 * Normalizes to two decimals with HALF_UP before storing: 1.005 becomes 1.01, 1.004 becomes
	 * 1.00 and a whole 3 becomes 3.00. A null is stored as null instead of reaching setScale.
	 */
	public void setMin_grupo(BigDecimal min_grupo) {
		super.put("min_grupo", min_grupo == null ? null : min_grupo.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "PERC_AJUSTE_VAGAS", precision = 5, scale = 2)
	@Digits(integer = 5, fraction = 2)
	public BigDecimal getPerc_ajuste_vagas() {
		return super.getBigDecimal("perc_ajuste_vagas");
	}

	public void setPerc_ajuste_vagas(BigDecimal perc_ajuste_vagas) {
		super.put("perc_ajuste_vagas", perc_ajuste_vagas == null ? null : perc_ajuste_vagas.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "TIPO_PROC_SELETIVO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipo_proc_seletivo() {
		return super.getString("tipo_proc_seletivo");
	}

	public void setTipo_proc_seletivo(String tipo_proc_seletivo) {
		super.put("tipo_proc_seletivo", tipo_proc_seletivo);
	}

	@Column(name = "TIPOOFERTA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getTipooferta() {
		return super.getString("tipooferta");
	}

	public void setTipooferta(String tipooferta) {
		super.put("tipooferta", tipooferta);
	}

	@Column(name = "ULTIMA_CHAMADA", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getUltima_chamada() {
		return super.getShort("ultima_chamada");
	}

	public void setUltima_chamada(Short ultima_chamada) {
		super.put("ultima_chamada", ultima_chamada);
	}

	@Column(name = "SERIE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}

	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	@Column(name = "VAGAS_REMANESC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getVagas_remanesc() {
		return super.getShort("vagas_remanesc");
	}

	public void setVagas_remanesc(Short vagas_remanesc) {
		super.put("vagas_remanesc", vagas_remanesc);
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	@Column(name = "EXIBE_GRADE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getExibe_grade() {
		return super.getString("exibe_grade");
	}

	public void setExibe_grade(String exibe_grade) {
		super.put("exibe_grade", exibe_grade);
	}

	@Column(name = "MENSAGEM", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMensagem() {
		return super.getString("mensagem");
	}

	public void setMensagem(String mensagem) {
		super.put("mensagem", mensagem);
	}

	@Column(name = "MAX_RESP_FINAN", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getMax_resp_finan() {
		return super.getShort("max_resp_finan");
	}

	public void setMax_resp_finan(Short max_resp_finan) {
		super.put("max_resp_finan", max_resp_finan);
	}

	@Column(name = "VALOR_INSCRICAO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_inscricao() {
		return super.getBigDecimal("valor_inscricao");
	}

	public void setValor_inscricao(BigDecimal valor_inscricao) {
		super.put("valor_inscricao", valor_inscricao == null ? null : valor_inscricao.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "FACULDADE_CONVENIADA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade_conveniada() {
		return super.getString("faculdade_conveniada");
	}

	public void setFaculdade_conveniada(String faculdade_conveniada) {
		super.put("faculdade_conveniada", faculdade_conveniada);
	}

	/**
	 * Another optional pair of dates, stored without any check against each other or against dtini
	 * and dtfim.
	 */
	@Column(name = "DTINI_INTERESSE", length = 23)
	public Date getDtini_interesse() {
		return super.getDate("dtini_interesse");
	}

	public void setDtini_interesse(Date dtini_interesse) {
		super.put("dtini_interesse", dtini_interesse);
	}

	@Column(name = "DTFIM_INTERESSE", length = 23)
	public Date getDtfim_interesse() {
		return super.getDate("dtfim_interesse");
	}

	public void setDtfim_interesse(Date dtfim_interesse) {
		super.put("dtfim_interesse", dtfim_interesse);
	}

	@Column(name = "MATRIC_TODAS_OPCOES", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMatric_todas_opcoes() {
		return super.getString("matric_todas_opcoes");
	}

	public void setMatric_todas_opcoes(String matric_todas_opcoes) {
		super.put("matric_todas_opcoes", matric_todas_opcoes);
	}

	/**
	 * Stored exactly as passed, with no transformation in this class; validation only limits it to
	 * 40 characters.
	 */
	@Column(name = "SENHA", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getSenha() {
		return super.getString("senha");
	}

	public void setSenha(String senha) {
		super.put("senha", senha);
	}

	@Column(name = "NAO_REALIZA_PRE_MATR", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getNao_realiza_pre_matr() {
		return super.getString("nao_realiza_pre_matr");
	}

	public void setNao_realiza_pre_matr(String nao_realiza_pre_matr) {
		super.put("nao_realiza_pre_matr", nao_realiza_pre_matr);
	}

	@Column(name = "VALOR_A_VISTA_ESTIMADO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_a_vista_estimado() {
		return super.getBigDecimal("valor_a_vista_estimado");
	}

	/**
	 * Same two-decimal HALF_UP normalization as setValor_inscricao, so 0.005 is stored as 0.01.
	 */
	public void setValor_a_vista_estimado(BigDecimal valor_a_vista_estimado) {
		super.put("valor_a_vista_estimado", valor_a_vista_estimado == null ? null : valor_a_vista_estimado.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "MINIMO_INSCRICOES", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getMinimo_inscricoes() {
		return super.getShort("minimo_inscricoes");
	}

	public void setMinimo_inscricoes(Short minimo_inscricoes) {
		super.put("minimo_inscricoes", minimo_inscricoes);
	}

	/**
	 * Optional 20-character code, like turma and turma_pref below.
	 */
	@Column(name = "DISCIPLINA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name = "TURMA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}

	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Column(name = "TURMA_PREF", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_pref() {
		return super.getString("turma_pref");
	}

	public void setTurma_pref(String turma_pref) {
		super.put("turma_pref", turma_pref);
	}

	/**
	 * First of ten interchangeable optional text slots, fl_field_01 to fl_field_10. Each allows up
	 * to 2000 characters, and they differ only in column and key names.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Column(name = "VER_OPCAO_S_VAGA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getVer_opcao_s_vaga() {
		return super.getString("ver_opcao_s_vaga");
	}

	public void setVer_opcao_s_vaga(String ver_opcao_s_vaga) {
		super.put("ver_opcao_s_vaga", ver_opcao_s_vaga);
	}

	/**
	 * Optional bounds stored as given; nothing here checks that data_nasc_inicial comes before
	 * data_nasc_final.
	 */
	@Column(name = "DATA_NASC_INICIAL", length = 23)
	public Date getData_nasc_inicial() {
		return super.getDate("data_nasc_inicial");
	}

	public void setData_nasc_inicial(Date data_nasc_inicial) {
		super.put("data_nasc_inicial", data_nasc_inicial);
	}

	@Column(name = "DATA_NASC_FINAL", length = 23)
	public Date getData_nasc_final() {
		return super.getDate("data_nasc_final");
	}

	public void setData_nasc_final(Date data_nasc_final) {
		super.put("data_nasc_final", data_nasc_final);
	}

	@Transient
	public Serializable getPK() {
		return getOferta_de_curso();
	}

}
