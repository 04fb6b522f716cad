/*
 * Typed access to the "Matricula" settings kept in the key/value store inherited from
 * Configuracao. Each getter reads one key through getString, getLong, getDate or getShort, and
 * each setter writes the same literal key with put. Yes/no settings are written through sn, some
 * with "S" as a second argument; most are read back as booleans via Formatador.stringToBoolean,
 * while a few come back as raw strings. Instruction texts and section labels are written through
 * preencheDefault with a fixed text. A few getters derive values: the year and period are
 * converted by Formatador, the type is mapped to TipoMatricula, and the minimum advance days are
 * parsed to a Long.
 */
package techne.lyceum.configuracoes;

import java.util.Date;

import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.util.Formatador;

/**
 * Declares no fields: every value lives in the inherited store and is addressed by a string key
 * literal, so a getter and its setter only pair up while they use the same literal.
 */
public class ConfigMatricula extends Configuracao {

	/**
	 * Returns the fixed group name "Matricula"; ConfigMaxiPago and ConfigNFSe override the same
	 * method with their own names.
	 */
	@Override
	public String getNomeConfiguracao() {
		return "Matricula";
	}

	/**
	 * No setter for "chave" exists in this class, so this value is only read here, and getLong
	 * returns it as a Long.
	 */
	public Long getChave() {
		return this.getLong("chave");
	}
 
	/**
	 * Not stored separately: each call converts the same "ano" string that getAno returns with
	 * Formatador.converterAno, so it reflects the last setAno.
	 */
	public Short getAnoShort() {
		return Formatador.converterAno(getAno());
	}

	/**
	 * Same pattern for "periodo": each read converts the stored string to a Byte with
	 * Formatador.converterPeriodo.
	 */
	public Byte getPeriodoByte() {
		return Formatador.converterPeriodo(getPeriodo());
	}
	
	/**
	 * Compares the stored tipomatricula text with equals against "Matrícula", accented and
	 * capitalised. Any other value yields PreMatricula, for example "Matricula" without the accent
	 * or "matrícula" in lower case. Because equals is called on the stored string, a null
	 * tipomatricula throws NullPointerException here, so setTipomatricula must have stored some
	 * value first.
	 */
	public TipoMatricula getTipoMatriculaEnum(){
		return this.getTipomatricula().equals("Matrícula")
				? TipoMatricula.Matricula
				: TipoMatricula.PreMatricula;
	}	

	/**
	 * Kept as text: setAno stores the string unchanged, and the conversion happens only in
	 * getAnoShort.
	 */
	public String getAno() {
		return this.getString("ano");
	}
 
	public void setAno(String ano) {
		this.put("ano", ano);
	}
	
	public String getPeriodo() {
		return this.getString("periodo");
	}
 
	public void setPeriodo(String periodo) {
		this.put("periodo", periodo);
	}
	 	
	/*
	 * CADASTRO_ALUNO_HABILIT - S
	 */

	public String getCadastro_aluno_habilit() {
		return this.getString("cadastro_aluno_habilit");
	}
 
	/**
	 * The step switches cadastro_aluno, disciplinas, respfinan, contrato and requerim all pass "S"
	 * as the second argument to sn, and their getters return the stored string unchanged rather
	 * than a boolean.
	 */
	public void setCadastro_aluno_habilit(String cadastro_aluno_habilit) {
		this.put("cadastro_aluno_habilit", sn(cadastro_aluno_habilit, "S"));
	}
 
	/*
	 * DISCIPLINAS_HABILIT - S
	 */

	public String getDisciplinas_habilit() {
		return this.getString("disciplinas_habilit");
	}
 
	public void setDisciplinas_habilit(String disciplinas_habilit) {
		this.put("disciplinas_habilit", sn(disciplinas_habilit, "S"));
	}
 
	/*
	 * RESPFINAN_HABILIT - S
	 */

