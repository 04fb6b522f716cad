/*
 * Carries the full set of inputs for creating an agreement or pre-agreement as a flat group of
 * values, one field per input, each named with a p_ prefix. There is no constructor and no setter
 * checks its value. Every reference field starts null and ehPreAcordo starts false until a caller
 * sets them, so whatever reads the object must cope with any field left unset. Numeric inputs such
 * as p_ano, p_periodo, p_num_parcelas and p_dia_vencimento are BigDecimal rather than primitives,
 * and dates are java.util.Date. Unlike AcordoOnLineTD, this class does not implement Serializable.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

public class AcordoPreAcordoTD {
	private String p_sessao_id;
	/**
	 * p_ano and p_periodo are BigDecimal, so a caller holding an int must wrap it, for example
	 * BigDecimal.valueOf(2) for a period of 2. A null is stored as is.
	 */
	private BigDecimal p_ano;
	private BigDecimal p_periodo;
	private String p_aluno;
	private Date p_data_acordo;
	/**
	 * p_valor_acordado, p_valor_encargo and p_valor_desconto are kept independently. Nothing here
	 * derives one from the others or checks that they are consistent.
	 */
	private BigDecimal p_valor_acordado;
	private BigDecimal p_valor_encargo;
	private BigDecimal p_valor_desconto;
	private String p_codigo_lanc;
	private String p_descricao;
	/**
	 * p_ano_inicial, p_mes_inicial and p_dia_vencimento are three separate BigDecimal values
	 * rather than one Date, so nothing here checks that they form a real calendar day; month 2
	 * with day 30 is accepted.
	 */
	private BigDecimal p_ano_inicial;
	private BigDecimal p_mes_inicial;
	private BigDecimal p_dia_vencimento;
	/**
	 * p_rgtest1 is declared apart from p_testemunha1, but the accessors further down keep the two
	 * side by side, as they do with p_testemunha2 and p_rgtest2.
	 */
	private String p_rgtest1;
	private BigDecimal p_percententrada;
	private String p_resp;
	private BigDecimal p_num_parcelas;
	private String p_aplicabolsa;
	/**
	 * p_acordo is a BigDecimal here, while AcordoOnLineTD keeps its acordo as a Long. Moving the
	 * value between them needs an explicit conversion such as BigDecimal.valueOf(long) one way and
	 * longValue() the other; longValue() drops any fraction.
	 */
	private BigDecimal p_acordo;
	private String p_testemunha1;
	private String p_testemunha2;
	private String p_rgtest2;
	private String p_emit_cpf;
	private String p_emitente;
	private String p_outra_faculdade;
	private BigDecimal p_vl_hor_advoc;
	private BigDecimal p_vl_enc_advoc;

	/**
	 * The p_aval_ fields hold address parts as separate strings, in the same layout as the p_emit_
	 * fields below. Nothing ties them to p_avalistafiador or p_cpf_avalfiad, so each must be set
	 * on its own.
	 */
	private String p_aval_cep;
	private String p_aval_end_municipio;
	private String p_aval_bairro;
	private String p_aval_end_compl;
	private String p_aval_end_num;
	private String p_aval_endereco;
	private String p_vara;
	private String p_avalistafiador;
	/**
	 * p_acordo_judicial is a String, not a boolean, so whatever marker it carries is the exact
	 * text the caller sets. A null is stored as is.
	 */
	private String p_acordo_judicial;
	private String p_cpf_avalfiad;
	private String p_num_processo;

	private String p_usuario;
	private String p_classe;
	/**
	 * p_vr_encargo_extra and p_vr_dif_enc_extra are stored independently. No code here computes
	 * either one from the other or from p_valor_encargo.
	 */
	private BigDecimal p_vr_encargo_extra;
	private BigDecimal p_vr_dif_enc_extra;
	private BigDecimal p_num_regra;
	private String p_empresa;
	private String p_emit_endereco;
	private String p_emit_end_compl;
	private String p_emit_bairro;
	private String p_emit_end_municipio;
	private String p_emit_cep;
	private String p_emit_cgc;
	private String p_grupo_desconto;
	private String p_grupo_encargo;
	private String p_emit_end_num;
	/**
	 * p_origem_acordo mirrors the origemAcordo value of AcordoOnLineTD as a plain String. Nothing
	 * copies it across between the two objects, so a caller must do that itself.
	 */
	private String p_origem_acordo;
	/**
	 * ehPreAcordo has package access rather than private, so classes in techne.lyceum.nucleo.td
	 * can read or write it without the accessors. As a primitive it defaults to false, never null.
	 */
	boolean ehPreAcordo;

	public boolean isEhPreAcordo() {
		return ehPreAcordo;
	}

	public void setEhPreAcordo(boolean ehPreAcordo) {
		this.ehPreAcordo = ehPreAcordo;
	}

	/**
	 * dataValidade is declared below its accessors. The field order has no effect in Java.
	 */
	public Date getDataValidade() {
		return dataValidade;
	}

	/**
	 * The Date is stored by reference, not copied, so if the caller later changes the same Date
	 * object, the value this object returns changes too. The same holds for setP_data_acordo.
	 */
	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	private Date dataValidade;

	public String getP_sessao_id() {
		return p_sessao_id;
	}

	public void setP_sessao_id(String p_sessao_id) {
		this.p_sessao_id = p_sessao_id;
	}

	public BigDecimal getP_ano() {
		return p_ano;
	}

	public void setP_ano(BigDecimal p_ano) {
		this.p_ano = p_ano;
	}

	public BigDecimal getP_periodo() {
		return p_periodo;
	}

	public void setP_periodo(BigDecimal p_periodo) {
		this.p_periodo = p_periodo;
	}

	public String getP_aluno() {
		return p_aluno;
	}

	public void setP_aluno(String p_aluno) {
		this.p_aluno = p_aluno;
	}

	public String getP_resp() {
		return p_resp;
	}

	public void setP_resp(String p_resp) {
		this.p_resp = p_resp;
	}

	public Date getP_data_acordo() {
		return p_data_acordo;
	}

	/**
	 * Accepts null, which then comes back unchanged from getP_data_acordo.
	 */
	public void setP_data_acordo(Date p_data_acordo) {
		this.p_data_acordo = p_data_acordo;
	}

	public BigDecimal getP_valor_acordado() {
		return p_valor_acordado;
	}

	public void setP_valor_acordado(BigDecimal p_valor_acordado) {
		this.p_valor_acordado = p_valor_acordado;
	}

	public BigDecimal getP_valor_encargo() {
		return p_valor_encargo;
	}

	public void setP_valor_encargo(BigDecimal p_valor_encargo) {
		this.p_valor_encargo = p_valor_encargo;
	}

	public BigDecimal getP_valor_desconto() {
		return p_valor_desconto;
	}

	public void setP_valor_desconto(BigDecimal p_valor_desconto) {
		this.p_valor_desconto = p_valor_desconto;
	}

	public String getP_codigo_lanc() {
		return p_codigo_lanc;
	}

	public void setP_codigo_lanc(String p_codigo_lanc) {
		this.p_codigo_lanc = p_codigo_lanc;
	}

	public String getP_descricao() {
		return p_descricao;
	}

	public void setP_descricao(String p_descricao) {
		this.p_descricao = p_descricao;
	}

	public BigDecimal getP_ano_inicial() {
		return p_ano_inicial;
	}

	public void setP_ano_inicial(BigDecimal p_ano_inicial) {
		this.p_ano_inicial = p_ano_inicial;
	}

	public BigDecimal getP_mes_inicial() {
		return p_mes_inicial;
	}

	public void setP_mes_inicial(BigDecimal p_mes_inicial) {
		this.p_mes_inicial = p_mes_inicial;
	}

	public BigDecimal getP_dia_vencimento() {
		return p_dia_vencimento;
	}

	public void setP_dia_vencimento(BigDecimal p_dia_vencimento) {
		this.p_dia_vencimento = p_dia_vencimento;
	}

	/**
	 * p_percententrada is kept as given, with no range check. Nothing here decides whether 10 or
	 * 0.10 means ten percent; the reader of the value fixes that.
	 */
	public BigDecimal getP_percententrada() {
		return p_percententrada;
	}

	public void setP_percententrada(BigDecimal p_percententrada) {
		this.p_percententrada = p_percententrada;
	}

	public BigDecimal getP_num_parcelas() {
		return p_num_parcelas;
	}

	/**
	 * Zero, negative or fractional counts are all accepted, since this setter does no check on the
	 * BigDecimal it receives.
	 */
	public void setP_num_parcelas(BigDecimal p_num_parcelas) {
		this.p_num_parcelas = p_num_parcelas;
	}

	public String getP_aplicabolsa() {
		return p_aplicabolsa;
	}

	public void setP_aplicabolsa(String p_aplicabolsa) {
		this.p_aplicabolsa = p_aplicabolsa;
	}

	public BigDecimal getP_acordo() {
		return p_acordo;
	}

	/**
	 * Setting p_acordo does not change ehPreAcordo, and ehPreAcordo does not change p_acordo; the
	 * two are independent.
	 */
	public void setP_acordo(BigDecimal p_acordo) {
		this.p_acordo = p_acordo;
	}

	public String getP_testemunha1() {
		return p_testemunha1;
	}

	public void setP_testemunha1(String p_testemunha1) {
		this.p_testemunha1 = p_testemunha1;
	}

	public String getP_rgtest1() {
		return p_rgtest1;
	}

	public void setP_rgtest1(String p_rgtest1) {
		this.p_rgtest1 = p_rgtest1;
	}

	public String getP_testemunha2() {
		return p_testemunha2;
	}

	public void setP_testemunha2(String p_testemunha2) {
		this.p_testemunha2 = p_testemunha2;
	}

	public String getP_rgtest2() {
		return p_rgtest2;
	}

	public void setP_rgtest2(String p_rgtest2) {
		this.p_rgtest2 = p_rgtest2;
	}

	public String getP_acordo_judicial() {
		return p_acordo_judicial;
	}

	public void setP_acordo_judicial(String p_acordo_judicial) {
		this.p_acordo_judicial = p_acordo_judicial;
	}

	public String getP_avalistafiador() {
		return p_avalistafiador;
	}

	public void setP_avalistafiador(String p_avalistafiador) {
		this.p_avalistafiador = p_avalistafiador;
	}

	public String getP_cpf_avalfiad() {
		return p_cpf_avalfiad;
	}

	public void setP_cpf_avalfiad(String p_cpf_avalfiad) {
		this.p_cpf_avalfiad = p_cpf_avalfiad;
	}

	public String getP_num_processo() {
		return p_num_processo;
	}

	public void setP_num_processo(String p_num_processo) {
		this.p_num_processo = p_num_processo;
	}

	public String getP_vara() {
		return p_vara;
	}

	public void setP_vara(String p_vara) {
		this.p_vara = p_vara;
	}

	public String getP_aval_endereco() {
		return p_aval_endereco;
	}

	public void setP_aval_endereco(String p_aval_endereco) {
		this.p_aval_endereco = p_aval_endereco;
	}

	public String getP_aval_end_num() {
		return p_aval_end_num;
	}

	public void setP_aval_end_num(String p_aval_end_num) {
		this.p_aval_end_num = p_aval_end_num;
	}

	public String getP_aval_end_compl() {
		return p_aval_end_compl;
	}

	public void setP_aval_end_compl(String p_aval_end_compl) {
		this.p_aval_end_compl = p_aval_end_compl;
	}

	public String getP_aval_bairro() {
		return p_aval_bairro;
	}

	public void setP_aval_bairro(String p_aval_bairro) {
		this.p_aval_bairro = p_aval_bairro;
	}

	public String getP_aval_end_municipio() {
		return p_aval_end_municipio;
	}

	public void setP_aval_end_municipio(String p_aval_end_municipio) {
		this.p_aval_end_municipio = p_aval_end_municipio;
	}

	public String getP_aval_cep() {
		return p_aval_cep;
	}

	public void setP_aval_cep(String p_aval_cep) {
		this.p_aval_cep = p_aval_cep;
	}

	public BigDecimal getP_vl_enc_advoc() {
		return p_vl_enc_advoc;
	}

	public void setP_vl_enc_advoc(BigDecimal p_vl_enc_advoc) {
		this.p_vl_enc_advoc = p_vl_enc_advoc;
	}

	public BigDecimal getP_vl_hor_advoc() {
		return p_vl_hor_advoc;
	}

	public void setP_vl_hor_advoc(BigDecimal p_vl_hor_advoc) {
		this.p_vl_hor_advoc = p_vl_hor_advoc;
	}

	public String getP_outra_faculdade() {
		return p_outra_faculdade;
	}

	public void setP_outra_faculdade(String p_outra_faculdade) {
		this.p_outra_faculdade = p_outra_faculdade;
	}

	public String getP_emitente() {
		return p_emitente;
	}

	public void setP_emitente(String p_emitente) {
		this.p_emitente = p_emitente;
	}

	public String getP_emit_cpf() {
		return p_emit_cpf;
	}

	public void setP_emit_cpf(String p_emit_cpf) {
		this.p_emit_cpf = p_emit_cpf;
	}

	public String getP_emit_endereco() {
		return p_emit_endereco;
	}

	public void setP_emit_endereco(String p_emit_endereco) {
		this.p_emit_endereco = p_emit_endereco;
	}

	public String getP_emit_end_num() {
		return p_emit_end_num;
	}

	public void setP_emit_end_num(String p_emit_end_num) {
		this.p_emit_end_num = p_emit_end_num;
	}

	public String getP_emit_end_compl() {
		return p_emit_end_compl;
	}

	public void setP_emit_end_compl(String p_emit_end_compl) {
		this.p_emit_end_compl = p_emit_end_compl;
	}

	public String getP_emit_bairro() {
		return p_emit_bairro;
	}

	public void setP_emit_bairro(String p_emit_bairro) {
		this.p_emit_bairro = p_emit_bairro;
	}

	public String getP_emit_end_municipio() {
		return p_emit_end_municipio;
	}

	public void setP_emit_end_municipio(String p_emit_end_municipio) {
		this.p_emit_end_municipio = p_emit_end_municipio;
	}

	public String getP_emit_cep() {
		return p_emit_cep;
	}

	public void setP_emit_cep(String p_emit_cep) {
		this.p_emit_cep = p_emit_cep;
	}

	public String getP_emit_cgc() {
		return p_emit_cgc;
	}

	public void setP_emit_cgc(String p_emit_cgc) {
		this.p_emit_cgc = p_emit_cgc;
	}

	public String getP_grupo_desconto() {
		return p_grupo_desconto;
	}

	public void setP_grupo_desconto(String p_grupo_desconto) {
		this.p_grupo_desconto = p_grupo_desconto;
	}

	public String getP_grupo_encargo() {
		return p_grupo_encargo;
	}

	public void setP_grupo_encargo(String p_grupo_encargo) {
		this.p_grupo_encargo = p_grupo_encargo;
	}

	public String getP_usuario() {
		return p_usuario;
	}

	public void setP_usuario(String p_usuario) {
		this.p_usuario = p_usuario;
	}

	public String getP_classe() {
		return p_classe;
	}

	public void setP_classe(String p_classe) {
		this.p_classe = p_classe;
	}

	public String getP_empresa() {
		return p_empresa;
	}

	public void setP_empresa(String p_empresa) {
		this.p_empresa = p_empresa;
	}

	/**
	 * p_num_regra is a BigDecimal like the other numeric inputs, so an integer rule number must be
	 * wrapped, for example BigDecimal.valueOf(3).
	 */
	public BigDecimal getP_num_regra() {
		return p_num_regra;
	}

	public void setP_num_regra(BigDecimal p_num_regra) {
		this.p_num_regra = p_num_regra;
	}

	public BigDecimal getP_vr_encargo_extra() {
		return p_vr_encargo_extra;
	}

	public void setP_vr_encargo_extra(BigDecimal p_vr_encargo_extra) {
		this.p_vr_encargo_extra = p_vr_encargo_extra;
	}

	public BigDecimal getP_vr_dif_enc_extra() {
		return p_vr_dif_enc_extra;
	}

	public void setP_vr_dif_enc_extra(BigDecimal p_vr_dif_enc_extra) {
		this.p_vr_dif_enc_extra = p_vr_dif_enc_extra;
	}

	public String getP_origem_acordo() {
		return p_origem_acordo;
	}

	public void setP_origem_acordo(String p_origem_acordo) {
		this.p_origem_acordo = p_origem_acordo;
	}
}
