/*
 * Calls the database procedure A_apou_ly_pessoa through a CallableStatement whose shape comes
 * entirely from the COLUNAS table. Callers fill a Params through its setters, which store each
 * value in one map under the column name, or under "old" plus that name for the before-update
 * value. execute builds the placeholder list, walks COLUNAS twice (old pass, then new pass) to
 * bind values by position with the JDBC setter matching each column's kind, runs the call, and
 * copies the returned erro text back into the same Params. The row order in COLUNAS therefore
 * fixes every parameter position, and map keys must equal column names exactly to be sent.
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
 * Wrapper for the EP procedure A_apou_ly_pessoa run after a LY_PESSOA update: parameter 1 is the in/out
 * erro text, then every column of the table in table order with its old value, then again with its
 * new value (1 + 2n parameters). Values not set go as null.
 */
public class A_apou_ly_pessoa {

	/** Columns in table order: name and kind (S text, N number, D date). */
	private static final String[][] COLUNAS = {
		{"pessoa", "N"}, {"hab_tac", "S"}, {"nome_compl", "S"}, {"nome_abrev", "S"}, {"dt_nasc", "D"}, {"municipio_nasc", "S"},
		{"pais_nasc", "S"}, {"nacionalidade", "S"}, {"nome_pai", "S"}, {"nome_mae", "S"}, {"sexo", "S"}, {"est_civil", "S"},
		{"end_correto", "S"}, {"endereco", "S"}, {"end_num", "S"}, {"end_compl", "S"}, {"bairro", "S"}, {"end_municipio", "S"},
		{"cep", "S"}, {"fone", "S"}, {"profissao", "S"}, {"nome_empresa", "S"}, {"cargo", "S"}, {"endcom", "S"},
		{"endcom_num", "S"}, {"endcom_compl", "S"}, {"endcom_bairro", "S"}, {"endcom_municipio", "S"}, {"endcom_cep", "S"}, {"fone_com", "S"},
		{"fax", "S"}, {"rg_num", "S"}, {"rg_tipo", "S"}, {"rg_emissor", "S"}, {"rg_uf", "S"}, {"rg_dtexp", "D"},
		{"cpf", "S"}, {"alist_num", "S"}, {"alist_serie", "S"}, {"alist_rm", "S"}, {"alist_csm", "S"}, {"alist_dtexp", "D"},
		{"cr_num", "S"}, {"cr_cat", "S"}, {"cr_serie", "S"}, {"cr_rm", "S"}, {"cr_csm", "S"}, {"cr_dtexp", "D"},
		{"teleitor_num", "S"}, {"teleitor_zona", "S"}, {"teleitor_secao", "S"}, {"teleitor_dtexp", "D"}, {"cprof_num", "S"}, {"cprof_serie", "S"},
		{"cprof_uf", "S"}, {"cprof_dtexp", "D"}, {"e_mail", "S"}, {"mailbox", "S"}, {"hab_tac_data", "D"}, {"obs", "S"},
		{"senha_tac", "S"}, {"dt_falecimento", "D"}, {"resp_nome_compl", "S"}, {"resp_municipio_nasc", "S"}, {"resp_nacionalidade", "S"}, {"resp_sexo", "S"},
		{"resp_est_civil", "S"}, {"resp_endereco", "S"}, {"resp_end_num", "S"}, {"resp_end_compl", "S"}, {"resp_bairro", "S"}, {"resp_end_municipio", "S"},
		{"resp_cep", "S"}, {"resp_fone", "S"}, {"resp_rg_num", "S"}, {"resp_rg_tipo", "S"}, {"resp_rg_emissor", "S"}, {"resp_rg_uf", "S"},
		{"resp_cpf", "S"}, {"celular", "S"}, {"fax_res", "S"}, {"e_mail_com", "S"}, {"e_mail_interno", "S"}, {"nome_conjuge", "S"},
		{"obs_tel_res", "S"}, {"obs_tel_com", "S"}, {"divida_biblio", "S"}, {"necessidade_especial", "S"}, {"num_func", "N"}, {"resp_senha", "S"},
		{"teleitor_mun", "S"}, {"end_pais", "S"}, {"endcom_pais", "S"}, {"resp_end_pais", "S"}, {"renda_mensal", "N"}, {"cor_raca", "S"},
		{"area_prof", "S"}, {"especializacao", "S"}, {"cert_nasc_num", "S"}, {"cert_nasc_folha", "S"}, {"cert_nasc_livro", "S"}, {"cert_nasc_emissao", "D"},
		{"cert_nasc_cartorio_uf", "S"}, {"cert_nasc_cartorio_exped", "S"}, {"fone_recados", "S"}, {"autoriza_envio_mail", "S"}, {"conselho_regional", "S"}, {"permiteacescadsemsenha", "S"},
		{"passaporte", "S"}, {"permite_usar_imagem", "S"}, {"formacao_pai", "S"}, {"formacao_mae", "S"}, {"depto_com", "S"}, {"winusuario", "S"},
		{"renda_familiar", "N"}, {"id_censo", "S"}, {"nr_regua", "S"}, {"senha_alterada", "S"}, {"tipo_sanguineo", "S"}, {"etnia", "S"},
		{"credo", "S"}, {"qt_filhos", "N"}, {"pre_nome_social", "S"}, {"stamp_atualizacao", "D"}, {"ddd_fone", "S"}, {"ddd_fone_comercial", "S"},
		{"ddd_fone_celular", "S"}, {"ddd_fone_recado", "S"}, {"ddd_resp_fone", "S"}, {"obs_fax_res", "S"}, {"obs_fax", "S"}, {"obs_cel", "S"},
		{"obs_tel_rec", "S"}, {"resp_fone_obs", "S"}, {"resp_rg_dtexp", "S"}, {"cert_nasc_matricula", "S"}, {"contribui_renda", "S"}, {"resp_e_mail", "S"},
		{"ddd_fax_res", "S"}, {"latitude", "S"}, {"longitude", "S"}, {"nome_social", "S"},
	};