	public String getRespfinan_habilit() {
		return this.getString("respfinan_habilit");
	}
 
	public void setRespfinan_habilit(String respfinan_habilit) {
		this.put("respfinan_habilit", sn(respfinan_habilit, "S"));
	}
 
	/*
	 * CONTRATO_HABILIT - S
	 */

	public String getContrato_habilit() {
		return this.getString("contrato_habilit");
	}
 
	public void setContrato_habilit(String contrato_habilit) {
		this.put("contrato_habilit", sn(contrato_habilit, "S"));
	}
 
	/*
	 * REQUERIM_HABILIT - S
	 */

	public String getRequerim_habilit() {
		return this.getString("requerim_habilit");
	}
 
	public void setRequerim_habilit(String requerim_habilit) {
		this.put("requerim_habilit", sn(requerim_habilit, "S"));
	}

   /**
    * The five *_instr setters pass the same placeholder instruction text to preencheDefault as its
    * second argument, and the matching getters return the stored text as-is.
    */
   public String getCadastro_aluno_instr() {
		return this.getString("cadastro_aluno_instr");
}
		
	public void setCadastro_aluno_instr(String cadastro_aluno_instr) {
		this.put("cadastro_aluno_instr", preencheDefault(cadastro_aluno_instr, "Insira aqui a instrução para este passo!"));
	}

	public String getDisciplinas_instr() {
		return this.getString("disciplinas_instr");
	}
 
	public void setDisciplinas_instr(String disciplinas_instr) {
		this.put("disciplinas_instr", preencheDefault(disciplinas_instr, "Insira aqui a instrução para este passo!"));
	}

	public String getRespfinan_instr() {
		return this.getString("respfinan_instr");
	}
 
	public void setRespfinan_instr(String respfinan_instr) {
		this.put("respfinan_instr", preencheDefault(respfinan_instr, "Insira aqui a instrução para este passo!"));
	}

	public String getContrato_instr() {
		return this.getString("contrato_instr");
	}
 
	public void setContrato_instr(String contrato_instr) {
		this.put("contrato_instr", preencheDefault(contrato_instr, "Insira aqui a instrução para este passo!"));
	}

	public String getRequerim_instr() {
		return this.getString("requerim_instr");
	}
 
	public void setRequerim_instr(String requerim_instr) {
		this.put("requerim_instr", preencheDefault(requerim_instr, "Insira aqui a instrução para este passo!"));
	}
	
	/*
	 * GERAR_DIVIDA - N
	 */
 
	public boolean getGerar_divida() {
		// The flag is stored as a string. The setter passes its input through the one-argument sn,
		// and the getter hands the stored text to Formatador.stringToBoolean, so the two only
		// agree while sn writes a form that stringToBoolean reads. The other boolean getters in
		// this class follow the same pairing.
		return Formatador.stringToBoolean(this.getString("gerar_divida"));
	}
 
	public void setGerar_divida(String gerar_divida) {
		this.put("gerar_divida", sn(gerar_divida));
	}

	/*
	 * ACEITE - N
	 */
 
	public boolean getAceite() {
		return  Formatador.stringToBoolean(this.getString("aceite"));
	}
 
	public void setAceite(String aceite) {
		this.put("aceite", sn(aceite));
	}
 
	/*
	 * EXIBE_BOLETO - S
	 */

	public boolean getExibe_boleto() {
		return  Formatador.stringToBoolean(this.getString("exibe_boleto"));
	}
 
	/**
	 * exibe_boleto and exibe_requerim give sn "S" as a second argument, while gerar_divida, aceite
	 * and aceite_disciplinas use the one-argument form.
	 */
	public void setExibe_boleto(String exibe_boleto) {
		this.put("exibe_boleto", sn(exibe_boleto, "S"));
	}
 
	/*
	 * EXIBE_REQUERIM - S
	 */

