/*
 * Builds and runs one very wide stored-procedure call from a sparse set of values. Params collects
 * values through its setters into a map keyed by column name, with an 'old' prefix for the
 * previous value. execute then walks COLUNAS twice, first for old and then for new values, and
 * binds each entry with the JDBC setter picked by the column's kind. Positions therefore depend
 * only on COLUNAS, not on which setters were called or in what order, and the error text travels
 * both ways in parameter 1.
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
 * Wrapper for the EP procedure A_apou_ly_candidato run after a LY_CANDIDATO update: parameter 1 is the in/out
 * erro text, then every column of the table in table order with its old value, then again with its
 * new value (1 + 2n parameters). Values not set go as null.
 */
public class A_apou_ly_candidato {

	/** Columns in table order: name and kind (S text, N number, D date). */
	private static final String[][] COLUNAS = {
		{"concurso", "S"}, {"candidato", "S"}, {"lingua", "S"}, {"area", "S"}, {"sala", "S"}, {"nome_compl", "S"},
		{"nome_abrev", "S"}, {"dt_nasc", "D"}, {"municipio_nasc", "S"}, {"pais_nasc", "S"}, {"nacionalidade", "S"}, {"nome_pai", "S"},
		{"nome_mae", "S"}, {"sexo", "S"}, {"estado_civil", "S"}, {"endereco", "S"}, {"end_num", "S"}, {"end_compl", "S"},
		{"bairro", "S"}, {"municipio", "S"}, {"cep", "S"}, {"fone", "S"}, {"rg_num", "S"}, {"rg_tipo", "S"},
		{"rg_emissor", "S"}, {"rg_uf", "S"}, {"rg_dtexp", "D"}, {"anoconcl_2g", "N"}, {"curso_superior", "S"}, {"fumante", "S"},
		{"canhoto", "S"}, {"treineiro", "S"}, {"media_padronizada", "N"}, {"classificacao", "N"}, {"classif_curso", "N"}, {"desclassificado", "S"},
		{"motivo_desclassif", "S"}, {"total_pontos", "N"}, {"e_mail", "S"}, {"registro_enem", "S"}, {"media_simples", "N"}, {"unidade", "S"},
		{"inscr_internet", "S"}, {"nota_final", "N"}, {"sala_especial", "S"}, {"sit_candidato_vest", "S"}, {"senha_web", "S"}, {"boleto_pago", "S"},
		{"boleto_dt_pagamento", "D"}, {"boleto_via", "N"}, {"boleto_nosso_numero", "N"}, {"boleto_cod_barras", "S"}, {"boleto_ipte", "S"}, {"fone_comercial", "S"},
		{"fone_celular", "S"}, {"fone_recado", "S"}, {"ddd_fone", "S"}, {"ddd_fone_comercial", "S"}, {"ddd_fone_celular", "S"}, {"ddd_fone_recado", "S"},
		{"resp_quest_socecon", "S"}, {"enviou_docs_correio", "S"}, {"dt_inscricao", "D"}, {"cpf", "S"}, {"origem_inscricao", "S"}, {"aluno", "S"},
		{"bol_dt_venc", "D"}, {"autenticacao", "S"}, {"necessidade_especial", "S"}, {"cor_raca", "S"}, {"boleto_valor", "N"}, {"obs", "S"},
		{"boleto_tipo_pagamento", "S"}, {"boleto_valor_pago", "N"}, {"local_inscricao", "S"}, {"modo_selecao", "S"}, {"modo_selecao_orig", "S"}, {"horario_prova", "N"},
		{"unidade_fisica", "S"}, {"dt_atendimento", "D"}, {"curso", "S"}, {"turno", "S"}, {"curriculo", "S"}, {"cpf_proprio", "S"},
		{"tipo_ingresso", "S"}, {"formacao_pai", "S"}, {"formacao_mae", "S"}, {"serie_cursando", "N"}, {"outra_faculdade", "S"}, {"classif_concurso", "N"},
		{"colaborador", "S"}, {"nr_ficha", "S"}, {"doc_entregue", "S"}, {"isento", "S"}, {"isento_motivo", "S"}, {"etapa_ingresso", "N"},
		{"etapa_situacao", "S"}, {"tipo_cred", "S"}, {"observacao", "S"}, {"entrevistador", "N"}, {"dt_prospecto", "D"}, {"instituicao_anterior", "S"},
		{"pessoa", "N"}, {"evento", "S"}, {"evento_compl", "S"}, {"data_contabil", "D"}, {"dt_envio_contab", "D"}, {"lote_contabil", "N"},
		{"concurso_ant", "S"}, {"curso_ant", "S"}, {"passaporte", "S"}, {"end_pais", "S"}, {"boleto_dt_deposito", "D"}, {"fl_field_01", "S"},
		{"fl_field_02", "S"}, {"fl_field_03", "S"}, {"fl_field_04", "S"}, {"fl_field_05", "S"}, {"fl_field_06", "S"}, {"fl_field_07", "S"},
		{"fl_field_08", "S"}, {"fl_field_09", "S"}, {"fl_field_10", "S"},
	};

