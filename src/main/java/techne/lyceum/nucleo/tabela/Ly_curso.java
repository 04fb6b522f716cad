/*
 * Maps one row of the LY_CURSO table, keyed by the CURSO string, to a JPA entity whose state is
 * kept through methods inherited from Entidade instead of fields of its own. Each getter reads a
 * typed value under a lowercase key, and its setter writes under that same key, so both halves of
 * a pair must use identical key strings. Because the @Id annotation sits on a getter, JPA reads
 * the whole mapping from getter annotations and moves column values through these accessor pairs.
 * Bean Validation checks the same getters: @NotNull on required columns, @Size on text and @Digits
 * on numbers, while getPK exposes the key value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * The class declares no persistent fields: every accessor delegates to the getString, getLong,
 * getDate, getBigDecimal and put methods it inherits from Entidade, so adding a column means
 * adding an annotated getter plus a matching setter that share one key string.
 */
@Entity @Table(name="LY_CURSO")
public class Ly_curso extends Entidade implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@Id @Column(name="CURSO", nullable=false, length=20) @NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getCurso(){
		return super.getString("curso");
	}	
	public void setCurso(String val){
		// Writes under "curso", the same key getCurso and getPK read; if the two strings ever
		// differ, the getter no longer sees what the setter stored.
		super.put("curso",val);
	}

	@Column(name="NUM_FUNC", precision=15, scale=0) 
	@Digits(integer=15, fraction=0) 
	public Long getNum_func(){
		return super.getLong("num_func");
	}	
	public void setNum_func(Long val){
		super.put("num_func",val);
	}

	@Column(name="FACULDADE", nullable=false, length=20) @NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getFaculdade(){
		return super.getString("faculdade");
	}	
	public void setFaculdade(String val){
		super.put("faculdade",val);
	}

	/**
	 * Short required code capped at 6 characters; a 7-character value fails, and the message
	 * reports 6 because {max} is taken from the annotation's max.
	 */
	@Column(name="MNEMONICO", nullable=false, length=6) @NotNull 
	@Size(max=6,message="deve ter no máximo {max} caracteres") 
	public String getMnemonico(){
		return super.getString("mnemonico");
	}	
	public void setMnemonico(String val){
		super.put("mnemonico",val);
	}

	@Column(name="NOME", length=300) 
	@Size(max=300,message="deve ter no máximo {max} caracteres") 
	public String getNome(){
		return super.getString("nome");
	}	
	public void setNome(String val){
		super.put("nome",val);
	}

	@Column(name="HABILITACAO", length=255) 
	@Size(max=255,message="deve ter no máximo {max} caracteres") 
	public String getHabilitacao(){
		return super.getString("habilitacao");
	}	
	public void setHabilitacao(String val){
		super.put("habilitacao",val);
	}

	@Column(name="TITULO", nullable=false, length=50) @NotNull 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getTitulo(){
		return super.getString("titulo");
	}	
	public void setTitulo(String val){
		super.put("titulo",val);
	}

	@Column(name="DECRETO", length=3000) 
	@Size(max=3000,message="deve ter no máximo {max} caracteres") 
	public String getDecreto(){
		return super.getString("decreto");
	}	
	public void setDecreto(String val){
		super.put("decreto",val);
	}

	@Column(name="ATIVO", nullable=false, length=1) @NotNull 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getAtivo(){
		return super.getString("ativo");
	}	
	public void setAtivo(String val){
		super.put("ativo",val);
	}

	@Column(name="FORMATURA", nullable=false, length=1) @NotNull 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getFormatura(){
		return super.getString("formatura");
	}	
	public void setFormatura(String val){
		super.put("formatura",val);
	}

	@Column(name="KIT", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getKit(){
		return super.getString("kit");
	}	
	public void setKit(String val){
		super.put("kit",val);
	}

	@Column(name="TIPO", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getTipo(){
		return super.getString("tipo");
	}	
	public void setTipo(String val){
		super.put("tipo",val);
	}

	@Column(name="DT_DOU", length=23) 
	public Date getDt_dou(){
		return super.getDate("dt_dou");
	}	
	public void setDt_dou(Date val){
		super.put("dt_dou",val);
	}

	@Column(name="COBRAN_DISC", nullable=false, length=1) @NotNull 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getCobran_disc(){
		return super.getString("cobran_disc");
	}	
	public void setCobran_disc(String val){
		super.put("cobran_disc",val);
	}

	@Column(name="VAGAS", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getVagas(){
		return super.getLong("vagas");
	}	
	public void setVagas(Long val){
		super.put("vagas",val);
	}

	@Column(name="VALOR_CRED_ASSOC_DISC", nullable=false, length=1) @NotNull 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getValor_cred_assoc_disc(){
		return super.getString("valor_cred_assoc_disc");
	}	
	public void setValor_cred_assoc_disc(String val){
		super.put("valor_cred_assoc_disc",val);
	}

	/**
	 * Optional 20-character string, the same width as CURSO and FACULDADE; it is a plain column
	 * with no relationship mapping to another entity.
	 */
	@Column(name="DEPTO", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getDepto(){
		return super.getString("depto");
	}	
	public void setDepto(String val){
		super.put("depto",val);
	}

	/**
	 * Optional one-character column; null passes validation and a two-character value fails.
	 */
	@Column(name="USA_SERIE_IDEAL", length=1) 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getUsa_serie_ideal(){
		return super.getString("usa_serie_ideal");
	}	
	public void setUsa_serie_ideal(String val){
		super.put("usa_serie_ideal",val);
	}

	@Column(name="MODALIDADE", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getModalidade(){
		return super.getString("modalidade");
	}	
	public void setModalidade(String val){
		super.put("modalidade",val);
	}

	@Column(name="INEP_DTINICIO", length=23) 
	public Date getInep_dtinicio(){
		return super.getDate("inep_dtinicio");
	}	
	public void setInep_dtinicio(Date val){
		super.put("inep_dtinicio",val);
	}

	@Column(name="INEP_AREA_DE_CONHECIMENTO", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_area_de_conhecimento(){
		return super.getString("inep_area_de_conhecimento");
	}	
	public void setInep_area_de_conhecimento(String val){
		super.put("inep_area_de_conhecimento",val);
	}

	@Column(name="INEP_CURSO", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_curso(){
		return super.getString("inep_curso");
	}	
	public void setInep_curso(String val){
		super.put("inep_curso",val);
	}

	@Column(name="INEP_GRAU", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_grau(){
		return super.getString("inep_grau");
	}	
	public void setInep_grau(String val){
		super.put("inep_grau",val);
	}

	@Column(name="INEP_NIVEL", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_nivel(){
		return super.getString("inep_nivel");
	}	
	public void setInep_nivel(String val){
		super.put("inep_nivel",val);
	}

	@Column(name="INEP_PRESENCIAL", length=1) 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getInep_presencial(){
		return super.getString("inep_presencial");
	}	
	public void setInep_presencial(String val){
		super.put("inep_presencial",val);
	}

	@Column(name="INEP_TIPOCURSOEXTENSAO", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_tipocursoextensao(){
		return super.getString("inep_tipocursoextensao");
	}	
	public void setInep_tipocursoextensao(String val){
		super.put("inep_tipocursoextensao",val);
	}

	@Column(name="INEP_TIPOCURSOPOS", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_tipocursopos(){
		return super.getString("inep_tipocursopos");
	}	
	public void setInep_tipocursopos(String val){
		super.put("inep_tipocursopos",val);
	}

	@Column(name="INEP_TURNO", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_turno(){
		return super.getString("inep_turno");
	}	
	public void setInep_turno(String val){
		super.put("inep_turno",val);
	}

	/**
	 * The INEP_EXT_ counts use precision 10 and scale 0, so each accepts whole numbers up to
	 * 9,999,999,999; fraction=0 always holds for a Long, which has no fractional digits.
	 */
	@Column(name="INEP_EXT_ALUNOSCONCLUINTES", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosconcluintes(){
		return super.getLong("inep_ext_alunosconcluintes");
	}	
	public void setInep_ext_alunosconcluintes(Long val){
		super.put("inep_ext_alunosconcluintes",val);
	}

	@Column(name="INEP_EXT_ALUNOSEXECUTIVOS", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosexecutivos(){
		return super.getLong("inep_ext_alunosexecutivos");
	}	
	public void setInep_ext_alunosexecutivos(Long val){
		super.put("inep_ext_alunosexecutivos",val);
	}

	@Column(name="INEP_EXT_ALUNOSGRADUACAO", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosgraduacao(){
		return super.getLong("inep_ext_alunosgraduacao");
	}	
	public void setInep_ext_alunosgraduacao(Long val){
		super.put("inep_ext_alunosgraduacao",val);
	}

	@Column(name="INEP_EXT_ALUNOSMATRICULADOS", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosmatriculados(){
		return super.getLong("inep_ext_alunosmatriculados");
	}	
	public void setInep_ext_alunosmatriculados(Long val){
		super.put("inep_ext_alunosmatriculados",val);
	}

	@Column(name="INEP_EXT_ALUNOSOUTRASIES", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosoutrasies(){
		return super.getLong("inep_ext_alunosoutrasies");
	}	
	public void setInep_ext_alunosoutrasies(Long val){
		super.put("inep_ext_alunosoutrasies",val);
	}

	@Column(name="INEP_EXT_ALUNOSPOSGRADUACAO", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosposgraduacao(){
		return super.getLong("inep_ext_alunosposgraduacao");
	}	
	public void setInep_ext_alunosposgraduacao(Long val){
		super.put("inep_ext_alunosposgraduacao",val);
	}

	@Column(name="INEP_EXT_ALUNOSPROFEDBASICA", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosprofedbasica(){
		return super.getLong("inep_ext_alunosprofedbasica");
	}	
	public void setInep_ext_alunosprofedbasica(Long val){
		super.put("inep_ext_alunosprofedbasica",val);
	}

	@Column(name="INEP_EXT_ALUNOSPROFLIBERAIS", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_alunosprofliberais(){
		return super.getLong("inep_ext_alunosprofliberais");
	}	
	public void setInep_ext_alunosprofliberais(Long val){
		super.put("inep_ext_alunosprofliberais",val);
	}

	@Column(name="INEP_EXT_CARGA_HORARIA", precision=18, scale=0) 
	@Digits(integer=18, fraction=0) 
	public Long getInep_ext_carga_horaria(){
		return super.getLong("inep_ext_carga_horaria");
	}	
	public void setInep_ext_carga_horaria(Long val){
		super.put("inep_ext_carga_horaria",val);
	}

	@Column(name="INEP_EXT_DOCENTESIES", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_docentesies(){
		return super.getLong("inep_ext_docentesies");
	}	
	public void setInep_ext_docentesies(Long val){
		super.put("inep_ext_docentesies",val);
	}

	@Column(name="INEP_EXT_DOCENTESOUTRASIES", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_docentesoutrasies(){
		return super.getLong("inep_ext_docentesoutrasies");
	}	
	public void setInep_ext_docentesoutrasies(Long val){
		super.put("inep_ext_docentesoutrasies",val);
	}

	@Column(name="INEP_EXT_PESSOASCOMUNIDADE", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_pessoascomunidade(){
		return super.getLong("inep_ext_pessoascomunidade");
	}	
	public void setInep_ext_pessoascomunidade(Long val){
		super.put("inep_ext_pessoascomunidade",val);
	}

	@Column(name="INEP_EXT_PESSOASOUTRASIES", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_pessoasoutrasies(){
		return super.getLong("inep_ext_pessoasoutrasies");
	}	
	public void setInep_ext_pessoasoutrasies(Long val){
		super.put("inep_ext_pessoasoutrasies",val);
	}

	@Column(name="INEP_EXT_SERVIDORESIES", precision=10, scale=0) 
	@Digits(integer=10, fraction=0) 
	public Long getInep_ext_servidoresies(){
		return super.getLong("inep_ext_servidoresies");
	}	
	public void setInep_ext_servidoresies(Long val){
		super.put("inep_ext_servidoresies",val);
	}

	/**
	 * The _criacao, _rec and _renov groups share one layout: 50-character strings for document
	 * fields plus Date columns. Each field uses its own key string, so setting one group never
	 * changes another group's values.
	 */
	@Column(name="INEP_TIPODOC_CRIACAO", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_tipodoc_criacao(){
		return super.getString("inep_tipodoc_criacao");
	}	
	public void setInep_tipodoc_criacao(String val){
		super.put("inep_tipodoc_criacao",val);
	}

	@Column(name="INEP_NUMDESPACHO_CRIACAO", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_numdespacho_criacao(){
		return super.getString("inep_numdespacho_criacao");
	}	
	public void setInep_numdespacho_criacao(String val){
		super.put("inep_numdespacho_criacao",val);
	}

	@Column(name="INEP_DTDESPACHO_CRIACAO", length=23) 
	public Date getInep_dtdespacho_criacao(){
		return super.getDate("inep_dtdespacho_criacao");
	}	
	public void setInep_dtdespacho_criacao(Date val){
		super.put("inep_dtdespacho_criacao",val);
	}

	@Column(name="INEP_TIPODOC_REC", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_tipodoc_rec(){
		return super.getString("inep_tipodoc_rec");
	}	
	public void setInep_tipodoc_rec(String val){
		super.put("inep_tipodoc_rec",val);
	}

	@Column(name="INEP_NUMDOC_REC", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_numdoc_rec(){
		return super.getString("inep_numdoc_rec");
	}	
	public void setInep_numdoc_rec(String val){
		super.put("inep_numdoc_rec",val);
	}

	@Column(name="INEP_DTPUBL_REC", length=23) 
	public Date getInep_dtpubl_rec(){
		return super.getDate("inep_dtpubl_rec");
	}	
	public void setInep_dtpubl_rec(Date val){
		super.put("inep_dtpubl_rec",val);
	}

	/**
	 * Kept as a 50-character string rather than a Date, so no date conversion or date check
	 * applies; any text within the length passes.
	 */
	@Column(name="INEP_VALIDADE_REC", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_validade_rec(){
		return super.getString("inep_validade_rec");
	}	
	public void setInep_validade_rec(String val){
		super.put("inep_validade_rec",val);
	}

	@Column(name="INEP_NUMDESPACHO_REC", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_numdespacho_rec(){
		return super.getString("inep_numdespacho_rec");
	}	
	public void setInep_numdespacho_rec(String val){
		super.put("inep_numdespacho_rec",val);
	}

	@Column(name="INEP_DTDESPACHO_REC", length=23) 
	public Date getInep_dtdespacho_rec(){
		return super.getDate("inep_dtdespacho_rec");
	}	
	public void setInep_dtdespacho_rec(Date val){
		super.put("inep_dtdespacho_rec",val);
	}

	/**
	 * Optional one-character column inside the INEP block; null passes and two characters fail.
	 */
	@Column(name="INEP_DIPLOMA_REC", length=1) 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getInep_diploma_rec(){
		return super.getString("inep_diploma_rec");
	}	
	public void setInep_diploma_rec(String val){
		super.put("inep_diploma_rec",val);
	}

	@Column(name="INEP_DTFINAL_REC", length=23) 
	public Date getInep_dtfinal_rec(){
		return super.getDate("inep_dtfinal_rec");
	}	
	public void setInep_dtfinal_rec(Date val){
		super.put("inep_dtfinal_rec",val);
	}

	@Column(name="INEP_TIPODOC_RENOV", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_tipodoc_renov(){
		return super.getString("inep_tipodoc_renov");
	}	
	public void setInep_tipodoc_renov(String val){
		super.put("inep_tipodoc_renov",val);
	}

	@Column(name="INEP_NUMDOC_RENOV", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_numdoc_renov(){
		return super.getString("inep_numdoc_renov");
	}	
	public void setInep_numdoc_renov(String val){
		super.put("inep_numdoc_renov",val);
	}

	@Column(name="INEP_DTPUBL_RENOV", length=23) 
	public Date getInep_dtpubl_renov(){
		return super.getDate("inep_dtpubl_renov");
	}	
	public void setInep_dtpubl_renov(Date val){
		super.put("inep_dtpubl_renov",val);
	}

	@Column(name="INEP_VALIDADE_RENOV", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_validade_renov(){
		return super.getString("inep_validade_renov");
	}	
	public void setInep_validade_renov(String val){
		super.put("inep_validade_renov",val);
	}

	@Column(name="INEP_NUMDESPACHO_RENOV", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_numdespacho_renov(){
		return super.getString("inep_numdespacho_renov");
	}	
	public void setInep_numdespacho_renov(String val){
		super.put("inep_numdespacho_renov",val);
	}

	@Column(name="INEP_DTDESPACHO_RENOV", length=23) 
	public Date getInep_dtdespacho_renov(){
		return super.getDate("inep_dtdespacho_renov");
	}	
	public void setInep_dtdespacho_renov(Date val){
		super.put("inep_dtdespacho_renov",val);
	}

	/**
	 * The three INEP_Qnn columns allow 100 characters each, double the usual INEP text width.
	 */
	@Column(name="INEP_Q01", length=100) 
	@Size(max=100,message="deve ter no máximo {max} caracteres") 
	public String getInep_q01(){
		return super.getString("inep_q01");
	}	
	public void setInep_q01(String val){
		super.put("inep_q01",val);
	}

	@Column(name="INEP_Q02", length=100) 
	@Size(max=100,message="deve ter no máximo {max} caracteres") 
	public String getInep_q02(){
		return super.getString("inep_q02");
	}	
	public void setInep_q02(String val){
		super.put("inep_q02",val);
	}

	@Column(name="INEP_Q03", length=100) 
	@Size(max=100,message="deve ter no máximo {max} caracteres") 
	public String getInep_q03(){
		return super.getString("inep_q03");
	}	
	public void setInep_q03(String val){
		super.put("inep_q03",val);
	}

	@Column(name="INEP_OCDE", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_ocde(){
		return super.getString("inep_ocde");
	}	
	public void setInep_ocde(String val){
		super.put("inep_ocde",val);
	}

	/**
	 * The widest INEP text at 2000 characters, the same width as the FL_FIELD_ columns below.
	 */
	@Column(name="INEP_DIPLOMAS", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getInep_diplomas(){
		return super.getString("inep_diplomas");
	}	
	public void setInep_diplomas(String val){
		super.put("inep_diplomas",val);
	}

	@Column(name="INEP_TURNOOFERTA", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_turnooferta(){
		return super.getString("inep_turnooferta");
	}	
	public void setInep_turnooferta(String val){
		super.put("inep_turnooferta",val);
	}

	@Column(name="INEP_REGIME", length=50) 
	@Size(max=50,message="deve ter no máximo {max} caracteres") 
	public String getInep_regime(){
		return super.getString("inep_regime");
	}	
	public void setInep_regime(String val){
		super.put("inep_regime",val);
	}

	/**
	 * GRUPO_CURSO, CURSO_ASSOCIADO and FACULDADE_ASSOCIADA use the 20-character width of CURSO and
	 * FACULDADE, so values taken from those columns fit. They are plain strings with no
	 * relationship mapping, so JPA loads no linked rows for them.
	 */
	@Column(name="GRUPO_CURSO", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getGrupo_curso(){
		return super.getString("grupo_curso");
	}	
	public void setGrupo_curso(String val){
		super.put("grupo_curso",val);
	}

	@Column(name="CURSO_ASSOCIADO", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getCurso_associado(){
		return super.getString("curso_associado");
	}	
	public void setCurso_associado(String val){
		super.put("curso_associado",val);
	}

	@Column(name="FACULDADE_ASSOCIADA", length=20) 
	@Size(max=20,message="deve ter no máximo {max} caracteres") 
	public String getFaculdade_associada(){
		return super.getString("faculdade_associada");
	}	
	public void setFaculdade_associada(String val){
		super.put("faculdade_associada",val);
	}

	/**
	 * Optional 100-character text; the _secretaria and _diretor groups below share one layout of a
	 * 100-character name, a 15-character RG_NUM_ string and a 255-character PORTARIA_ string.
	 */
	@Column(name="NOME_SECRETARIA", length=100) 
	@Size(max=100,message="deve ter no máximo {max} caracteres") 
	public String getNome_secretaria(){
		return super.getString("nome_secretaria");
	}	
	public void setNome_secretaria(String val){
		super.put("nome_secretaria",val);
	}

	@Column(name="RG_NUM_SECRETARIA", length=15) 
	@Size(max=15,message="deve ter no máximo {max} caracteres") 
	public String getRg_num_secretaria(){
		return super.getString("rg_num_secretaria");
	}	
	public void setRg_num_secretaria(String val){
		super.put("rg_num_secretaria",val);
	}

	@Column(name="PORTARIA_SECRETARIA", length=255) 
	@Size(max=255,message="deve ter no máximo {max} caracteres") 
	public String getPortaria_secretaria(){
		return super.getString("portaria_secretaria");
	}	
	public void setPortaria_secretaria(String val){
		super.put("portaria_secretaria",val);
	}

	@Column(name="NOME_DIRETOR", length=100) 
	@Size(max=100,message="deve ter no máximo {max} caracteres") 
	public String getNome_diretor(){
		return super.getString("nome_diretor");
	}	
	public void setNome_diretor(String val){
		super.put("nome_diretor",val);
	}

	@Column(name="RG_NUM_DIRETOR", length=15) 
	@Size(max=15,message="deve ter no máximo {max} caracteres") 
	public String getRg_num_diretor(){
		return super.getString("rg_num_diretor");
	}	
	public void setRg_num_diretor(String val){
		super.put("rg_num_diretor",val);
	}

	@Column(name="PORTARIA_DIRETOR", length=255) 
	@Size(max=255,message="deve ter no máximo {max} caracteres") 
	public String getPortaria_diretor(){
		return super.getString("portaria_diretor");
	}	
	public void setPortaria_diretor(String val){
		super.put("portaria_diretor",val);
	}

	/**
	 * Optional Date; nothing in this class fills it in automatically, so it holds only what a
	 * caller passes to the setter or what JPA loads.
	 */
	@Column(name="STAMP_ATUALIZACAO", length=23) 
	public Date getStamp_atualizacao(){
		return super.getDate("stamp_atualizacao");
	}	
	public void setStamp_atualizacao(Date val){
		super.put("stamp_atualizacao",val);
	}

	@Column(name="TEM_RECLASSIFICACAO", length=1) 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getTem_reclassificacao(){
		return super.getString("tem_reclassificacao");
	}	
	public void setTem_reclassificacao(String val){
		super.put("tem_reclassificacao",val);
	}

	@Column(name="DURACAO_AULA", precision=10, scale=2) 
	@Digits(integer=10, fraction=2) 
	public BigDecimal getDuracao_aula(){
		// Returns what is held under "duracao_aula"; values stored through the setter below
		// already have scale 2.
		return super.getBigDecimal("duracao_aula");
	}	
	public void setDuracao_aula(BigDecimal val){
		// Null passes through as null; any other value is rescaled to two decimals with HALF_UP
		// before storage, so 1.005 becomes 1.01, 2.344 becomes 2.34, 50 becomes 50.00 and -2.345
		// becomes -2.35, because ties round away from zero. setScale returns a new BigDecimal, so
		// the caller's instance is left unchanged.
		super.put("duracao_aula", val==null ? null : val.setScale( 2, RoundingMode.HALF_UP));
	}

	/**
	 * FL_FIELD_01 to FL_FIELD_10 are ten optional text columns of up to 2000 characters each,
	 * alike except for name and key, so changing one does not affect the others.
	 */
	@Column(name="FL_FIELD_01", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_01(){
		return super.getString("fl_field_01");
	}	
	public void setFl_field_01(String val){
		super.put("fl_field_01",val);
	}

	@Column(name="FL_FIELD_02", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_02(){
		return super.getString("fl_field_02");
	}	
	public void setFl_field_02(String val){
		super.put("fl_field_02",val);
	}

	@Column(name="FL_FIELD_03", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_03(){
		return super.getString("fl_field_03");
	}	
	public void setFl_field_03(String val){
		super.put("fl_field_03",val);
	}

	@Column(name="FL_FIELD_04", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_04(){
		return super.getString("fl_field_04");
	}	
	public void setFl_field_04(String val){
		super.put("fl_field_04",val);
	}

	@Column(name="FL_FIELD_05", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_05(){
		return super.getString("fl_field_05");
	}	
	public void setFl_field_05(String val){
		super.put("fl_field_05",val);
	}

	@Column(name="FL_FIELD_06", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_06(){
		return super.getString("fl_field_06");
	}	
	public void setFl_field_06(String val){
		super.put("fl_field_06",val);
	}

	@Column(name="FL_FIELD_07", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_07(){
		return super.getString("fl_field_07");
	}	
	public void setFl_field_07(String val){
		super.put("fl_field_07",val);
	}

	@Column(name="FL_FIELD_08", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_08(){
		return super.getString("fl_field_08");
	}	
	public void setFl_field_08(String val){
		super.put("fl_field_08",val);
	}

	@Column(name="FL_FIELD_09", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_09(){
		return super.getString("fl_field_09");
	}	
	public void setFl_field_09(String val){
		super.put("fl_field_09",val);
	}

	@Column(name="FL_FIELD_10", length=2000) 
	@Size(max=2000,message="deve ter no máximo {max} caracteres") 
	public String getFl_field_10(){
		return super.getString("fl_field_10");
	}	
	public void setFl_field_10(String val){
		super.put("fl_field_10",val);
	}

	/**
	 * Optional one-character column, like USA_SERIE_IDEAL and TEM_RECLASSIFICACAO: null passes
	 * validation and two characters fail.
	 */
	@Column(name="EVENTO", length=1) 
	@Size(max=1,message="deve ter no máximo {max} caracteres") 
	public String getEvento(){
		return super.getString("evento");
	}	
	public void setEvento(String val){
		super.put("evento",val);
	}

	@Transient 
	public Serializable getPK(){
		// Returns the CURSO value, so the key seen through getPK always equals getCurso(), and a
		// null code gives a null key.
		return getCurso();
	}
}