	public boolean getExibe_requerim() {
		return  Formatador.stringToBoolean(this.getString("exibe_requerim"));
	}
 
	public void setExibe_requerim(String exibe_requerim) {
		this.put("exibe_requerim", sn(exibe_requerim, "S"));
	}
 
	/*
	 * ACEITE_DISCIPLINAS - N
	 */

	public boolean getAceite_disciplinas() {
		return Formatador.stringToBoolean(this.getString("aceite_disciplinas"));
	}
 
	public void setAceite_disciplinas(String aceite_disciplinas) {
		this.put("aceite_disciplinas", sn(aceite_disciplinas));
	}

	/**
	 * Stored and returned as a string, with "2" given to preencheDefault by the setter. Callers
	 * that need a count must parse the text, and non-numeric content is not rejected here.
	 */
	public String getQtd_parcelas_simulacao() {
		return this.getString("qtd_parcelas_simulacao");
	}
 
	public void setQtd_parcelas_simulacao(String qtd_parcelas_simulacao) {
		this.put("qtd_parcelas_simulacao", preencheDefault(qtd_parcelas_simulacao, "2"));
	}

	/**
	 * Dates are put and read as Date objects with no conversion. Nothing in this class checks that
	 * dtinicio comes before dtfim, so callers must keep that order themselves.
	 */
	public Date getDtinicio() {
		return this.getDate("dtinicio");
	}
 
	public void setDtinicio(Date dtinicio) {
		this.put("dtinicio", dtinicio);
	}

	public Date getDtfim() {
		return this.getDate("dtfim");
	}
 
	public void setDtfim(Date dtfim) {
		this.put("dtfim", dtfim);
	}

	public boolean getVermatricula() {
		return Formatador.stringToBoolean(this.getString("vermatricula"));
	}
 
	public void setVermatricula(String vermatricula) {
		this.put("vermatricula", sn(vermatricula));
	}

	public boolean getVerprereq() {
		return Formatador.stringToBoolean(this.getString("verprereq"));
	}
  
	public void setVerprereq(String verprereq) {
		this.put("verprereq", sn(verprereq));
	}

	public boolean getVervaga() {
		return Formatador.stringToBoolean(this.getString("vervaga"));
	}
 
	public void setVervaga(String vervaga) {
		this.put("vervaga", sn(vervaga));
	}

	public boolean getVerhorario() {
		return Formatador.stringToBoolean(this.getString("verhorario"));
	}
  
	public void setVerhorario(String verhorario) {
		this.put("verhorario", sn(verhorario));
	}

	public boolean getProgressaojarealizada() {
		return  Formatador.stringToBoolean(this.getString("progressaojarealizada"));
	}
 
	public void setProgressaojarealizada(String progressaojarealizada) {
		this.put("progressaojarealizada", sn(progressaojarealizada));
	}

	public boolean getPodeadiantardisc() {
		return  Formatador.stringToBoolean(this.getString("podeadiantardisc"));
	}
 
	public void setPodeadiantardisc(String podeadiantardisc) {
		this.put("podeadiantardisc", sn(podeadiantardisc));
	}

	public String getTipomatricula() {
		return this.getString("tipomatricula");
	}
 
	/**
	 * Stored raw, without sn or a default. getTipoMatriculaEnum compares this exact text, so any
	 * other spelling is read as PreMatricula.
	 */
	public void setTipomatricula(String tipomatricula) {
		this.put("tipomatricula", tipomatricula);
	}

	public String getSituacaomatricula() {
		return this.getString("situacaomatricula");
	}
 
	public void setSituacaomatricula(String situacaomatricula) {
		this.put("situacaomatricula", situacaomatricula);
	}

	/**
	 * Unlike the boolean ver* getters, ver_div_biblio, ver_financeiro and ver_documentos return
	 * the raw stored string even though their setters go through sn. altera_matr_com_divida,
	 * boleto_sem_aceite, bloqueia_matr_efetivadas and exibir_simula_valor do the same, so callers
	 * compare text instead of getting a boolean.
	 */
	public String getVer_div_biblio() {
		return this.getString("ver_div_biblio");
	}
 