	/**
	 * Holds the arguments for one call. erro is both sent and overwritten by execute, while every
	 * column value lives in valores, so the same object is read after execute for the procedure's
	 * error text.
	 */
	public static class Params {
		/**
		 * Parameter 1 of the call: the value held before execute is sent in, and after execute
		 * this field holds whatever the procedure returned there, replacing the caller's value.
		 */
		private String erro;
		/**
		 * Keyed by the lowercase column name, or "old" plus that name with no separator. execute
		 * reads it only by keys built from COLUNAS, so a key not formed that way is stored but
		 * never bound. Calling the same setter twice keeps only the last value.
		 */
		private final Map<String, Object> valores = new HashMap<String, Object>();

		/**
		 * Meaningful after execute, when it holds the output of parameter 1; before that it
		 * returns what the caller set, possibly null.
		 */
		public String getErro() {
			return erro;
		}

		/**
		 * Callers use this to pass an input value; execute also calls it to store the procedure's
		 * output.
		 */
		public void setErro(String erro) {
			this.erro = erro;
		}

		/**
		 * New-value setters store under the bare column name, which execute reads in its second
		 * pass, after all old values. Setter call order does not matter: positions come only from
		 * COLUNAS, and these setters are alphabetical, not in column order. Each setter's Java
		 * type must match the kind in COLUNAS because execute casts by kind; a text column takes a
		 * String.
		 */
		public void setAlist_csm(String valor) { valores.put("alist_csm", valor); }
		/**
		 * Date setters feed D columns; execute builds a Timestamp from the Date's millisecond
		 * value, so the time of day travels with the date.
		 */
		public void setAlist_dtexp(Date valor) { valores.put("alist_dtexp", valor); }
		public void setAlist_num(String valor) { valores.put("alist_num", valor); }
		public void setAlist_rm(String valor) { valores.put("alist_rm", valor); }
		public void setAlist_serie(String valor) { valores.put("alist_serie", valor); }
		public void setArea_prof(String valor) { valores.put("area_prof", valor); }
		public void setAutoriza_envio_mail(String valor) { valores.put("autoriza_envio_mail", valor); }
		public void setBairro(String valor) { valores.put("bairro", valor); }
		public void setCargo(String valor) { valores.put("cargo", valor); }
		public void setCelular(String valor) { valores.put("celular", valor); }
		public void setCep(String valor) { valores.put("cep", valor); }
		public void setCert_nasc_cartorio_exped(String valor) { valores.put("cert_nasc_cartorio_exped", valor); }
		public void setCert_nasc_cartorio_uf(String valor) { valores.put("cert_nasc_cartorio_uf", valor); }
		public void setCert_nasc_emissao(Date valor) { valores.put("cert_nasc_emissao", valor); }
		public void setCert_nasc_folha(String valor) { valores.put("cert_nasc_folha", valor); }
		public void setCert_nasc_livro(String valor) { valores.put("cert_nasc_livro", valor); }
		public void setCert_nasc_num(String valor) { valores.put("cert_nasc_num", valor); }
		public void setConselho_regional(String valor) { valores.put("conselho_regional", valor); }
		public void setCor_raca(String valor) { valores.put("cor_raca", valor); }
		public void setCpf(String valor) { valores.put("cpf", valor); }
		public void setCprof_dtexp(Date valor) { valores.put("cprof_dtexp", valor); }
		public void setCprof_num(String valor) { valores.put("cprof_num", valor); }
		public void setCprof_serie(String valor) { valores.put("cprof_serie", valor); }
		public void setCprof_uf(String valor) { valores.put("cprof_uf", valor); }
		public void setCr_cat(String valor) { valores.put("cr_cat", valor); }
		public void setCr_csm(String valor) { valores.put("cr_csm", valor); }
		public void setCr_dtexp(Date valor) { valores.put("cr_dtexp", valor); }
		public void setCr_num(String valor) { valores.put("cr_num", valor); }
		public void setCr_rm(String valor) { valores.put("cr_rm", valor); }
		public void setCr_serie(String valor) { valores.put("cr_serie", valor); }
		public void setDepto_com(String valor) { valores.put("depto_com", valor); }
		public void setDivida_biblio(String valor) { valores.put("divida_biblio", valor); }
		public void setDt_falecimento(Date valor) { valores.put("dt_falecimento", valor); }
		/**
		 * dt_nasc is fifth in COLUNAS (index 4), so this new value binds at position n+6 and the
		 * old one at position 6, where n is the number of columns.
		 */
		public void setDt_nasc(Date valor) { valores.put("dt_nasc", valor); }
		public void setE_mail(String valor) { valores.put("e_mail", valor); }
		public void setE_mail_com(String valor) { valores.put("e_mail_com", valor); }
		public void setE_mail_interno(String valor) { valores.put("e_mail_interno", valor); }
		public void setEnd_compl(String valor) { valores.put("end_compl", valor); }
		public void setEnd_correto(String valor) { valores.put("end_correto", valor); }
		public void setEnd_municipio(String valor) { valores.put("end_municipio", valor); }
		public void setEnd_num(String valor) { valores.put("end_num", valor); }
		public void setEnd_pais(String valor) { valores.put("end_pais", valor); }
		public void setEndcom(String valor) { valores.put("endcom", valor); }
		public void setEndcom_bairro(String valor) { valores.put("endcom_bairro", valor); }
		public void setEndcom_cep(String valor) { valores.put("endcom_cep", valor); }
		public void setEndcom_compl(String valor) { valores.put("endcom_compl", valor); }
		public void setEndcom_municipio(String valor) { valores.put("endcom_municipio", valor); }
		public void setEndcom_num(String valor) { valores.put("endcom_num", valor); }
		public void setEndcom_pais(String valor) { valores.put("endcom_pais", valor); }
		public void setEndereco(String valor) { valores.put("endereco", valor); }
		public void setEspecializacao(String valor) { valores.put("especializacao", valor); }
		public void setEst_civil(String valor) { valores.put("est_civil", valor); }
		public void setFax(String valor) { valores.put("fax", valor); }
		public void setFax_res(String valor) { valores.put("fax_res", valor); }
		public void setFone(String valor) { valores.put("fone", valor); }
		public void setFone_com(String valor) { valores.put("fone_com", valor); }
		public void setFone_recados(String valor) { valores.put("fone_recados", valor); }
		public void setFormacao_mae(String valor) { valores.put("formacao_mae", valor); }
		public void setFormacao_pai(String valor) { valores.put("formacao_pai", valor); }
		/**
		 * hab_tac is second in COLUNAS (index 1), so this value goes to position n+3, while
		 * setOldhab_tac's value goes to position 3.
		 */
		public void setHab_tac(String valor) { valores.put("hab_tac", valor); }
		public void setHab_tac_data(Date valor) { valores.put("hab_tac_data", valor); }
		public void setId_censo(String valor) { valores.put("id_censo", valor); }
		public void setMailbox(String valor) { valores.put("mailbox", valor); }
		public void setMunicipio_nasc(String valor) { valores.put("municipio_nasc", valor); }
		public void setNacionalidade(String valor) { valores.put("nacionalidade", valor); }
		public void setNecessidade_especial(String valor) { valores.put("necessidade_especial", valor); }
		public void setNome_abrev(String valor) { valores.put("nome_abrev", valor); }
		public void setNome_compl(String valor) { valores.put("nome_compl", valor); }
		public void setNome_conjuge(String valor) { valores.put("nome_conjuge", valor); }
		public void setNome_empresa(String valor) { valores.put("nome_empresa", valor); }
		public void setNome_mae(String valor) { valores.put("nome_mae", valor); }
		public void setNome_pai(String valor) { valores.put("nome_pai", valor); }
		public void setNr_regua(String valor) { valores.put("nr_regua", valor); }
		/**
		 * BigDecimal setters feed N columns, which execute binds with setBigDecimal after casting
		 * to BigDecimal.
		 */
		public void setNum_func(BigDecimal valor) { valores.put("num_func", valor); }
		public void setObs(String valor) { valores.put("obs", valor); }
		public void setObs_tel_com(String valor) { valores.put("obs_tel_com", valor); }
		public void setObs_tel_res(String valor) { valores.put("obs_tel_res", valor); }
		/**
		 * Old-value setters join "old" and the column name with no separator, e.g. "oldalist_csm";
		 * execute builds the same key as "old" + coluna[0] in its first pass, so these values land
		 * in positions 2 to n+1.
		 */
		public void setOldalist_csm(String valor) { valores.put("oldalist_csm", valor); }
		public void setOldalist_dtexp(Date valor) { valores.put("oldalist_dtexp", valor); }
		public void setOldalist_num(String valor) { valores.put("oldalist_num", valor); }
		public void setOldalist_rm(String valor) { valores.put("oldalist_rm", valor); }
		public void setOldalist_serie(String valor) { valores.put("oldalist_serie", valor); }
		public void setOldarea_prof(String valor) { valores.put("oldarea_prof", valor); }
		public void setOldautoriza_envio_mail(String valor) { valores.put("oldautoriza_envio_mail", valor); }
		public void setOldbairro(String valor) { valores.put("oldbairro", valor); }
		public void setOldcargo(String valor) { valores.put("oldcargo", valor); }
		public void setOldcelular(String valor) { valores.put("oldcelular", valor); }
		public void setOldcep(String valor) { valores.put("oldcep", valor); }
		public void setOldcert_nasc_cartorio_exped(String valor) { valores.put("oldcert_nasc_cartorio_exped", valor); }
		public void setOldcert_nasc_cartorio_uf(String valor) { valores.put("oldcert_nasc_cartorio_uf", valor); }
		public void setOldcert_nasc_emissao(Date valor) { valores.put("oldcert_nasc_emissao", valor); }
		public void setOldcert_nasc_folha(String valor) { valores.put("oldcert_nasc_folha", valor); }
		public void setOldcert_nasc_livro(String valor) { valores.put("oldcert_nasc_livro", valor); }
		public void setOldcert_nasc_num(String valor) { valores.put("oldcert_nasc_num", valor); }
		public void setOldconselho_regional(String valor) { valores.put("oldconselho_regional", valor); }
		public void setOldcor_raca(String valor) { valores.put("oldcor_raca", valor); }
		public void setOldcpf(String valor) { valores.put("oldcpf", valor); }
		public void setOldcprof_dtexp(Date valor) { valores.put("oldcprof_dtexp", valor); }
		public void setOldcprof_num(String valor) { valores.put("oldcprof_num", valor); }
		public void setOldcprof_serie(String valor) { valores.put("oldcprof_serie", valor); }
		public void setOldcprof_uf(String valor) { valores.put("oldcprof_uf", valor); }
		public void setOldcr_cat(String valor) { valores.put("oldcr_cat", valor); }
		public void setOldcr_csm(String valor) { valores.put("oldcr_csm", valor); }
		public void setOldcr_dtexp(Date valor) { valores.put("oldcr_dtexp", valor); }
		public void setOldcr_num(String valor) { valores.put("oldcr_num", valor); }
		public void setOldcr_rm(String valor) { valores.put("oldcr_rm", valor); }
		public void setOldcr_serie(String valor) { valores.put("oldcr_serie", valor); }
		public void setOlddepto_com(String valor) { valores.put("olddepto_com", valor); }
		public void setOlddivida_biblio(String valor) { valores.put("olddivida_biblio", valor); }
		public void setOlddt_falecimento(Date valor) { valores.put("olddt_falecimento", valor); }
		/**
		 * Old birth date: index 4 in COLUNAS plus 2 gives position 6, in the first pass.
		 */
		public void setOlddt_nasc(Date valor) { valores.put("olddt_nasc", valor); }
		public void setOlde_mail(String valor) { valores.put("olde_mail", valor); }
		public void setOlde_mail_com(String valor) { valores.put("olde_mail_com", valor); }
		public void setOlde_mail_interno(String valor) { valores.put("olde_mail_interno", valor); }
		public void setOldend_compl(String valor) { valores.put("oldend_compl", valor); }
		public void setOldend_correto(String valor) { valores.put("oldend_correto", valor); }
		public void setOldend_municipio(String valor) { valores.put("oldend_municipio", valor); }
		public void setOldend_num(String valor) { valores.put("oldend_num", valor); }
		public void setOldend_pais(String valor) { valores.put("oldend_pais", valor); }
		public void setOldendcom(String valor) { valores.put("oldendcom", valor); }
		public void setOldendcom_bairro(String valor) { valores.put("oldendcom_bairro", valor); }
		public void setOldendcom_cep(String valor) { valores.put("oldendcom_cep", valor); }
		public void setOldendcom_compl(String valor) { valores.put("oldendcom_compl", valor); }
		public void setOldendcom_municipio(String valor) { valores.put("oldendcom_municipio", valor); }
		public void setOldendcom_num(String valor) { valores.put("oldendcom_num", valor); }
		public void setOldendcom_pais(String valor) { valores.put("oldendcom_pais", valor); }
		public void setOldendereco(String valor) { valores.put("oldendereco", valor); }
		public void setOldespecializacao(String valor) { valores.put("oldespecializacao", valor); }
		public void setOldest_civil(String valor) { valores.put("oldest_civil", valor); }
		public void setOldfax(String valor) { valores.put("oldfax", valor); }
		public void setOldfax_res(String valor) { valores.put("oldfax_res", valor); }
		public void setOldfone(String valor) { valores.put("oldfone", valor); }
		public void setOldfone_com(String valor) { valores.put("oldfone_com", valor); }
		public void setOldfone_recados(String valor) { valores.put("oldfone_recados", valor); }
		public void setOldformacao_mae(String valor) { valores.put("oldformacao_mae", valor); }
		public void setOldformacao_pai(String valor) { valores.put("oldformacao_pai", valor); }
		/**
		 * Old value of the second column, bound at position 3, right after oldpessoa.
		 */
		public void setOldhab_tac(String valor) { valores.put("oldhab_tac", valor); }
		public void setOldhab_tac_data(Date valor) { valores.put("oldhab_tac_data", valor); }
		public void setOldid_censo(String valor) { valores.put("oldid_censo", valor); }
		public void setOldmailbox(String valor) { valores.put("oldmailbox", valor); }
		public void setOldmunicipio_nasc(String valor) { valores.put("oldmunicipio_nasc", valor); }
		public void setOldnacionalidade(String valor) { valores.put("oldnacionalidade", valor); }
		public void setOldnecessidade_especial(String valor) { valores.put("oldnecessidade_especial", valor); }
		public void setOldnome_abrev(String valor) { valores.put("oldnome_abrev", valor); }
		public void setOldnome_compl(String valor) { valores.put("oldnome_compl", valor); }
		public void setOldnome_conjuge(String valor) { valores.put("oldnome_conjuge", valor); }
		public void setOldnome_empresa(String valor) { valores.put("oldnome_empresa", valor); }
		public void setOldnome_mae(String valor) { valores.put("oldnome_mae", valor); }
		public void setOldnome_pai(String valor) { valores.put("oldnome_pai", valor); }
		public void setOldnr_regua(String valor) { valores.put("oldnr_regua", valor); }
		public void setOldnum_func(BigDecimal valor) { valores.put("oldnum_func", valor); }
		public void setOldobs(String valor) { valores.put("oldobs", valor); }
		public void setOldobs_tel_com(String valor) { valores.put("oldobs_tel_com", valor); }
		public void setOldobs_tel_res(String valor) { valores.put("oldobs_tel_res", valor); }
		public void setOldpais_nasc(String valor) { valores.put("oldpais_nasc", valor); }
		public void setOldpassaporte(String valor) { valores.put("oldpassaporte", valor); }
		public void setOldpermite_usar_imagem(String valor) { valores.put("oldpermite_usar_imagem", valor); }
		public void setOldpermiteacescadsemsenha(String valor) { valores.put("oldpermiteacescadsemsenha", valor); }
		/**
		 * pessoa is first in COLUNAS, so its old value takes position 2, the first slot after
		 * erro.
		 */
		public void setOldpessoa(BigDecimal valor) { valores.put("oldpessoa", valor); }
		public void setOldprofissao(String valor) { valores.put("oldprofissao", valor); }
		public void setOldrenda_familiar(BigDecimal valor) { valores.put("oldrenda_familiar", valor); }
		public void setOldrenda_mensal(BigDecimal valor) { valores.put("oldrenda_mensal", valor); }
		public void setOldresp_bairro(String valor) { valores.put("oldresp_bairro", valor); }
		public void setOldresp_cep(String valor) { valores.put("oldresp_cep", valor); }
		public void setOldresp_cpf(String valor) { valores.put("oldresp_cpf", valor); }
		public void setOldresp_end_compl(String valor) { valores.put("oldresp_end_compl", valor); }
		public void setOldresp_end_municipio(String valor) { valores.put("oldresp_end_municipio", valor); }
		public void setOldresp_end_num(String valor) { valores.put("oldresp_end_num", valor); }
		public void setOldresp_end_pais(String valor) { valores.put("oldresp_end_pais", valor); }
		public void setOldresp_endereco(String valor) { valores.put("oldresp_endereco", valor); }
		public void setOldresp_est_civil(String valor) { valores.put("oldresp_est_civil", valor); }
		public void setOldresp_fone(String valor) { valores.put("oldresp_fone", valor); }
		public void setOldresp_municipio_nasc(String valor) { valores.put("oldresp_municipio_nasc", valor); }
		public void setOldresp_nacionalidade(String valor) { valores.put("oldresp_nacionalidade", valor); }
		public void setOldresp_nome_compl(String valor) { valores.put("oldresp_nome_compl", valor); }
		public void setOldresp_rg_emissor(String valor) { valores.put("oldresp_rg_emissor", valor); }
		public void setOldresp_rg_num(String valor) { valores.put("oldresp_rg_num", valor); }
		public void setOldresp_rg_tipo(String valor) { valores.put("oldresp_rg_tipo", valor); }
		public void setOldresp_rg_uf(String valor) { valores.put("oldresp_rg_uf", valor); }
		public void setOldresp_senha(String valor) { valores.put("oldresp_senha", valor); }
		public void setOldresp_sexo(String valor) { valores.put("oldresp_sexo", valor); }
		/**
		 * rg_dtexp is a D column, so this Date is converted to a Timestamp like every other date.
		 */
		public void setOldrg_dtexp(Date valor) { valores.put("oldrg_dtexp", valor); }
		public void setOldrg_emissor(String valor) { valores.put("oldrg_emissor", valor); }
		public void setOldrg_num(String valor) { valores.put("oldrg_num", valor); }
		public void setOldrg_tipo(String valor) { valores.put("oldrg_tipo", valor); }
		public void setOldrg_uf(String valor) { valores.put("oldrg_uf", valor); }
		public void setOldsenha_alterada(String valor) { valores.put("oldsenha_alterada", valor); }
		public void setOldsexo(String valor) { valores.put("oldsexo", valor); }
		public void setOldteleitor_dtexp(Date valor) { valores.put("oldteleitor_dtexp", valor); }
		public void setOldteleitor_mun(String valor) { valores.put("oldteleitor_mun", valor); }
		public void setOldteleitor_num(String valor) { valores.put("oldteleitor_num", valor); }
		public void setOldteleitor_secao(String valor) { valores.put("oldteleitor_secao", valor); }
		public void setOldteleitor_zona(String valor) { valores.put("oldteleitor_zona", valor); }
		public void setOldwinusuario(String valor) { valores.put("oldwinusuario", valor); }
		public void setPais_nasc(String valor) { valores.put("pais_nasc", valor); }
		public void setPassaporte(String valor) { valores.put("passaporte", valor); }
		public void setPermite_usar_imagem(String valor) { valores.put("permite_usar_imagem", valor); }
		public void setPermiteacescadsemsenha(String valor) { valores.put("permiteacescadsemsenha", valor); }
		/**
		 * The new pessoa value takes position n+2, the first slot of the second pass, directly
		 * after the last old value.
		 */
		public void setPessoa(BigDecimal valor) { valores.put("pessoa", valor); }
		public void setProfissao(String valor) { valores.put("profissao", valor); }
		/**
		 * renda_familiar is an N column; a BigDecimal here matches the cast in execute.
		 */
		public void setRenda_familiar(BigDecimal valor) { valores.put("renda_familiar", valor); }
		public void setRenda_mensal(BigDecimal valor) { valores.put("renda_mensal", valor); }
		public void setResp_bairro(String valor) { valores.put("resp_bairro", valor); }
		public void setResp_cep(String valor) { valores.put("resp_cep", valor); }
		public void setResp_cpf(String valor) { valores.put("resp_cpf", valor); }
		public void setResp_end_compl(String valor) { valores.put("resp_end_compl", valor); }
		public void setResp_end_municipio(String valor) { valores.put("resp_end_municipio", valor); }
		public void setResp_end_num(String valor) { valores.put("resp_end_num", valor); }
		public void setResp_end_pais(String valor) { valores.put("resp_end_pais", valor); }
		public void setResp_endereco(String valor) { valores.put("resp_endereco", valor); }
		public void setResp_est_civil(String valor) { valores.put("resp_est_civil", valor); }
		public void setResp_fone(String valor) { valores.put("resp_fone", valor); }
		public void setResp_municipio_nasc(String valor) { valores.put("resp_municipio_nasc", valor); }
		public void setResp_nacionalidade(String valor) { valores.put("resp_nacionalidade", valor); }
		public void setResp_nome_compl(String valor) { valores.put("resp_nome_compl", valor); }
		public void setResp_rg_emissor(String valor) { valores.put("resp_rg_emissor", valor); }
		public void setResp_rg_num(String valor) { valores.put("resp_rg_num", valor); }
		public void setResp_rg_tipo(String valor) { valores.put("resp_rg_tipo", valor); }
		public void setResp_rg_uf(String valor) { valores.put("resp_rg_uf", valor); }
		public void setResp_senha(String valor) { valores.put("resp_senha", valor); }
		public void setResp_sexo(String valor) { valores.put("resp_sexo", valor); }
		public void setRg_dtexp(Date valor) { valores.put("rg_dtexp", valor); }
		public void setRg_emissor(String valor) { valores.put("rg_emissor", valor); }
		public void setRg_num(String valor) { valores.put("rg_num", valor); }
		public void setRg_tipo(String valor) { valores.put("rg_tipo", valor); }
		public void setRg_uf(String valor) { valores.put("rg_uf", valor); }
		public void setSenha_alterada(String valor) { valores.put("senha_alterada", valor); }
		public void setSexo(String valor) { valores.put("sexo", valor); }
		public void setTeleitor_dtexp(Date valor) { valores.put("teleitor_dtexp", valor); }
		public void setTeleitor_mun(String valor) { valores.put("teleitor_mun", valor); }
		public void setTeleitor_num(String valor) { valores.put("teleitor_num", valor); }
		public void setTeleitor_secao(String valor) { valores.put("teleitor_secao", valor); }
		public void setTeleitor_zona(String valor) { valores.put("teleitor_zona", valor); }
		/**
		 * Last setter; any column in COLUNAS without a setter here can only be bound as null,
		 * since nothing ever puts its key in the map.
		 */
		public void setWinusuario(String valor) { valores.put("winusuario", valor); }
	}