	/**
	 * Holds erro plus one map entry per setter called. A column whose key was never put is read
	 * back as null by get, and calling a setter twice keeps the last value. Keys are the exact
	 * lower-case column names, optionally prefixed with 'old', because execute builds the same
	 * keys from COLUNAS.
	 */
	public static class Params {
		/**
		 * In/out error text: sent as parameter 1 and overwritten after the call with whatever the
		 * procedure leaves there.
		 */
		private String erro;
		/**
		 * Read directly by execute in the enclosing class. execute casts each value by its
		 * column's kind, so a setter whose Java type disagrees with the kind would fail with
		 * ClassCastException at binding time. The typed setters below keep String for S,
		 * BigDecimal for N and Date for D.
		 */
		private final Map<String, Object> valores = new HashMap<String, Object>();

		public String getErro() {
			return erro;
		}

		public void setErro(String erro) {
			this.erro = erro;
		}

		/**
		 * Setters without a prefix hold the new row's values, which are bound from parameter 125
		 * on: entry k of COLUNAS goes to 124 + k, so aluno, entry 66, goes to 190.
		 */
		public void setAluno(String valor) { valores.put("aluno", valor); }
		/**
		 * Kind N columns take BigDecimal and are bound with setBigDecimal; anoconcl_2g is entry
		 * 28, so its new value is parameter 152.
		 */
		public void setAnoconcl_2g(BigDecimal valor) { valores.put("anoconcl_2g", valor); }
		public void setArea(String valor) { valores.put("area", valor); }
		public void setAutenticacao(String valor) { valores.put("autenticacao", valor); }
		public void setBairro(String valor) { valores.put("bairro", valor); }
		/**
		 * Kind D columns take java.util.Date and are sent as a Timestamp with the same
		 * milliseconds, so any time of day is kept; bol_dt_venc is entry 67, bound at 191.
		 */
		public void setBol_dt_venc(Date valor) { valores.put("bol_dt_venc", valor); }
		public void setBoleto_cod_barras(String valor) { valores.put("boleto_cod_barras", valor); }
		public void setBoleto_dt_pagamento(Date valor) { valores.put("boleto_dt_pagamento", valor); }
		public void setBoleto_ipte(String valor) { valores.put("boleto_ipte", valor); }
		public void setBoleto_nosso_numero(BigDecimal valor) { valores.put("boleto_nosso_numero", valor); }
		public void setBoleto_pago(String valor) { valores.put("boleto_pago", valor); }
		public void setBoleto_tipo_pagamento(String valor) { valores.put("boleto_tipo_pagamento", valor); }
		/**
		 * boleto_valor is entry 71 (parameter 195), and boleto_valor_pago is entry 74 (parameter
		 * 198); both are kind N.
		 */
		public void setBoleto_valor(BigDecimal valor) { valores.put("boleto_valor", valor); }
		public void setBoleto_valor_pago(BigDecimal valor) { valores.put("boleto_valor_pago", valor); }
		public void setBoleto_via(BigDecimal valor) { valores.put("boleto_via", valor); }
		/**
		 * candidato is entry 2, bound at 126, right after concurso at 125.
		 */
		public void setCandidato(String valor) { valores.put("candidato", valor); }
		public void setCanhoto(String valor) { valores.put("canhoto", valor); }
		public void setCep(String valor) { valores.put("cep", valor); }
		public void setClassif_concurso(BigDecimal valor) { valores.put("classif_concurso", valor); }
		public void setClassif_curso(BigDecimal valor) { valores.put("classif_curso", valor); }
		public void setClassificacao(BigDecimal valor) { valores.put("classificacao", valor); }
		public void setColaborador(String valor) { valores.put("colaborador", valor); }
		/**
		 * concurso is entry 1, so its new value opens the second half of the call at parameter
		 * 125.
		 */
		public void setConcurso(String valor) { valores.put("concurso", valor); }
		public void setConcurso_ant(String valor) { valores.put("concurso_ant", valor); }
		public void setCor_raca(String valor) { valores.put("cor_raca", valor); }
		/**
		 * cpf is entry 64, bound at 188.
		 */
		public void setCpf(String valor) { valores.put("cpf", valor); }
		public void setCpf_proprio(String valor) { valores.put("cpf_proprio", valor); }
		public void setCurriculo(String valor) { valores.put("curriculo", valor); }
		/**
		 * curso is entry 81 and turno entry 82, bound at 205 and 206.
		 */
		public void setCurso(String valor) { valores.put("curso", valor); }
		public void setCurso_ant(String valor) { valores.put("curso_ant", valor); }
		public void setCurso_superior(String valor) { valores.put("curso_superior", valor); }
		public void setData_contabil(Date valor) { valores.put("data_contabil", valor); }
		public void setDdd_fone(String valor) { valores.put("ddd_fone", valor); }
		public void setDdd_fone_celular(String valor) { valores.put("ddd_fone_celular", valor); }
		public void setDdd_fone_comercial(String valor) { valores.put("ddd_fone_comercial", valor); }
		public void setDdd_fone_recado(String valor) { valores.put("ddd_fone_recado", valor); }
		public void setDesclassificado(String valor) { valores.put("desclassificado", valor); }
		public void setDoc_entregue(String valor) { valores.put("doc_entregue", valor); }
		public void setDt_atendimento(Date valor) { valores.put("dt_atendimento", valor); }
		public void setDt_envio_contab(Date valor) { valores.put("dt_envio_contab", valor); }
		/**
		 * dt_inscricao is entry 63, bound at 187 as a Timestamp.
		 */
		public void setDt_inscricao(Date valor) { valores.put("dt_inscricao", valor); }
		/**
		 * dt_nasc is entry 8: its new value goes to parameter 132 and its old value, from
		 * setOlddt_nasc, to 9.
		 */
		public void setDt_nasc(Date valor) { valores.put("dt_nasc", valor); }
		public void setDt_prospecto(Date valor) { valores.put("dt_prospecto", valor); }
		public void setE_mail(String valor) { valores.put("e_mail", valor); }
		public void setEnd_compl(String valor) { valores.put("end_compl", valor); }
		public void setEnd_num(String valor) { valores.put("end_num", valor); }
		public void setEnd_pais(String valor) { valores.put("end_pais", valor); }
		public void setEndereco(String valor) { valores.put("endereco", valor); }
		/**
		 * entrevistador is kind N, entry 100, bound at 224.
		 */
		public void setEntrevistador(BigDecimal valor) { valores.put("entrevistador", valor); }
		public void setEnviou_docs_correio(String valor) { valores.put("enviou_docs_correio", valor); }
		public void setEstado_civil(String valor) { valores.put("estado_civil", valor); }
		public void setEtapa_ingresso(BigDecimal valor) { valores.put("etapa_ingresso", valor); }
		public void setEtapa_situacao(String valor) { valores.put("etapa_situacao", valor); }
		public void setEvento(String valor) { valores.put("evento", valor); }
		public void setEvento_compl(String valor) { valores.put("evento_compl", valor); }
		public void setFone(String valor) { valores.put("fone", valor); }
		public void setFone_celular(String valor) { valores.put("fone_celular", valor); }
		public void setFone_comercial(String valor) { valores.put("fone_comercial", valor); }
		public void setFone_recado(String valor) { valores.put("fone_recado", valor); }
		public void setFormacao_mae(String valor) { valores.put("formacao_mae", valor); }
		public void setFormacao_pai(String valor) { valores.put("formacao_pai", valor); }
		public void setFumante(String valor) { valores.put("fumante", valor); }
		public void setHorario_prova(BigDecimal valor) { valores.put("horario_prova", valor); }
		public void setInscr_internet(String valor) { valores.put("inscr_internet", valor); }
		public void setInstituicao_anterior(String valor) { valores.put("instituicao_anterior", valor); }
		public void setIsento(String valor) { valores.put("isento", valor); }
		public void setIsento_motivo(String valor) { valores.put("isento_motivo", valor); }
		public void setLingua(String valor) { valores.put("lingua", valor); }
		public void setLocal_inscricao(String valor) { valores.put("local_inscricao", valor); }
		/**
		 * lote_contabil is entry 108, bound at 232 with setBigDecimal.
		 */
		public void setLote_contabil(BigDecimal valor) { valores.put("lote_contabil", valor); }
		public void setMedia_padronizada(BigDecimal valor) { valores.put("media_padronizada", valor); }
		public void setMedia_simples(BigDecimal valor) { valores.put("media_simples", valor); }
		public void setModo_selecao(String valor) { valores.put("modo_selecao", valor); }
		public void setModo_selecao_orig(String valor) { valores.put("modo_selecao_orig", valor); }
		public void setMotivo_desclassif(String valor) { valores.put("motivo_desclassif", valor); }
		public void setMunicipio(String valor) { valores.put("municipio", valor); }
		public void setMunicipio_nasc(String valor) { valores.put("municipio_nasc", valor); }
		public void setNacionalidade(String valor) { valores.put("nacionalidade", valor); }
		public void setNecessidade_especial(String valor) { valores.put("necessidade_especial", valor); }
		public void setNome_abrev(String valor) { valores.put("nome_abrev", valor); }
		public void setNome_compl(String valor) { valores.put("nome_compl", valor); }
		public void setNome_mae(String valor) { valores.put("nome_mae", valor); }
		public void setNome_pai(String valor) { valores.put("nome_pai", valor); }
		/**
		 * nota_final is entry 44, bound at 168.
		 */
		public void setNota_final(BigDecimal valor) { valores.put("nota_final", valor); }
		public void setNr_ficha(String valor) { valores.put("nr_ficha", valor); }
		public void setObs(String valor) { valores.put("obs", valor); }
		public void setObservacao(String valor) { valores.put("observacao", valor); }
		/**
		 * Setters with the 'old' prefix hold the row's previous values, which are bound first, at
		 * parameters 2 to 124: entry k goes to 1 + k, so oldaluno, entry 66, goes to 67.
		 */
		public void setOldaluno(String valor) { valores.put("oldaluno", valor); }
		public void setOldanoconcl_2g(BigDecimal valor) { valores.put("oldanoconcl_2g", valor); }
		public void setOldarea(String valor) { valores.put("oldarea", valor); }
		public void setOldautenticacao(String valor) { valores.put("oldautenticacao", valor); }
		public void setOldbairro(String valor) { valores.put("oldbairro", valor); }
		/**
		 * Uses the same Date-to-Timestamp conversion as the new values; oldbol_dt_venc goes to
		 * parameter 68.
		 */
		public void setOldbol_dt_venc(Date valor) { valores.put("oldbol_dt_venc", valor); }
		public void setOldboleto_cod_barras(String valor) { valores.put("oldboleto_cod_barras", valor); }
		public void setOldboleto_dt_pagamento(Date valor) { valores.put("oldboleto_dt_pagamento", valor); }
		public void setOldboleto_ipte(String valor) { valores.put("oldboleto_ipte", valor); }
		public void setOldboleto_nosso_numero(BigDecimal valor) { valores.put("oldboleto_nosso_numero", valor); }
		public void setOldboleto_pago(String valor) { valores.put("oldboleto_pago", valor); }
		public void setOldboleto_tipo_pagamento(String valor) { valores.put("oldboleto_tipo_pagamento", valor); }
		/**
		 * oldboleto_valor is entry 71, bound at 72 as BigDecimal.
		 */
		public void setOldboleto_valor(BigDecimal valor) { valores.put("oldboleto_valor", valor); }
		public void setOldboleto_valor_pago(BigDecimal valor) { valores.put("oldboleto_valor_pago", valor); }
		public void setOldboleto_via(BigDecimal valor) { valores.put("oldboleto_via", valor); }
		public void setOldcandidato(String valor) { valores.put("oldcandidato", valor); }
		public void setOldcanhoto(String valor) { valores.put("oldcanhoto", valor); }
		public void setOldcep(String valor) { valores.put("oldcep", valor); }
		public void setOldclassif_concurso(BigDecimal valor) { valores.put("oldclassif_concurso", valor); }
		public void setOldclassif_curso(BigDecimal valor) { valores.put("oldclassif_curso", valor); }
		public void setOldclassificacao(BigDecimal valor) { valores.put("oldclassificacao", valor); }
		public void setOldcolaborador(String valor) { valores.put("oldcolaborador", valor); }
		/**
		 * oldconcurso, entry 1, is parameter 2, the first one after erro.
		 */
		public void setOldconcurso(String valor) { valores.put("oldconcurso", valor); }
		public void setOldconcurso_ant(String valor) { valores.put("oldconcurso_ant", valor); }
		public void setOldcor_raca(String valor) { valores.put("oldcor_raca", valor); }
		/**
		 * oldcpf is entry 64, bound at 65.
		 */
		public void setOldcpf(String valor) { valores.put("oldcpf", valor); }
		public void setOldcpf_proprio(String valor) { valores.put("oldcpf_proprio", valor); }
		public void setOldcurriculo(String valor) { valores.put("oldcurriculo", valor); }
		/**
		 * oldcurso is entry 81, bound at 82.
		 */
		public void setOldcurso(String valor) { valores.put("oldcurso", valor); }
		public void setOldcurso_ant(String valor) { valores.put("oldcurso_ant", valor); }
		public void setOldcurso_superior(String valor) { valores.put("oldcurso_superior", valor); }
		public void setOlddata_contabil(Date valor) { valores.put("olddata_contabil", valor); }
		public void setOldddd_fone(String valor) { valores.put("oldddd_fone", valor); }
		public void setOldddd_fone_celular(String valor) { valores.put("oldddd_fone_celular", valor); }
		public void setOldddd_fone_comercial(String valor) { valores.put("oldddd_fone_comercial", valor); }
		public void setOldddd_fone_recado(String valor) { valores.put("oldddd_fone_recado", valor); }
		public void setOlddesclassificado(String valor) { valores.put("olddesclassificado", valor); }
		public void setOlddoc_entregue(String valor) { valores.put("olddoc_entregue", valor); }
		public void setOlddt_atendimento(Date valor) { valores.put("olddt_atendimento", valor); }
		public void setOlddt_envio_contab(Date valor) { valores.put("olddt_envio_contab", valor); }
		/**
		 * olddt_inscricao is entry 63, bound at 64.
		 */
		public void setOlddt_inscricao(Date valor) { valores.put("olddt_inscricao", valor); }
		public void setOlddt_nasc(Date valor) { valores.put("olddt_nasc", valor); }
		public void setOlddt_prospecto(Date valor) { valores.put("olddt_prospecto", valor); }
		public void setOlde_mail(String valor) { valores.put("olde_mail", valor); }
		public void setOldend_compl(String valor) { valores.put("oldend_compl", valor); }
		public void setOldend_num(String valor) { valores.put("oldend_num", valor); }
		public void setOldend_pais(String valor) { valores.put("oldend_pais", valor); }
		public void setOldendereco(String valor) { valores.put("oldendereco", valor); }
		/**
		 * oldentrevistador is kind N, entry 100, bound at 101.
		 */
		public void setOldentrevistador(BigDecimal valor) { valores.put("oldentrevistador", valor); }
		public void setOldenviou_docs_correio(String valor) { valores.put("oldenviou_docs_correio", valor); }
		public void setOldestado_civil(String valor) { valores.put("oldestado_civil", valor); }
		public void setOldetapa_ingresso(BigDecimal valor) { valores.put("oldetapa_ingresso", valor); }
		public void setOldetapa_situacao(String valor) { valores.put("oldetapa_situacao", valor); }
		public void setOldevento(String valor) { valores.put("oldevento", valor); }
		public void setOldevento_compl(String valor) { valores.put("oldevento_compl", valor); }
		public void setOldfone(String valor) { valores.put("oldfone", valor); }
		public void setOldfone_celular(String valor) { valores.put("oldfone_celular", valor); }
		public void setOldfone_comercial(String valor) { valores.put("oldfone_comercial", valor); }
		public void setOldfone_recado(String valor) { valores.put("oldfone_recado", valor); }
		public void setOldformacao_mae(String valor) { valores.put("oldformacao_mae", valor); }
		public void setOldformacao_pai(String valor) { valores.put("oldformacao_pai", valor); }
		public void setOldfumante(String valor) { valores.put("oldfumante", valor); }
		public void setOldhorario_prova(BigDecimal valor) { valores.put("oldhorario_prova", valor); }
		public void setOldinscr_internet(String valor) { valores.put("oldinscr_internet", valor); }
		public void setOldinstituicao_anterior(String valor) { valores.put("oldinstituicao_anterior", valor); }
		public void setOldisento(String valor) { valores.put("oldisento", valor); }
		public void setOldisento_motivo(String valor) { valores.put("oldisento_motivo", valor); }
		public void setOldlingua(String valor) { valores.put("oldlingua", valor); }
		public void setOldlocal_inscricao(String valor) { valores.put("oldlocal_inscricao", valor); }
		/**
		 * oldlote_contabil is entry 108, bound at 109.
		 */
		public void setOldlote_contabil(BigDecimal valor) { valores.put("oldlote_contabil", valor); }
		public void setOldmedia_padronizada(BigDecimal valor) { valores.put("oldmedia_padronizada", valor); }
		public void setOldmedia_simples(BigDecimal valor) { valores.put("oldmedia_simples", valor); }
		public void setOldmodo_selecao(String valor) { valores.put("oldmodo_selecao", valor); }
		public void setOldmodo_selecao_orig(String valor) { valores.put("oldmodo_selecao_orig", valor); }
		public void setOldmotivo_desclassif(String valor) { valores.put("oldmotivo_desclassif", valor); }
		public void setOldmunicipio(String valor) { valores.put("oldmunicipio", valor); }
		public void setOldmunicipio_nasc(String valor) { valores.put("oldmunicipio_nasc", valor); }
		public void setOldnacionalidade(String valor) { valores.put("oldnacionalidade", valor); }
		public void setOldnecessidade_especial(String valor) { valores.put("oldnecessidade_especial", valor); }
		public void setOldnome_compl(String valor) { valores.put("oldnome_compl", valor); }
		public void setOldnome_mae(String valor) { valores.put("oldnome_mae", valor); }
		public void setOldnome_pai(String valor) { valores.put("oldnome_pai", valor); }
		public void setOldnota_final(BigDecimal valor) { valores.put("oldnota_final", valor); }
		public void setOldnr_ficha(String valor) { valores.put("oldnr_ficha", valor); }
		public void setOldobs(String valor) { valores.put("oldobs", valor); }
		public void setOldobservacao(String valor) { valores.put("oldobservacao", valor); }
		public void setOldorigem_inscricao(String valor) { valores.put("oldorigem_inscricao", valor); }
		public void setOldoutra_faculdade(String valor) { valores.put("oldoutra_faculdade", valor); }
		public void setOldpais_nasc(String valor) { valores.put("oldpais_nasc", valor); }
		public void setOldpassaporte(String valor) { valores.put("oldpassaporte", valor); }
		/**
		 * oldpessoa is entry 103, bound at 104.
		 */
		public void setOldpessoa(BigDecimal valor) { valores.put("oldpessoa", valor); }
		public void setOldregistro_enem(String valor) { valores.put("oldregistro_enem", valor); }
		public void setOldresp_quest_socecon(String valor) { valores.put("oldresp_quest_socecon", valor); }
		public void setOldrg_dtexp(Date valor) { valores.put("oldrg_dtexp", valor); }
		public void setOldrg_emissor(String valor) { valores.put("oldrg_emissor", valor); }
		public void setOldrg_num(String valor) { valores.put("oldrg_num", valor); }
		public void setOldrg_tipo(String valor) { valores.put("oldrg_tipo", valor); }
		public void setOldrg_uf(String valor) { valores.put("oldrg_uf", valor); }
		public void setOldsala(String valor) { valores.put("oldsala", valor); }
		public void setOldsala_especial(String valor) { valores.put("oldsala_especial", valor); }
		public void setOldsenha_web(String valor) { valores.put("oldsenha_web", valor); }
		public void setOldserie_cursando(BigDecimal valor) { valores.put("oldserie_cursando", valor); }
		/**
		 * oldsexo is entry 14, bound at 15.
		 */
		public void setOldsexo(String valor) { valores.put("oldsexo", valor); }
		public void setOldsit_candidato_vest(String valor) { valores.put("oldsit_candidato_vest", valor); }
		public void setOldtipo_cred(String valor) { valores.put("oldtipo_cred", valor); }
		public void setOldtipo_ingresso(String valor) { valores.put("oldtipo_ingresso", valor); }
		public void setOldtotal_pontos(BigDecimal valor) { valores.put("oldtotal_pontos", valor); }
		public void setOldtreineiro(String valor) { valores.put("oldtreineiro", valor); }
		public void setOldturno(String valor) { valores.put("oldturno", valor); }
		public void setOldunidade(String valor) { valores.put("oldunidade", valor); }
		/**
		 * oldunidade_fisica, entry 79, goes to 80; its new counterpart, from setUnidade_fisica,
		 * goes to 203.
		 */
		public void setOldunidade_fisica(String valor) { valores.put("oldunidade_fisica", valor); }
		public void setOrigem_inscricao(String valor) { valores.put("origem_inscricao", valor); }
		public void setOutra_faculdade(String valor) { valores.put("outra_faculdade", valor); }
		public void setPais_nasc(String valor) { valores.put("pais_nasc", valor); }
		public void setPassaporte(String valor) { valores.put("passaporte", valor); }
		/**
		 * pessoa is kind N, entry 103, bound at 227.
		 */
		public void setPessoa(BigDecimal valor) { valores.put("pessoa", valor); }
		public void setRegistro_enem(String valor) { valores.put("registro_enem", valor); }
		public void setResp_quest_socecon(String valor) { valores.put("resp_quest_socecon", valor); }
		public void setRg_dtexp(Date valor) { valores.put("rg_dtexp", valor); }
		public void setRg_emissor(String valor) { valores.put("rg_emissor", valor); }
		public void setRg_num(String valor) { valores.put("rg_num", valor); }
		public void setRg_tipo(String valor) { valores.put("rg_tipo", valor); }
		public void setRg_uf(String valor) { valores.put("rg_uf", valor); }
		public void setSala(String valor) { valores.put("sala", valor); }
		public void setSala_especial(String valor) { valores.put("sala_especial", valor); }
		/**
		 * senha_web is entry 47, bound at 171; oldsenha_web goes to 48.
		 */
		public void setSenha_web(String valor) { valores.put("senha_web", valor); }
		public void setSerie_cursando(BigDecimal valor) { valores.put("serie_cursando", valor); }
		/**
		 * sexo is entry 14, bound at 138.
		 */
		public void setSexo(String valor) { valores.put("sexo", valor); }
		/**
		 * sit_candidato_vest is entry 46, bound at 170, and its old value at 47.
		 */
		public void setSit_candidato_vest(String valor) { valores.put("sit_candidato_vest", valor); }
		public void setTipo_cred(String valor) { valores.put("tipo_cred", valor); }
		public void setTipo_ingresso(String valor) { valores.put("tipo_ingresso", valor); }
		/**
		 * total_pontos is entry 38, bound at 162 with setBigDecimal.
		 */
		public void setTotal_pontos(BigDecimal valor) { valores.put("total_pontos", valor); }
		public void setTreineiro(String valor) { valores.put("treineiro", valor); }
		public void setTurno(String valor) { valores.put("turno", valor); }
		public void setUnidade(String valor) { valores.put("unidade", valor); }
		/**
		 * The setters are listed alphabetically, and that order has no effect on binding; only
		 * COLUNAS decides where each value lands.
		 */
		public void setUnidade_fisica(String valor) { valores.put("unidade_fisica", valor); }
	}