	public void setVer_div_biblio(String ver_div_biblio) {
		this.put("ver_div_biblio", sn(ver_div_biblio));
	}

	public String getVer_financeiro() {
		return this.getString("ver_financeiro");
	}
 
	public void setVer_financeiro(String ver_financeiro) {
		this.put("ver_financeiro", sn(ver_financeiro));
	}
 
	/*
	 * PERMITE_ALTERACAO - S
	 */

	public String getPermite_alteracao() {
		return this.getString("permite_alteracao");
	}
 
	/**
	 * permite_alteracao, permite_insercao and permite_remocao are written with "S" as the second
	 * argument of sn and read back as raw strings.
	 */
	public void setPermite_alteracao(String permite_alteracao) {
		this.put("permite_alteracao", sn(permite_alteracao, "S"));
	}

	public String getInstrucoes() {
		return this.getString("instrucoes");
	}
 
	/**
	 * The general instructions use their own placeholder text with preencheDefault, separate from
	 * the per-step *_instr texts.
	 */
	public void setInstrucoes(String instrucoes) {
		this.put("instrucoes", preencheDefault(instrucoes, "Insira aqui a instrução geral para a matrícula!"));
	}

	public String getAltera_matr_com_divida() {
		return this.getString("altera_matr_com_divida");
	}
 
	public void setAltera_matr_com_divida(String altera_matr_com_divida) {
		this.put("altera_matr_com_divida", sn(altera_matr_com_divida));
	}

	public boolean getVerturno() {
		return Formatador.stringToBoolean(this.getString("verturno"));
	}
 
	public void setVerturno(String verturno) {
		this.put("verturno", sn(verturno));
	}
 
	/*
	 * PERMITE_INSERCAO - S
	 */

	public String getPermite_insercao() {
		return this.getString("permite_insercao");
	}
 
	public void setPermite_insercao(String permite_insercao) {
		this.put("permite_insercao", sn(permite_insercao, "S"));
	}
 
	/*
	 * PERMITE_REMOCAO - S
	 */

	public String getPermite_remocao() {
		return this.getString("permite_remocao");
	}
 
	public void setPermite_remocao(String permite_remocao) {
		this.put("permite_remocao", sn(permite_remocao, "S"));
	}

	public boolean getVer_unidade_fisica() {
		return Formatador.stringToBoolean(this.getString("ver_unidade_fisica"));
	}

	public void setVer_unidade_fisica(String ver_unidade_fisica) {
		this.put("ver_unidade_fisica", sn(ver_unidade_fisica));
	}

	public String getVer_documentos() {
		return this.getString("ver_documentos");
	}

	public void setVer_documentos(String ver_documentos) {
		this.put("ver_documentos", sn(ver_documentos));
	}

	public boolean getVer_curso() {
		return Formatador.stringToBoolean(this.getString("ver_curso"));
	}

	public void setVer_curso(String ver_curso) {
		this.put("ver_curso", sn(ver_curso));
	}

	public boolean getPermite_equivalencia() {
		return Formatador.stringToBoolean(this.getString("permite_equivalencia"));
	}

	public void setPermite_equivalencia(String permite_equivalencia) {
		this.put("permite_equivalencia", sn(permite_equivalencia));
	}

	public String getBoleto_sem_aceite() {
		return this.getString("boleto_sem_aceite");
	}

	public void setBoleto_sem_aceite(String boleto_sem_aceite) {
		this.put("boleto_sem_aceite", sn(boleto_sem_aceite));
	}

	public boolean getVer_curriculo() {
		return Formatador.stringToBoolean(this.getString("ver_curriculo"));
	}		