	/**
	 * Binds and runs the procedure. Because positions are counted while walking COLUNAS, adding,
	 * removing or reordering a row shifts every later position in both passes and must follow the
	 * procedure's declared parameter order.
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Both arguments are checked before any statement is created, so a failed check opens
		// nothing on the repository.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		// Builds 1 + 2n markers: the initial "?" is erro, and the loop adds one ",?" for each old
		// and each new column. With three columns the loop runs 6 times, giving "?,?,?,?,?,?,?",
		// seven markers.
		StringBuilder marcadores = new StringBuilder("?");
		for (int i = 0; i < COLUNAS.length * 2; i++) {
			marcadores.append(",?");
		}
		CallableStatement stmt = null;
		try {
			// JDBC escape syntax for a procedure call; the marker count built above must equal the
			// number of positions bound below.
			stmt = rep.createStoredProcedure("{call A_apou_ly_pessoa(" + marcadores + ")}");
			// Setting an input value and registering position 1 as VARCHAR output makes it an
			// in/out parameter; the input is whatever getErro held, possibly null.
			stmt.setString(1, pars.getErro());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Starts at 2 because position 1 is erro; each bind post-increments, so positions
			// follow the loop order with no gaps.
			int indice = 2;
			// "old" comes first, so column k (0-based) binds its old value at k+2 and its new
			// value at n+k+2; with n = 3, the third column uses positions 4 and 7.
			for (String prefixo : new String[] { "old", "" }) {
				for (String[] coluna : COLUNAS) {
					// The casts below throw ClassCastException if the value under this key has a
					// type other than the column kind; the setters' parameter types keep them
					// aligned.
					Object valor = pars.valores.get(prefixo + coluna[0]);
					// Dispatch on the kind letter: S binds as String, N as BigDecimal, and any
					// other letter falls to the date branch.
					if ("S".equals(coluna[1])) {
						stmt.setString(indice++, (String) valor);
					} else if ("N".equals(coluna[1])) {
						stmt.setBigDecimal(indice++, (BigDecimal) valor);
					} else {
						// A null date stays null instead of being converted; otherwise getTime()
						// milliseconds build a java.sql.Timestamp, keeping the time of day.
						stmt.setTimestamp(indice++, valor == null ? null : new Timestamp(((Date) valor).getTime()));
					}
				}
			}
			// The boolean returned by execute is ignored; the only result read back is the out
			// parameter.
			stmt.execute();
			// Reads position 1 after execution and stores it in pars, replacing the input erro;
			// callers read it with getErro.
			pars.setErro(stmt.getString(1));
			// Closed here and again in finally. JDBC defines closing an already closed statement
			// as having no effect, so the finally call only matters when an exception skipped this
			// line.
			stmt.close();
		} catch (SQLException e) {
			// Any SQLException from prepare, bind, execute or read is rethrown as
			// TechneApplicationException with the driver's message; since execute declares no
			// throws, that type is unchecked.
			throw new TechneApplicationException(e.getMessage());
		} finally {
			// stmt is still null if createStoredProcedure threw, and then there is nothing to
			// close.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// A failure while closing is rethrown too; if the catch block had already
					// thrown, this exception from finally replaces the earlier one.
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
