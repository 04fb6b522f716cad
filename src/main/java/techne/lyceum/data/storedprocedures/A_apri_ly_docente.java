/*
 * Passes a teacher record, held as a name-keyed map, to a stored procedure and copies every
 * parameter back into that map. COLUNAS fixes the order and SQL kind of the 85 parameters. Params
 * keeps each value under its COLUNAS name. executar binds the values by position, registers all of
 * them as out, runs the call and overwrites the map with what the procedure returned. Because one
 * Params object carries both directions, callers fill it before execute and read it afterwards.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Wrapper for the EP A_APRI_LY_DOCENTE, run before a teacher is registered: erro and every teacher
 * field (as in DocenteTD), all in/out, so the procedure can change them. A_apoi, A_apru and A_apou_ly_docente
 * reuse these Params and this call with their own procedure.
 */
public class A_apri_ly_docente {

	/** Parameters in call order: name and kind (S text, N number, D date). */
	static final String[][] COLUNAS = {
		{"erro", "S"}, {"num_func", "N"}, {"faculdade", "S"}, {"depto", "S"}, {"ativo", "S"}, {"nome_compl", "S"},
		{"nome_abrev", "S"}, {"endereco", "S"}, {"end_num", "S"}, {"end_compl", "S"}, {"bairro", "S"}, {"municipio", "S"},
		{"cep", "S"}, {"fone", "S"}, {"cpf", "S"}, {"rg_tipo", "S"}, {"rg_num", "S"}, {"rg_dtexp", "D"},
		{"rg_uf", "S"}, {"rg_emissor", "S"}, {"endcom", "S"}, {"endcom_num", "S"}, {"endcom_compl", "S"}, {"endcom_bairro", "S"},
		{"endcom_municipio", "S"}, {"endcom_cep", "S"}, {"fone_com", "S"}, {"perc_dedic_mens", "N"}, {"e_mail", "S"}, {"mailbox", "S"},
		{"titulacao", "S"}, {"atuacao_profis", "S"}, {"obs", "S"}, {"cprof_num", "S"}, {"cprof_serie", "S"}, {"cprof_dataexp", "D"},
		{"cprof_uf", "S"}, {"hab_tac", "S"}, {"senha_dol", "S"}, {"celular", "S"}, {"fax_res", "S"}, {"fax_com", "S"},
		{"nome_empresa", "S"}, {"e_mail_com", "S"}, {"banco", "N"}, {"agencia", "S"}, {"conta_banco", "S"}, {"tipo_pessoa", "S"},
		{"razao_social", "S"}, {"endemp", "S"}, {"endemp_num", "S"}, {"endemp_compl", "S"}, {"endemp_bairro", "S"}, {"endemp_municipio", "S"},
		{"endemp_cep", "S"}, {"fone_emp", "S"}, {"fax_emp", "S"}, {"e_mail_emp", "S"}, {"cgc_emp", "S"}, {"dt_habilit_dol", "D"},
		{"categoria", "S"}, {"re", "S"}, {"dt_admissao", "D"}, {"dt_nasc", "D"}, {"sexo", "S"}, {"est_civil", "S"},
		{"dt_ult_titulo", "D"}, {"fechar_turma_internet", "S"}, {"pais_res", "S"}, {"obs_tel_res", "S"}, {"obs_tel_com", "S"}, {"url_particular", "S"},
		{"url_profissional", "S"}, {"pispasep", "S"}, {"endcom_pais", "S"}, {"pessoa", "N"}, {"contrato_trabalho", "S"}, {"regime_trabalho", "S"},
		{"outra_faculdade", "S"}, {"primeiro_nome", "S"}, {"nome_meio", "S"}, {"sobrenome", "S"}, {"cod_lattes", "S"}, {"winusuario", "S"},
		{"dt_demissao", "D"},
	};

	/**
	 * Holds values in one map instead of fields, so executar can bind and read back by name in a
	 * loop; a key that was never set reads as null and is sent to the procedure as SQL NULL.
	 */
	public static class Params {
		/**
		 * Keys must be exactly the COLUNAS names, and each value's Java type must match that
		 * entry's kind (String for S, BigDecimal for N, java.util.Date for D), or the casts in
		 * executar and in these getters fail with ClassCastException.
		 */
		final Map<String, Object> valores = new HashMap<String, Object>();