	public void setVer_curriculo(String ver_curriculo) {
		this.put("ver_curriculo", sn(ver_curriculo));
	}
	 
	public String getServico() {
		return this.getString("servico");
	}
 
	public void setServico(String servico) {
		this.put("servico", servico);
	}

	/**
	 * Passes "" as the fallback argument of getString, as do getMensagem and
	 * getMensagem_pos_aceite_inadimp; every other getter here uses the one-argument form.
	 */
	public String getMensagem_nao_autoriza() {
		return getString("mensagem_nao_autoriza", "");
	}

	/**
	 * Stores the message as given, with no default text, unlike the *_instr and instrucoes
	 * setters.
	 */
	public void setMensagem_nao_autoriza(String mensagem_nao_autoriza) {
		this.put("mensagem_nao_autoriza", mensagem_nao_autoriza);
	}

	public String getMensagem() {
		return getString("mensagem", "");
	}

	public void setMensagem(String mensagem) {
		this.put("mensagem", mensagem);
	}
 
	public boolean getTurma_obrigatoria() {
		return Formatador.stringToBoolean(this.getString("turma_obrigatoria"));
	}

	/**
	 * turma_obrigatoria gives sn "S", while bloqueia_alu_reg uses the one-argument form; both are
	 * read back as booleans.
	 */
	public void setTurma_obrigatoria(String turma_obrigatoria) {
		this.put("turma_obrigatoria", sn(turma_obrigatoria, "S"));
	}

	public boolean getBloqueia_alu_reg() {
		return Formatador.stringToBoolean(this.getString("bloqueia_alu_reg"));
	}

	public void setBloqueia_alu_reg(String bloqueia_alu_reg) {
		this.put("bloqueia_alu_reg", sn(bloqueia_alu_reg));
	}
 
	public String getMensagem_pos_aceite_inadimp() {
		return getString("mensagem_pos_aceite_inadimp", "");
	}

	public void setMensagem_pos_aceite_inadimp(String mensagem_pos_aceite_inadimp) {
		this.put("mensagem_pos_aceite_inadimp", mensagem_pos_aceite_inadimp);
	}

	public String getBloqueia_matr_efetivadas() {
		return this.getString("bloqueia_matr_efetivadas");
	}

	public void setBloqueia_matr_efetivadas(String bloqueia_matr_efetivadas) {
		this.put("bloqueia_matr_efetivadas", sn(bloqueia_matr_efetivadas));
	}
	
	public boolean getSo_discip_rep_nota() {
		return Formatador.stringToBoolean(this.getString("so_discip_rep_nota"));
	}		

	public void setSo_discip_rep_nota(String so_discip_rep_nota) {
		this.put("so_discip_rep_nota", sn(so_discip_rep_nota));
	}
	
	public String getExibir_simula_valor() {
		return this.getString("exibir_simula_valor");
	}

	public void setExibir_simula_valor(String exibir_simula_valor) {
		this.put("exibir_simula_valor", sn(exibir_simula_valor));
	}
	
	/**
	 * The five curricular group flags use snake_case keys whose spelling differs from the
	 * camel-case method names; for example, getCurricularesObrigatorias reads
	 * curriculares_obrigatorias. All five setters give sn "S".
	 */
	public boolean getCurricularesObrigatorias() {
		return Formatador.stringToBoolean(this.getString("curriculares_obrigatorias"));
	}

	public void setCurricularesObrigatorias(String curricularesObrigatorias) {
		this.put("curriculares_obrigatorias", sn(curricularesObrigatorias, "S"));
	}

	public boolean getCurricularesNaoObrigatorias() {
		return Formatador.stringToBoolean(this.getString("curriculares_nao_obrigatorias"));
	}

	public void setCurricularesNaoObrigatorias(String curricularesNaoObrigatorias) {
		this.put("curriculares_nao_obrigatorias", sn(curricularesNaoObrigatorias, "S"));
	}
 