	/**
	 * Validacoes checks rep and pars, then the call text is built from COLUNAS, so adding a column
	 * there adds its two markers automatically. Any SQLException from preparing, binding or
	 * running the call becomes a TechneApplicationException carrying its message.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		// Starts with the marker for erro and appends one ',?' per old and per new column; 123
		// columns give 246 more, for 247 in all.
		StringBuilder marcadores = new StringBuilder("?");
		for (int i = 0; i < COLUNAS.length * 2; i++) {
			marcadores.append(",?");
		}
		CallableStatement stmt = null;
		try {
			stmt = rep.createStoredProcedure("{call A_apou_ly_candidato(" + marcadores + ")}");
			// Set, then registered as output, which makes parameter 1 in/out, like consulta in the
			// boleto procedures.
			stmt.setString(1, pars.getErro());
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Old values take parameters 2 to 124 and new values 125 to 247; indice advances by
			// one per bound column, whatever its kind.
			int indice = 2;
			// 'old' comes first, so the previous row is sent before the new one, and the empty
			// prefix yields the bare column name as the key.
			for (String prefixo : new String[] { "old", "" }) {
				for (String[] coluna : COLUNAS) {
					// A missing key yields null, which is passed to the setter for the column's
					// kind.
					Object valor = pars.valores.get(prefixo + coluna[0]);
					// Kind S uses setString and N uses setBigDecimal; every other letter, D in
					// practice, is bound as a Timestamp.
					if ("S".equals(coluna[1])) {
						stmt.setString(indice++, (String) valor);
					} else if ("N".equals(coluna[1])) {
						stmt.setBigDecimal(indice++, (BigDecimal) valor);
					} else {
						// null stays null; otherwise only getTime is used, so a java.util.Date and
						// any subclass convert alike, keeping the milliseconds.
						stmt.setTimestamp(indice++, valor == null ? null : new Timestamp(((Date) valor).getTime()));
					}
				}
			}
			stmt.execute();
			// Replaces erro with the text the procedure left in parameter 1.
			pars.setErro(stmt.getString(1));
			stmt.close();
		} catch (SQLException e) {
			// Only the message survives; the cause is not chained here, unlike the close failure
			// below.
			throw new TechneApplicationException(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					// A second close after the one in the try. JDBC makes closing a closed
					// statement a no-op, so this closes only when an exception skipped the first.
					stmt.close();
				} catch (SQLException e) {
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