		/**
		 * Reads whatever the procedure left in parameter 1 after execution; every parameter is
		 * registered as out, so a value set here before the call is also sent in.
		 */
		public String getErro() { return (String) valores.get("erro"); }
		public void setErro(String valor) { valores.put("erro", valor); }
		/**
		 * Numeric fields travel as BigDecimal both ways; after execution the value is the one
		 * CallableStatement.getBigDecimal returned, so its scale can differ from what was set.
		 */
		public BigDecimal getNum_func() { return (BigDecimal) valores.get("num_func"); }
		public void setNum_func(BigDecimal valor) { valores.put("num_func", valor); }
		public String getFaculdade() { return (String) valores.get("faculdade"); }
		public void setFaculdade(String valor) { valores.put("faculdade", valor); }
		public String getDepto() { return (String) valores.get("depto"); }
		public void setDepto(String valor) { valores.put("depto", valor); }
		public String getAtivo() { return (String) valores.get("ativo"); }
		public void setAtivo(String valor) { valores.put("ativo", valor); }
		public String getNome_compl() { return (String) valores.get("nome_compl"); }
		public void setNome_compl(String valor) { valores.put("nome_compl", valor); }
		public String getNome_abrev() { return (String) valores.get("nome_abrev"); }
		public void setNome_abrev(String valor) { valores.put("nome_abrev", valor); }
		public String getEndereco() { return (String) valores.get("endereco"); }
		public void setEndereco(String valor) { valores.put("endereco", valor); }
		public String getEnd_num() { return (String) valores.get("end_num"); }
		public void setEnd_num(String valor) { valores.put("end_num", valor); }
		public String getEnd_compl() { return (String) valores.get("end_compl"); }
		public void setEnd_compl(String valor) { valores.put("end_compl", valor); }
		public String getBairro() { return (String) valores.get("bairro"); }
		public void setBairro(String valor) { valores.put("bairro", valor); }
		public String getMunicipio() { return (String) valores.get("municipio"); }
		public void setMunicipio(String valor) { valores.put("municipio", valor); }
		public String getCep() { return (String) valores.get("cep"); }
		public void setCep(String valor) { valores.put("cep", valor); }
		public String getFone() { return (String) valores.get("fone"); }
		public void setFone(String valor) { valores.put("fone", valor); }
		public String getCpf() { return (String) valores.get("cpf"); }
		public void setCpf(String valor) { valores.put("cpf", valor); }
		public String getRg_tipo() { return (String) valores.get("rg_tipo"); }
		public void setRg_tipo(String valor) { valores.put("rg_tipo", valor); }
		public String getRg_num() { return (String) valores.get("rg_num"); }
		public void setRg_num(String valor) { valores.put("rg_num", valor); }
		public Date getRg_dtexp() { return (Date) valores.get("rg_dtexp"); }
		public void setRg_dtexp(Date valor) { valores.put("rg_dtexp", valor); }
		public String getRg_uf() { return (String) valores.get("rg_uf"); }
		public void setRg_uf(String valor) { valores.put("rg_uf", valor); }
		public String getRg_emissor() { return (String) valores.get("rg_emissor"); }
		public void setRg_emissor(String valor) { valores.put("rg_emissor", valor); }
		public String getEndcom() { return (String) valores.get("endcom"); }
		public void setEndcom(String valor) { valores.put("endcom", valor); }
		public String getEndcom_num() { return (String) valores.get("endcom_num"); }
		public void setEndcom_num(String valor) { valores.put("endcom_num", valor); }
		public String getEndcom_compl() { return (String) valores.get("endcom_compl"); }
		public void setEndcom_compl(String valor) { valores.put("endcom_compl", valor); }
		public String getEndcom_bairro() { return (String) valores.get("endcom_bairro"); }
		public void setEndcom_bairro(String valor) { valores.put("endcom_bairro", valor); }
		public String getEndcom_municipio() { return (String) valores.get("endcom_municipio"); }
		public void setEndcom_municipio(String valor) { valores.put("endcom_municipio", valor); }
		public String getEndcom_cep() { return (String) valores.get("endcom_cep"); }
		public void setEndcom_cep(String valor) { valores.put("endcom_cep", valor); }
		public String getFone_com() { return (String) valores.get("fone_com"); }
		public void setFone_com(String valor) { valores.put("fone_com", valor); }
		public BigDecimal getPerc_dedic_mens() { return (BigDecimal) valores.get("perc_dedic_mens"); }
		public void setPerc_dedic_mens(BigDecimal valor) { valores.put("perc_dedic_mens", valor); }
		public String getE_mail() { return (String) valores.get("e_mail"); }
		public void setE_mail(String valor) { valores.put("e_mail", valor); }
		public String getMailbox() { return (String) valores.get("mailbox"); }
		public void setMailbox(String valor) { valores.put("mailbox", valor); }
		public String getTitulacao() { return (String) valores.get("titulacao"); }
		public void setTitulacao(String valor) { valores.put("titulacao", valor); }
		public String getAtuacao_profis() { return (String) valores.get("atuacao_profis"); }
		public void setAtuacao_profis(String valor) { valores.put("atuacao_profis", valor); }
		public String getObs() { return (String) valores.get("obs"); }
		public void setObs(String valor) { valores.put("obs", valor); }
		public String getCprof_num() { return (String) valores.get("cprof_num"); }
		public void setCprof_num(String valor) { valores.put("cprof_num", valor); }
		public String getCprof_serie() { return (String) valores.get("cprof_serie"); }
		public void setCprof_serie(String valor) { valores.put("cprof_serie", valor); }
		public Date getCprof_dataexp() { return (Date) valores.get("cprof_dataexp"); }
		public void setCprof_dataexp(Date valor) { valores.put("cprof_dataexp", valor); }
		public String getCprof_uf() { return (String) valores.get("cprof_uf"); }
		public void setCprof_uf(String valor) { valores.put("cprof_uf", valor); }
		public String getHab_tac() { return (String) valores.get("hab_tac"); }
		public void setHab_tac(String valor) { valores.put("hab_tac", valor); }
		public String getSenha_dol() { return (String) valores.get("senha_dol"); }
		public void setSenha_dol(String valor) { valores.put("senha_dol", valor); }
		public String getCelular() { return (String) valores.get("celular"); }
		public void setCelular(String valor) { valores.put("celular", valor); }
		public String getFax_res() { return (String) valores.get("fax_res"); }
		public void setFax_res(String valor) { valores.put("fax_res", valor); }
		public String getFax_com() { return (String) valores.get("fax_com"); }
		public void setFax_com(String valor) { valores.put("fax_com", valor); }
		public String getNome_empresa() { return (String) valores.get("nome_empresa"); }
		public void setNome_empresa(String valor) { valores.put("nome_empresa", valor); }
		public String getE_mail_com() { return (String) valores.get("e_mail_com"); }
		public void setE_mail_com(String valor) { valores.put("e_mail_com", valor); }
		public BigDecimal getBanco() { return (BigDecimal) valores.get("banco"); }
		public void setBanco(BigDecimal valor) { valores.put("banco", valor); }
		public String getAgencia() { return (String) valores.get("agencia"); }
		public void setAgencia(String valor) { valores.put("agencia", valor); }
		public String getConta_banco() { return (String) valores.get("conta_banco"); }
		public void setConta_banco(String valor) { valores.put("conta_banco", valor); }
		public String getTipo_pessoa() { return (String) valores.get("tipo_pessoa"); }
		public void setTipo_pessoa(String valor) { valores.put("tipo_pessoa", valor); }
		public String getRazao_social() { return (String) valores.get("razao_social"); }
		public void setRazao_social(String valor) { valores.put("razao_social", valor); }
		public String getEndemp() { return (String) valores.get("endemp"); }
		public void setEndemp(String valor) { valores.put("endemp", valor); }
		public String getEndemp_num() { return (String) valores.get("endemp_num"); }
		public void setEndemp_num(String valor) { valores.put("endemp_num", valor); }
		public String getEndemp_compl() { return (String) valores.get("endemp_compl"); }
		public void setEndemp_compl(String valor) { valores.put("endemp_compl", valor); }
		public String getEndemp_bairro() { return (String) valores.get("endemp_bairro"); }
		public void setEndemp_bairro(String valor) { valores.put("endemp_bairro", valor); }
		public String getEndemp_municipio() { return (String) valores.get("endemp_municipio"); }
		public void setEndemp_municipio(String valor) { valores.put("endemp_municipio", valor); }
		public String getEndemp_cep() { return (String) valores.get("endemp_cep"); }
		public void setEndemp_cep(String valor) { valores.put("endemp_cep", valor); }
		public String getFone_emp() { return (String) valores.get("fone_emp"); }
		public void setFone_emp(String valor) { valores.put("fone_emp", valor); }
		public String getFax_emp() { return (String) valores.get("fax_emp"); }
		public void setFax_emp(String valor) { valores.put("fax_emp", valor); }
		public String getE_mail_emp() { return (String) valores.get("e_mail_emp"); }
		public void setE_mail_emp(String valor) { valores.put("e_mail_emp", valor); }
		public String getCgc_emp() { return (String) valores.get("cgc_emp"); }
		public void setCgc_emp(String valor) { valores.put("cgc_emp", valor); }
		public Date getDt_habilit_dol() { return (Date) valores.get("dt_habilit_dol"); }
		public void setDt_habilit_dol(Date valor) { valores.put("dt_habilit_dol", valor); }
		public String getCategoria() { return (String) valores.get("categoria"); }
		public void setCategoria(String valor) { valores.put("categoria", valor); }
		public String getRe() { return (String) valores.get("re"); }
		public void setRe(String valor) { valores.put("re", valor); }
		public Date getDt_admissao() { return (Date) valores.get("dt_admissao"); }
		public void setDt_admissao(Date valor) { valores.put("dt_admissao", valor); }
		public Date getDt_nasc() { return (Date) valores.get("dt_nasc"); }
		public void setDt_nasc(Date valor) { valores.put("dt_nasc", valor); }
		public String getSexo() { return (String) valores.get("sexo"); }
		public void setSexo(String valor) { valores.put("sexo", valor); }
		public String getEst_civil() { return (String) valores.get("est_civil"); }
		public void setEst_civil(String valor) { valores.put("est_civil", valor); }
		public Date getDt_ult_titulo() { return (Date) valores.get("dt_ult_titulo"); }
		public void setDt_ult_titulo(Date valor) { valores.put("dt_ult_titulo", valor); }
		public String getFechar_turma_internet() { return (String) valores.get("fechar_turma_internet"); }
		public void setFechar_turma_internet(String valor) { valores.put("fechar_turma_internet", valor); }
		public String getPais_res() { return (String) valores.get("pais_res"); }
		public void setPais_res(String valor) { valores.put("pais_res", valor); }
		public String getObs_tel_res() { return (String) valores.get("obs_tel_res"); }
		public void setObs_tel_res(String valor) { valores.put("obs_tel_res", valor); }
		public String getObs_tel_com() { return (String) valores.get("obs_tel_com"); }
		public void setObs_tel_com(String valor) { valores.put("obs_tel_com", valor); }
		public String getUrl_particular() { return (String) valores.get("url_particular"); }
		public void setUrl_particular(String valor) { valores.put("url_particular", valor); }
		public String getUrl_profissional() { return (String) valores.get("url_profissional"); }
		public void setUrl_profissional(String valor) { valores.put("url_profissional", valor); }
		public String getPispasep() { return (String) valores.get("pispasep"); }
		public void setPispasep(String valor) { valores.put("pispasep", valor); }
		public String getEndcom_pais() { return (String) valores.get("endcom_pais"); }
		public void setEndcom_pais(String valor) { valores.put("endcom_pais", valor); }
		public BigDecimal getPessoa() { return (BigDecimal) valores.get("pessoa"); }
		public void setPessoa(BigDecimal valor) { valores.put("pessoa", valor); }
		public String getContrato_trabalho() { return (String) valores.get("contrato_trabalho"); }
		public void setContrato_trabalho(String valor) { valores.put("contrato_trabalho", valor); }
		public String getRegime_trabalho() { return (String) valores.get("regime_trabalho"); }
		public void setRegime_trabalho(String valor) { valores.put("regime_trabalho", valor); }
		public String getOutra_faculdade() { return (String) valores.get("outra_faculdade"); }
		public void setOutra_faculdade(String valor) { valores.put("outra_faculdade", valor); }
		public String getPrimeiro_nome() { return (String) valores.get("primeiro_nome"); }
		public void setPrimeiro_nome(String valor) { valores.put("primeiro_nome", valor); }
		public String getNome_meio() { return (String) valores.get("nome_meio"); }
		public void setNome_meio(String valor) { valores.put("nome_meio", valor); }
		public String getSobrenome() { return (String) valores.get("sobrenome"); }
		public void setSobrenome(String valor) { valores.put("sobrenome", valor); }
		public String getCod_lattes() { return (String) valores.get("cod_lattes"); }
		public void setCod_lattes(String valor) { valores.put("cod_lattes", valor); }
		public String getWinusuario() { return (String) valores.get("winusuario"); }
		public void setWinusuario(String valor) { valores.put("winusuario", valor); }
		public Date getDt_demissao() { return (Date) valores.get("dt_demissao"); }
		public void setDt_demissao(Date valor) { valores.put("dt_demissao", valor); }
	}