	public boolean getExtraCurriculares() {
		return Formatador.stringToBoolean(this.getString("extra_curriculares"));
	}

	public void setExtraCurriculares(String extraCurriculares) {
		this.put("extra_curriculares", sn(extraCurriculares, "S"));
	}

	public boolean getHabilitacaoEletivas() {
		return Formatador.stringToBoolean(this.getString("habilitacao_eletivas"));
	}

	public void setHabilitacaoEletivas(String habilitacaoEletivas) {
		this.put("habilitacao_eletivas", sn(habilitacaoEletivas, "S"));
	}

	public boolean getAreaConcentracao() {
		return Formatador.stringToBoolean(this.getString("area_concentracao"));
	}

	public void setAreaConcentracao(String areaConcentracao) {
		this.put("area_concentracao", sn(areaConcentracao, "S"));
	}
 
	/**
	 * Display labels for the same five groups: each setter gives preencheDefault a fixed label
	 * text, and the getter returns what was stored.
	 */
	public String getCurricularesObrigatoriasDescricao() {
		return this.getString("curriculares_obrigatorias_descricao");
	}

	public void setCurricularesObrigatoriasDescricao(String curricularesObrigatoriasDescricao) {
		this.put("curriculares_obrigatorias_descricao", preencheDefault(curricularesObrigatoriasDescricao, "Curriculares Obrigatórias"));
	}
	
	public String getCurricularesNaoObrigatoriasDescricao() {
		return this.getString("curriculares_nao_obrigatorias_descricao");
	}

	public void setCurricularesNaoObrigatoriasDescricao(String curricularesNaoObrigatoriasDescricao) {
		this.put("curriculares_nao_obrigatorias_descricao", preencheDefault(curricularesNaoObrigatoriasDescricao, "Curriculares Não Obrigatórias"));
	}
	
	public String getExtraCurricularesDescricao() {
		return this.getString("extra_curriculares_descricao");
	}

	public void setExtraCurricularesDescricao(String extraCurricularesDescricao) {
		this.put("extra_curriculares_descricao", preencheDefault(extraCurricularesDescricao, "Extra Curriculares"));
	}

	public String getHabilitacaoEletivasDescricao() {
		return this.getString("habilitacao_eletivas_descricao");
	}

	public void setHabilitacaoEletivasDescricao(String habilitacaoEletivasDescricao) {
		this.put("habilitacao_eletivas_descricao", preencheDefault(habilitacaoEletivasDescricao, "Habilitação / Grupos de Disciplinas"));
	}

	public String getAreaConcentracaoDescricao() {
		return this.getString("area_concentracao_descricao");
	}

	public void setAreaConcentracaoDescricao(String areaConcentracaoDescricao) {
		this.put("area_concentracao_descricao", preencheDefault(areaConcentracaoDescricao, "Área Específica"));
	}

	public Long getMin_dias_antecip_prematr() {
		// Substitutes "0" when Validacoes.ehNullOuVazio accepts the stored string, then parses it
		// with Long.parseLong. A stored "5" gives 5, and a missing value read as null or empty
		// gives 0. Text that is not a plain decimal integer, such as "5 dias", " 5" or "2.5",
		// makes parseLong throw NumberFormatException.
		String min_dias_antecip_prematr = this.getString("min_dias_antecip_prematr");

		if(Validacoes.ehNullOuVazio(min_dias_antecip_prematr)) {
			min_dias_antecip_prematr = "0";
		}
		return Long.parseLong(preencheDefault(min_dias_antecip_prematr, "0"));
	}

	public void setMin_dias_antecip_prematr(String min_dias_antecip_prematr) {
		// Stores text, not a number, with "0" given to preencheDefault. The getter parses it on
		// every read, so invalid text is only detected there.
		this.put("min_dias_antecip_prematr", preencheDefault(min_dias_antecip_prematr, "0"));
	}

	/*
	 * PRE_MATRICULA_PREFERENCIAL - N
	 */

	public boolean getPre_matricula_preferencial() {
		return Formatador.stringToBoolean(this.getString("pre_matricula_preferencial"));
	}

	public void setPre_matricula_preferencial(String pre_matricula_preferencial) {
		this.put("pre_matricula_preferencial", sn(pre_matricula_preferencial));
	}
	
	/*
	 * PREMATR_VER_DTINI_TURMA - N
	 */

	public boolean getPrematr_ver_dtini_turma() {
		return Formatador.stringToBoolean(this.getString("prematr_ver_dtini_turma"));
	}

	public void setPrematr_ver_dtini_turma(String prematr_ver_dtini_turma) {
		this.put("prematr_ver_dtini_turma", sn(prematr_ver_dtini_turma));
	}
 
	/*
	 * PRIORIZACAO - N
	 */

	public boolean getPriorizacao() {
		return Formatador.stringToBoolean(this.getString("priorizacao"));
	}

	public void setPriorizacao(String priorizacao) {
		this.put("priorizacao", sn(priorizacao));
	}

	public boolean getRestringe_serie() {
		return Formatador.stringToBoolean(this.getString("restringe_serie"));
	}

	public void setRestringe_serie(String restringe_serie) {
		this.put("restringe_serie", sn(restringe_serie));
	}
	
	public boolean getRestringe_oferta_curso() {
		return Formatador.stringToBoolean(this.getString("restringe_oferta_curso"));
	}

	public void setRestringe_oferta_curso(String restringe_oferta_curso) {
		this.put("restringe_oferta_curso", sn(restringe_oferta_curso));
	}

	/*
	 * PRE_MATR_SEM_LIM_CRED - N
	 */

	public boolean getPre_matr_sem_lim_cred() {
		return Formatador.stringToBoolean(this.getString("pre_matr_sem_lim_cred"));
	}

	public void setPre_matr_sem_lim_cred(String pre_matr_sem_lim_cred) {
		this.put("pre_matr_sem_lim_cred", sn(pre_matr_sem_lim_cred));
	}

	/*
	 * VER_LIMITE_CREDITO - N
	 */

	public boolean getVer_limite_credito() {
		return Formatador.stringToBoolean(this.getString("ver_limite_credito"));
	}

	public void setVer_limite_credito(String ver_limite_credito) {
		this.put("ver_limite_credito", sn(ver_limite_credito));
	}
	
	/**
	 * The key is matricula_prox_periodo, and its setter gives sn "S", unlike the neighbouring
	 * restriction flags that use one-argument sn.
	 */
	public boolean getMatriculaProxPeriodo() {
		return Formatador.stringToBoolean(this.getString("matricula_prox_periodo"));
	}

	public void setMatriculaProxPeriodo(String matriculaProxPeriodo) {
		this.put("matricula_prox_periodo", sn(matriculaProxPeriodo, "S"));
	}


	/**
	 * Stored as a Short with put and read back with getShort. No range check is made, so any
	 * Short, including 0 or 40, is accepted here.
	 */
	public Short getDiaVencimentoBoleto() {
		return this.getShort("dia_vencimento_boleto");
	}

	public void setDiaVencimentoBoleto(Short dia_vencimento_boleto) {
		this.put("dia_vencimento_boleto", dia_vencimento_boleto);
	}
	
	/**
	 * The key permite_troca_disciplina_equivalente differs from the method name, and getter and
	 * setter share that literal; the setter uses one-argument sn.
	 */
	public boolean getPermiteTrocaDiscEquivalente() {
		return Formatador.stringToBoolean(this.getString("permite_troca_disciplina_equivalente"));
	}

	public void setPermiteTrocaDiscEquivalente(String permite_troca_disciplina_equivalente) {
		this.put("permite_troca_disciplina_equivalente", sn(permite_troca_disciplina_equivalente));
	}
}