	/**
	 * Runs A_APRI_LY_DOCENTE; on return every field of pars holds the procedure's output,
	 * including fields the caller left unset.
	 */
	public static void execute(Repositorio rep, Params pars) {
		executar(rep, pars, "A_APRI_LY_DOCENTE");
	}

	/**
	 * Shared by the package's other teacher wrappers, with procedimento as the only thing that
	 * varies; it must name a procedure taking exactly COLUNAS.length parameters in COLUNAS order,
	 * since both the call string and the positions come from that array.
	 */
	static void executar(Repositorio rep, Params pars, String procedimento) {
		// These checks sit outside the try, so anything they throw propagates as is rather than
		// through the SQLException handling below.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		// Builds one marker per COLUNAS entry: "?" plus ",?" for indexes 1 through 84 gives 85
		// markers for 85 entries, and starting the loop at 1 avoids a leading comma.
		StringBuilder marcadores = new StringBuilder("?");
		for (int i = 1; i < COLUNAS.length; i++) {
			marcadores.append(",?");
		}
		CallableStatement stmt = null;
		try {
			// procedimento is concatenated into the JDBC call escape as is, so it must be a bare
			// procedure name; both callers here pass fixed literals.
			stmt = rep.createStoredProcedure("{call " + procedimento + "(" + marcadores + ")}");
			// Position i + 1 sends index 0 (erro) to parameter 1 and index 84 (dt_demissao) to
			// parameter 85; reordering COLUNAS changes which procedure argument each value
			// reaches.
			for (int i = 0; i < COLUNAS.length; i++) {
				Object valor = pars.valores.get(COLUNAS[i][0]);
				// The kind picks the setter: S binds a String, N binds a BigDecimal, and any other
				// code falls to the date branch, so a new kind added to COLUNAS without its own
				// branch here would be cast to Date.
				if ("S".equals(COLUNAS[i][1])) {
					stmt.setString(i + 1, (String) valor);
				} else if ("N".equals(COLUNAS[i][1])) {
					stmt.setBigDecimal(i + 1, (BigDecimal) valor);
				} else {
					// A java.util.Date is sent as a Timestamp built from its milliseconds, which
					// keeps the time of day; null is passed on as SQL NULL instead of being
					// dereferenced.
					stmt.setTimestamp(i + 1, valor == null ? null : new Timestamp(((Date) valor).getTime()));
				}
				if (true) {
					// Registers every parameter as out, with the SQL type matching its kind
					// (VARCHAR, NUMERIC or TIMESTAMP); this is what lets the procedure change any
					// field, and the type must agree with the getter used after execute.
					stmt.registerOutParameter(i + 1, "S".equals(COLUNAS[i][1]) ? Types.VARCHAR : "N".equals(COLUNAS[i][1]) ? Types.NUMERIC : Types.TIMESTAMP);
				}
			}
			// The procedure sees all 85 inputs at once; pars is not touched again until this
			// returns without an SQLException.
			stmt.execute();
			// Copies each out value back under its COLUNAS name, replacing the caller's input, so
			// a parameter the procedure sets to NULL becomes null in the map; an SQLException
			// partway through this loop leaves the earlier entries already replaced.
			for (int i = 0; i < COLUNAS.length; i++) {
				if (true) {
					// A D entry comes back as java.sql.Timestamp, which extends java.util.Date, so
					// the Date getters of Params can still cast it.
					Object valor = "S".equals(COLUNAS[i][1]) ? stmt.getString(i + 1) : "N".equals(COLUNAS[i][1]) ? stmt.getBigDecimal(i + 1) : stmt.getTimestamp(i + 1);
					pars.valores.put(COLUNAS[i][0], valor);
				}
			}
			stmt.close();
		} catch (SQLException e) {
			// An SQLException from creating, binding, executing or reading back is rethrown as
			// TechneApplicationException carrying only its message; executar declares no throws
			// clause, so that exception is unchecked.
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// Runs on both success and failure; stmt is still null only when createStoredProcedure
			// itself threw, and then there is nothing to close.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// Under Java's finally rules, an exception thrown here replaces one already
					// propagating from the catch above; unlike that catch, it keeps the
					// SQLException as its cause.
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
