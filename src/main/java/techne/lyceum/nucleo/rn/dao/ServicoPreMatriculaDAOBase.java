/*
 * Validates Ly_pre_matricula entities against the LY_PRE_MATRICULA column rules and binds them to
 * database procedures that may or may not exist. getDefinicaoColunas lists the 41 columns with a
 * type name and size. validarTamanhoCampos repeats those sizes as hard-coded limits, and the
 * execute methods bind the same columns by position in the same order. The validarCampos,
 * validarPrimaryKey and validarForeignKey overrides throw LyceumException with text from
 * getErrorMessage, which prefers MensagemLyceum text and falls back to built-in Portuguese
 * sentences. Each execute method first asks existeEP whether its procedure exists, then calls it
 * on the repository's connection and returns the text of parameter 1.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;

/**
 * Abstract, so only a subclass can be instantiated. Everything here relies on ServicoDAO for
 * getRepositorio and existeEP and keeps no fields of its own, so an instance carries no state
 * between the validation methods and the procedure methods.
 */
public abstract class ServicoPreMatriculaDAOBase extends ServicoDAO<Ly_pre_matricula>{

	public ServicoPreMatriculaDAOBase(){
	}

	/**
	 * The same upper-case name ends every procedure name called below, such as
	 * a_APrI_LY_PRE_MATRICULA.
	 */
	public String getTabela(){
		return "LY_PRE_MATRICULA";
	}

	/**
	 * Builds a new list on every call, so a caller may change it without affecting later calls.
	 * Each of the 41 entries is a DataMap with nomeColuna, tipoColuna and tamanhoColuna, added in
	 * a fixed order that the execute methods follow slot by slot. The tamanhoColuna values equal
	 * the literal limits in validarTamanhoCampos, so a size changed here must be changed there as
	 * well.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// ALUNO is required by validarNull, limited to 20 characters, and looked up in LY_ALUNO
		// when it is set on insertion or changed on alteration.
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(aluno);

		// DISCIPLINA follows the same rules as ALUNO: it is required and capped at 20 characters,
		// but its lookup is in LY_DISCIPLINA.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina);

		// ANO, size 4, is measured on the number's decimal text, so 2024 passes with four
		// characters and 20245 fails with five. It is required and, together with SEMESTRE, must
		// match a LY_PERIODO_LETIVO row.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);

		// SEMESTRE, size 2, allows up to two characters of text, for example 1 or 12, while 100
		// fails with three. It is bound to the procedures through byteValue and read back with
		// getByte.
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(semestre);

		// TURMA and the two SUBTURMA columns are optional codes with only the 20-character cap. No
		// lookup runs for them in validarForeignKey.
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(turma);

		DataMap subturma1 = new DataMap();
		subturma1.put("nomeColuna", "SUBTURMA1");
		subturma1.put("tipoColuna", "T_CODIGO");
		subturma1.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(subturma1);

		DataMap subturma2 = new DataMap();
		subturma2.put("nomeColuna", "SUBTURMA2");
		subturma2.put("tipoColuna", "T_CODIGO");
		subturma2.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(subturma2);

		// SERIE_IDEAL is a T_NUMERO_PEQUENO of size 3, so 999 is the largest non-negative value
		// whose text fits. SERIE_CALCULO and OPCAO share the same type and limit.
		DataMap serie_ideal = new DataMap();
		serie_ideal.put("nomeColuna", "SERIE_IDEAL");
		serie_ideal.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie_ideal.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(serie_ideal);

		// MENS_ERRO is free text capped at 2000 characters. It is bound as VARCHAR, and no lookup
		// runs for it.
		DataMap mens_erro = new DataMap();
		mens_erro.put("nomeColuna", "MENS_ERRO");
		mens_erro.put("tipoColuna", "T_ALFAEXTRALARGE");
		mens_erro.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(mens_erro);

		// LANC_DEB allows ten characters of text, so 9999999999 passes and 10000000000 fails. When
		// it is set on insertion or changed on alteration, it must exist in LY_LANC_DEBITO.
		DataMap lanc_deb = new DataMap();
		lanc_deb.put("nomeColuna", "LANC_DEB");
		lanc_deb.put("tipoColuna", "T_NUMERO");
		lanc_deb.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(lanc_deb);

		// T_SIMNAO columns such as CONFIRMADA have size 1. The in-out procedure calls register
		// them as CHAR, unlike the code and text columns, which use VARCHAR.
		DataMap confirmada = new DataMap();
		confirmada.put("nomeColuna", "CONFIRMADA");
		confirmada.put("tipoColuna", "T_SIMNAO");
		confirmada.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(confirmada);

		DataMap dispensada = new DataMap();
		dispensada.put("nomeColuna", "DISPENSADA");
		dispensada.put("tipoColuna", "T_SIMNAO");
		dispensada.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(dispensada);

		DataMap manual = new DataMap();
		manual.put("nomeColuna", "MANUAL");
		manual.put("tipoColuna", "T_SIMNAO");
		manual.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(manual);

		// The three T_DATA columns carry size 23. validarTamanhoCampos has no check for them, and
		// getErrorMessage has no size key for them.
		DataMap dt_ultalt = new DataMap();
		dt_ultalt.put("nomeColuna", "DT_ULTALT");
		dt_ultalt.put("tipoColuna", "T_DATA");
		dt_ultalt.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_ultalt);

		// COBRANCA_SEP is the only T_SIMNAO column that validarNull requires. Every other flag may
		// stay null.
		DataMap cobranca_sep = new DataMap();
		cobranca_sep.put("nomeColuna", "COBRANCA_SEP");
		cobranca_sep.put("tipoColuna", "T_SIMNAO");
		cobranca_sep.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(cobranca_sep);

		DataMap serie_calculo = new DataMap();
		serie_calculo.put("nomeColuna", "SERIE_CALCULO");
		serie_calculo.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie_calculo.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(serie_calculo);

		DataMap dt_insercao = new DataMap();
		dt_insercao.put("nomeColuna", "DT_INSERCAO");
		dt_insercao.put("tipoColuna", "T_DATA");
		dt_insercao.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_insercao);

		DataMap dt_confirmacao = new DataMap();
		dt_confirmacao.put("nomeColuna", "DT_CONFIRMACAO");
		dt_confirmacao.put("tipoColuna", "T_DATA");
		dt_confirmacao.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dt_confirmacao);

		// SIT_DETALHE is capped at 50 characters. When it is set on insertion or changed on
		// alteration, it must exist in LY_SIT_DETALHE_MATRICULA.
		DataMap sit_detalhe = new DataMap();
		sit_detalhe.put("nomeColuna", "SIT_DETALHE");
		sit_detalhe.put("tipoColuna", "T_ALFAMEDIUM");
		sit_detalhe.put("tamanhoColuna", Integer.valueOf(50));
		listaColunas.add(sit_detalhe);

		DataMap grupo_eletiva = new DataMap();
		grupo_eletiva.put("nomeColuna", "GRUPO_ELETIVA");
		grupo_eletiva.put("tipoColuna", "T_CODIGO");
		grupo_eletiva.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(grupo_eletiva);

		// NUM_CHAMADA, like LANC_DEB, is a T_NUMERO limited to ten characters of text. It is
		// optional and is not looked up.
		DataMap num_chamada = new DataMap();
		num_chamada.put("nomeColuna", "NUM_CHAMADA");
		num_chamada.put("tipoColuna", "T_NUMERO");
		num_chamada.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(num_chamada);

		DataMap confirmacao_lider = new DataMap();
		confirmacao_lider.put("nomeColuna", "CONFIRMACAO_LIDER");
		confirmacao_lider.put("tipoColuna", "T_SIMNAO");
		confirmacao_lider.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(confirmacao_lider);

		// OPCAO is another optional three-character small number. Its value is bound with
		// shortValue and read back as a short.
		DataMap opcao = new DataMap();
		opcao.put("nomeColuna", "OPCAO");
		opcao.put("tipoColuna", "T_NUMERO_PEQUENO");
		opcao.put("tamanhoColuna", Integer.valueOf(3));
		listaColunas.add(opcao);

		DataMap disciplina_subst = new DataMap();
		disciplina_subst.put("nomeColuna", "DISCIPLINA_SUBST");
		disciplina_subst.put("tipoColuna", "T_CODIGO");
		disciplina_subst.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina_subst);

		DataMap turma_subst = new DataMap();
		turma_subst.put("nomeColuna", "TURMA_SUBST");
		turma_subst.put("tipoColuna", "T_CODIGO");
		turma_subst.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(turma_subst);

		DataMap alocado = new DataMap();
		alocado.put("nomeColuna", "ALOCADO");
		alocado.put("tipoColuna", "T_SIMNAO");
		alocado.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(alocado);

		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFAEXTRALARGE");
		obs.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(obs);

		DataMap aceite_online = new DataMap();
		aceite_online.put("nomeColuna", "ACEITE_ONLINE");
		aceite_online.put("tipoColuna", "T_SIMNAO");
		aceite_online.put("tamanhoColuna", Integer.valueOf(1));
		listaColunas.add(aceite_online);

		// CHAVE is required only when validarNull gets validaIdentity true. validarCampos passes
		// true for removal and alteration, but false for insertion.
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);

		// LOTE_ENTURMACAO is an optional ten-character number. In executePrI, a NULL from the
		// procedure keeps it null, because the read is guarded by getObject.
		DataMap lote_enturmacao = new DataMap();
		lote_enturmacao.put("nomeColuna", "LOTE_ENTURMACAO");
		lote_enturmacao.put("tipoColuna", "T_NUMERO");
		lote_enturmacao.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(lote_enturmacao);

		DataMap plano_pagto_pad_esp = new DataMap();
		plano_pagto_pad_esp.put("nomeColuna", "PLANO_PAGTO_PAD_ESP");
		plano_pagto_pad_esp.put("tipoColuna", "T_CODIGO");
		plano_pagto_pad_esp.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(plano_pagto_pad_esp);

		// The ten FL_FIELD columns are 2000-character texts sharing one type. They close the list,
		// so FL_FIELD_01 to FL_FIELD_10 take slots 33 to 42 in the single-entity procedure calls.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", Integer.valueOf(2000));
		listaColunas.add(fl_field_10);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps. If MensagemLyceum.get returns text different from the
	 * key, that text is used; if it returns the key itself, the branch's built-in Portuguese
	 * sentence is used. A key with no branch is returned unchanged, so an unknown key becomes the
	 * exception text as it stands. The first test is equals on chave, so a null key throws
	 * NullPointerException before any lookup.
	 */
	public String getErrorMessage(String chave){
		// Example: if MensagemLyceum.get returns this aluno key unchanged, the method returns the
		// sentence Campo aluno não informado.
		if (chave.equals("lyceum.ly_pre_matricula.cadastro.campo.aluno.nao.informado")){
			// Each matching branch calls MensagemLyceum.get twice. The first result decides
			// whether the second is returned or the fallback sentence is used instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.aluno.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.campo.disciplina.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.campo.ano.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.ano.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.campo.semestre.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo semestre não informado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.semestre.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo semestre não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.turma.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.subturma1.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subturma1 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.subturma2.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo subturma2 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.serie_ideal.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serie_ideal não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.mens_erro.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo mens_erro não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.lanc_deb.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lanc_deb não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.confirmada.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo confirmada não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.dispensada.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo dispensada não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.manual.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo manual não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.campo.cobranca_sep.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo cobranca_sep não informado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.cobranca_sep.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo cobranca_sep não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.serie_calculo.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serie_calculo não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.sit_detalhe.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo sit_detalhe não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.grupo_eletiva.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grupo_eletiva não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.num_chamada.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo num_chamada não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.confirmacao_lider.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo confirmacao_lider não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.opcao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo opcao não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.disciplina_subst.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina_subst não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.turma_subst.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma_subst não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.alocado.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo alocado não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.obs.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo obs não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.aceite_online.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aceite_online não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.campo.chave.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.chave.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.lote_enturmacao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo lote_enturmacao não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.plano_pagto_pad_esp.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo plano_pagto_pad_esp não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_01 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_02 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_03 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_04 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_05 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_06 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_07 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_08 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_09 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo fl_field_10 não permitido.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.prematricula.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PreMatricula não cadastrado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.prematricula.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "PreMatricula já cadastrado.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe LancDebito associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe LancDebito associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Disciplina associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Disciplina associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PeriodoLetivo associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PeriodoLetivo associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.insercao.nao.permitida.nao.existe.sitdetalhematricula.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe SitDetalheMatricula associado a PreMatricula.";
		}
		else if (chave.equals("lyceum.ly_pre_matricula.cadastro.alteracao.nao.permitida.nao.existe.sitdetalhematricula.associado.a.prematricula")){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe SitDetalheMatricula associado a PreMatricula.";
		}
		// Reached for any key without a branch. That includes a foreign-key key built from an
		// operacao whose lowercased text is neither insercao nor alteracao.
		return chave;
	}

	/**
	 * Rejects the entity at the first missing required value, checked in the order aluno,
	 * disciplina, ano, semestre, cobranca_sep, then chave. A record missing both aluno and ano
	 * therefore reports only aluno. Validacoes.ehNullOuVazio decides emptiness for every field,
	 * strings and numbers alike. A null entidade throws NullPointerException at the first getter.
	 */
	protected void validarNull(Ly_pre_matricula entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAluno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCobranca_sep())){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.campo.cobranca_sep.nao.informado"));
		}
		// validaIdentity lets insertion pass without chave, while removal and alteration, which
		// get true from validarCampos, require it. ehNullOuVazio is evaluated first, but the
		// exception is thrown only when both conditions hold.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.campo.chave.nao.informado"));
		}
	}

	/**
	 * Throws at the first field longer than its column size, in column order, and skips null
	 * fields, leaving those to validarNull. Strings are measured with length(); numbers by the
	 * length of toString(), so a minus sign counts as a character. The limits are written here as
	 * literals and mirror tamanhoColuna in getDefinicaoColunas. Date fields are not checked.
	 */
	protected void validarTamanhoCampos(Ly_pre_matricula entidade){
		// Example: a 21-character aluno code fails here, even though validarNull accepted it as
		// present.
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		// Example: ano 2024 gives the text 2024, four characters, and passes. -999 also has four
		// characters and passes, while -1000 has five and fails.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Semestre 12 passes with two characters, and so does -1. 100 or -10 has three characters
		// and fails.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		if (entidade.getSubturma1() != null && entidade.getSubturma1().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.subturma1.nao.permitido"));
		}
		if (entidade.getSubturma2() != null && entidade.getSubturma2().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.subturma2.nao.permitido"));
		}
		// serie_ideal, serie_calculo and opcao share the three-character limit: 999 passes and
		// 1000 fails.
		if (entidade.getSerie_ideal() != null && entidade.getSerie_ideal().toString().length() > 3){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.serie_ideal.nao.permitido"));
		}
		if (entidade.getMens_erro() != null && entidade.getMens_erro().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.mens_erro.nao.permitido"));
		}
		// The ten-character numeric limit is shared with num_chamada, chave and lote_enturmacao:
		// 9999999999 passes and 10000000000 fails.
		if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
		}
		// One-character flags pass whenever the string has length 0 or 1. The character itself is
		// not inspected, so any single letter is accepted here.
		if (entidade.getConfirmada() != null && entidade.getConfirmada().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.confirmada.nao.permitido"));
		}
		if (entidade.getDispensada() != null && entidade.getDispensada().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.dispensada.nao.permitido"));
		}
		if (entidade.getManual() != null && entidade.getManual().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.manual.nao.permitido"));
		}
		if (entidade.getCobranca_sep() != null && entidade.getCobranca_sep().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.cobranca_sep.nao.permitido"));
		}
		if (entidade.getSerie_calculo() != null && entidade.getSerie_calculo().toString().length() > 3){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.serie_calculo.nao.permitido"));
		}
		// sit_detalhe has its own 50-character cap, which the same value must also satisfy before
		// its LY_SIT_DETALHE_MATRICULA lookup matters.
		if (entidade.getSit_detalhe() != null && entidade.getSit_detalhe().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.sit_detalhe.nao.permitido"));
		}
		if (entidade.getGrupo_eletiva() != null && entidade.getGrupo_eletiva().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.grupo_eletiva.nao.permitido"));
		}
		if (entidade.getNum_chamada() != null && entidade.getNum_chamada().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.num_chamada.nao.permitido"));
		}
		if (entidade.getConfirmacao_lider() != null && entidade.getConfirmacao_lider().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.confirmacao_lider.nao.permitido"));
		}
		if (entidade.getOpcao() != null && entidade.getOpcao().toString().length() > 3){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.opcao.nao.permitido"));
		}
		if (entidade.getDisciplina_subst() != null && entidade.getDisciplina_subst().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.disciplina_subst.nao.permitido"));
		}
		if (entidade.getTurma_subst() != null && entidade.getTurma_subst().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.turma_subst.nao.permitido"));
		}
		if (entidade.getAlocado() != null && entidade.getAlocado().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.alocado.nao.permitido"));
		}
		// obs and mens_erro share the 2000-character limit with the FL_FIELD texts.
		if (entidade.getObs() != null && entidade.getObs().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		if (entidade.getAceite_online() != null && entidade.getAceite_online().length() > 1){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.aceite_online.nao.permitido"));
		}
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (entidade.getLote_enturmacao() != null && entidade.getLote_enturmacao().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.lote_enturmacao.nao.permitido"));
		}
		if (entidade.getPlano_pagto_pad_esp() != null && entidade.getPlano_pagto_pad_esp().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.plano_pagto_pad_esp.nao.permitido"));
		}
		// Each of the ten FL_FIELD texts is checked against 2000 characters. The first too-long
		// one, in numeric order, is the one reported.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000){
			throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check from operacao. Insertion checks only the new entity, removal
	 * only the old one, alteration both, and any other operacao value checks nothing. Each chosen
	 * entity goes through validarNull before validarTamanhoCampos, so a missing required value is
	 * reported before a size problem.
	 */
	@Override
	protected void validarCampos(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		// On insertion, the new entity may lack chave, because validarNull is called with
		// validaIdentity false.
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Removal reads only entidadeVelha; entidadeNova is not dereferenced in this branch.
			// chave is required here.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration, the new entity is checked first, so its errors are reported ahead of
			// the old one's. Both must carry chave.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Only removal and alteration are checked; insertion passes with no key lookup. Both raise the
	 * same nao.cadastrado message when getRepositorio().existePK finds nothing for the entity's
	 * getPK.
	 */
	@Override
	protected void validarPrimaryKey(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.REMOCAO) {
			// The null test runs first, so existePK is never called with a null key. A removal
			// with no key fails the same way as one whose key is not stored.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_pre_matricula.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.prematricula.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// For alteration, a null key on the new entity skips the lookup entirely, and
			// entidadeVelha's key is not consulted at all.
			if (entidadeNova.getPK() != null){
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_pre_matricula.class)){
					throw new LyceumException(getErrorMessage("lyceum.ly_pre_matricula.cadastro.prematricula.nao.cadastrado"));
				}
			}
		}
	}

	/**
	 * Checks that a set or changed aluno exists in LY_ALUNO, for insertion and alteration only;
	 * removal skips it. It returns quietly when aluno is null, leaving the required-value rule to
	 * validarNull. It also returns when an alteration keeps the same aluno, so unchanged rows need
	 * no query.
	 */
	protected void validarForeignKeyFkLyPreMAlunoPreLyAluno(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null aluno means there is nothing to look up, so this check accepts it.
			if (entidadeNova.getAluno() == null){
				return;
			}
			// equals is called on the new value, so an old entity with a null aluno counts as a
			// change and the lookup runs. entidadeVelha itself is dereferenced here, so a null old
			// entity on alteration throws NullPointerException.
			if (operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getAluno().equals(entidadeVelha.getAluno())){
				return;
			}
			// The query only tests whether a row exists, selecting the constant 1. Its :aluno name
			// matches the key put into params below.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				// If operacao lowercases to insercao, the key becomes
				// lyceum.ly_pre_matricula.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.prematricula,
				// which matches a getErrorMessage branch. Any other text falls through to that
				// method's final return of the key.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_pre_matricula.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.prematricula").toString()));
			}
		}
	}

	/**
	 * Same pattern as the aluno check, against LY_LANC_DEBITO.LANC_DEB. An alteration that keeps
	 * the same lanc_deb number, compared with equals, skips the query.
	 */
	protected void validarForeignKeyFkLyPreMDebPremaLyLanc(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getLanc_deb() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())){
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeNova.getLanc_deb());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_pre_matricula.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.lancdebito.associado.a.prematricula").toString()));
			}
		}
	}

	/**
	 * Same pattern, against LY_DISCIPLINA.DISCIPLINA, with disciplina as the only parameter. The
	 * null and unchanged cases return without querying.
	 */
	protected void validarForeignKeyFkLyPreMDiscipPrLyDisci(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getDisciplina() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())){
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_pre_matricula.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.disciplina.associado.a.prematricula").toString()));
			}
		}
	}

	/**
	 * Checks the ano and semestre pair together against LY_PERIODO_LETIVO. Each value existing on
	 * its own is not enough; the period must exist as that combination.
	 */
	protected void validarForeignKeyFkLyPreMPerLetivLyPerio(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// If either part is null, the whole check is skipped, even when the other part is set.
			if (entidadeNova.getSemestre() == null || entidadeNova.getAno() == null){
				return;
			}
			// An alteration skips the query only when both parts are unchanged. Changing only ano,
			// say from 2023 to 2024 with semestre 1 kept, still triggers the lookup.
			if (operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) &&
				entidadeNova.getAno().equals(entidadeVelha.getAno())){
				return;
			}
			// The entity's semestre is compared with the PERIODO column. Example: ano 2024 and
			// semestre 2 need a row with PERIODO 2 and ANO 2024.
			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE  LY_PERIODO_LETIVO.PERIODO = :semestre  AND  LY_PERIODO_LETIVO.ANO = :ano ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_pre_matricula.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.periodoletivo.associado.a.prematricula").toString()));
			}
		}
	}

	/**
	 * Same pattern, against LY_SIT_DETALHE_MATRICULA.SIT_DETALHE. A null sit_detalhe is accepted
	 * without a query.
	 */
	protected void validarForeignKeyPrematriculaSitdetalheFk(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if (entidadeNova.getSit_detalhe() == null){
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getSit_detalhe().equals(entidadeVelha.getSit_detalhe())){
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_SIT_DETALHE_MATRICULA WHERE  LY_SIT_DETALHE_MATRICULA.SIT_DETALHE = :sit_detalhe ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("sit_detalhe", entidadeNova.getSit_detalhe());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_pre_matricula.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.sitdetalhematricula.associado.a.prematricula").toString()));
			}
		}
	}

	/**
	 * Runs the five lookups in a fixed order: aluno, lanc_deb, disciplina, the ano and semestre
	 * period, then sit_detalhe. The first failing lookup throws, so later ones do not run and only
	 * one error is reported. For removal, every helper returns without querying.
	 */
	@Override
	protected void validarForeignKey(Ly_pre_matricula entidadeVelha, Ly_pre_matricula entidadeNova, OperacaoDAO operacao){
		this.validarForeignKeyFkLyPreMAlunoPreLyAluno(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyPreMDebPremaLyLanc(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyPreMDiscipPrLyDisci(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyPreMPerLetivLyPerio(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyPrematriculaSitdetalheFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PRE_MATRICULA with every column of entidade as an in-out parameter, then
	 * copies the returned values back into entidade, so the procedure can change the entity's
	 * fields. Returns null when existeEP reports the procedure absent, otherwise the text of slot
	 * 1, which may itself be null. The copy-back happens whatever slot 1 holds, so a non-empty
	 * error text still comes with an updated entity.
	 */
	@Override
	protected String executePrI(Ly_pre_matricula entidade){
		// Without the procedure there is no call, and entidade keeps the values it had.
		if(!this.existeEP("a_APrI_LY_PRE_MATRICULA")) return null;
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PRE_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// 42 placeholders: slot 1 is the error text, and slots 2 to 42 are the columns in
			// getDefinicaoColunas order. Example: ALUNO, column 1, is slot 2, and FL_FIELD_10,
			// column 41, is slot 42.
			// Slot 1 goes in as null. Only its output value is read.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			// Numbers go in as BigDecimal built from the primitive value; for example, ano 2024
			// becomes BigDecimal 2024. A null field is sent as SQL NULL.
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			// semestre is narrowed through byteValue, matching the getByte used to read it back
			// after the call.
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6,entidade.getTurma());
			stmt.setString(7,entidade.getSubturma1());
			stmt.setString(8,entidade.getSubturma2());
			stmt.setBigDecimal(9,entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(10,entidade.getMens_erro());
			// Long-valued columns such as lanc_deb use longValue, so all ten digits allowed by
			// validarTamanhoCampos fit without loss.
			stmt.setBigDecimal(11,entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setString(12,entidade.getConfirmada());
			stmt.setString(13,entidade.getDispensada());
			stmt.setString(14,entidade.getManual());
			// Dates are passed as java.sql.Timestamp carrying the same millisecond value as the
			// entity's date.
			stmt.setTimestamp(15,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(16,entidade.getCobranca_sep());
			stmt.setBigDecimal(17,entidade.getSerie_calculo() != null ? new BigDecimal(entidade.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(18,entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(19,entidade.getDt_confirmacao() != null ? new java.sql.Timestamp(entidade.getDt_confirmacao().getTime()) : null);
			stmt.setString(20,entidade.getSit_detalhe());
			stmt.setString(21,entidade.getGrupo_eletiva());
			stmt.setBigDecimal(22,entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada().longValue()) : null);
			stmt.setString(23,entidade.getConfirmacao_lider());
			stmt.setBigDecimal(24,entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().shortValue()) : null);
			stmt.setString(25,entidade.getDisciplina_subst());
			stmt.setString(26,entidade.getTurma_subst());
			stmt.setString(27,entidade.getAlocado());
			stmt.setString(28,entidade.getObs());
			stmt.setString(29,entidade.getAceite_online());
			stmt.setBigDecimal(30,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setBigDecimal(31,entidade.getLote_enturmacao() != null ? new BigDecimal(entidade.getLote_enturmacao().longValue()) : null);
			stmt.setString(32,entidade.getPlano_pagto_pad_esp());
			stmt.setString(33,entidade.getFl_field_01());
			stmt.setString(34,entidade.getFl_field_02());
			stmt.setString(35,entidade.getFl_field_03());
			stmt.setString(36,entidade.getFl_field_04());
			stmt.setString(37,entidade.getFl_field_05());
			stmt.setString(38,entidade.getFl_field_06());
			stmt.setString(39,entidade.getFl_field_07());
			stmt.setString(40,entidade.getFl_field_08());
			stmt.setString(41,entidade.getFl_field_09());
			stmt.setString(42,entidade.getFl_field_10());
			// Registering all 42 slots as outputs makes every slot in-out. The SQL types follow
			// the column types: VARCHAR for codes and texts, NUMERIC for numbers, CHAR for the
			// one-character T_SIMNAO flags and TIMESTAMP for the three dates.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12,java.sql.Types.CHAR);
			stmt.registerOutParameter(13,java.sql.Types.CHAR);
			stmt.registerOutParameter(14,java.sql.Types.CHAR);
			stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16,java.sql.Types.CHAR);
			stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23,java.sql.Types.CHAR);
			stmt.registerOutParameter(24,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.CHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.CHAR);
			stmt.registerOutParameter(30,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Strings are taken as returned, so a NULL from the procedure replaces any value the
			// entity had before the call.
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			// JDBC getShort and getByte return 0 for SQL NULL, so after this call ano and semestre
			// hold 0, not null, wherever the procedure leaves them empty; serie_ideal and lanc_deb
			// keep null.
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setTurma(stmt.getString(6));
			entidade.setSubturma1(stmt.getString(7));
			entidade.setSubturma2(stmt.getString(8));
			entidade.setSerie_ideal(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setMens_erro(stmt.getString(10));
			entidade.setLanc_deb(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setConfirmada(stmt.getString(12));
			entidade.setDispensada(stmt.getString(13));
			entidade.setManual(stmt.getString(14));
			// Output dates are read back with getTimestamp, so entidade receives java.sql.Timestamp
			// values.
			entidade.setDt_ultalt(stmt.getTimestamp(15));
			entidade.setCobranca_sep(stmt.getString(16));
			entidade.setSerie_calculo(stmt.getObject(17) == null ? null : stmt.getShort(17));
			entidade.setDt_insercao(stmt.getTimestamp(18));
			entidade.setDt_confirmacao(stmt.getTimestamp(19));
			entidade.setSit_detalhe(stmt.getString(20));
			entidade.setGrupo_eletiva(stmt.getString(21));
			entidade.setNum_chamada(stmt.getObject(22) == null ? null : stmt.getLong(22));
			entidade.setConfirmacao_lider(stmt.getString(23));
			entidade.setOpcao(stmt.getObject(24) == null ? null : stmt.getShort(24));
			entidade.setDisciplina_subst(stmt.getString(25));
			entidade.setTurma_subst(stmt.getString(26));
			entidade.setAlocado(stmt.getString(27));
			entidade.setObs(stmt.getString(28));
			entidade.setAceite_online(stmt.getString(29));
			// A NULL chave or lote_enturmacao from the procedure keeps null.
			entidade.setChave(stmt.getObject(30) == null ? null : stmt.getLong(30));
			entidade.setLote_enturmacao(stmt.getObject(31) == null ? null : stmt.getLong(31));
			entidade.setPlano_pagto_pad_esp(stmt.getString(32));
			entidade.setFl_field_01(stmt.getString(33));
			entidade.setFl_field_02(stmt.getString(34));
			entidade.setFl_field_03(stmt.getString(35));
			entidade.setFl_field_04(stmt.getString(36));
			entidade.setFl_field_05(stmt.getString(37));
			entidade.setFl_field_06(stmt.getString(38));
			entidade.setFl_field_07(stmt.getString(39));
			entidade.setFl_field_08(stmt.getString(40));
			entidade.setFl_field_09(stmt.getString(41));
			entidade.setFl_field_10(stmt.getString(42));
		}catch(SQLException e){
			// Any SQLException that reaches here, whatever its error code, is rethrown as a
			// TechneApplicationException built from its message alone. The statement is already
			// closed by the time this block runs.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

		// Returns whatever the procedure left in slot 1, null included.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_PRE_MATRICULA with the same 42 slots and values as executePrI, but registers
	 * only slot 1 as output. entidade is therefore not changed, and only the slot-1 text is
	 * returned. Returns null without a call when existeEP reports the procedure absent.
	 */
	@Override
	protected String executePoI(Ly_pre_matricula entidade){
		if(!this.existeEP("a_APoI_LY_PRE_MATRICULA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PRE_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// Slot 1 goes in as null here as well. Slots 2 to 42 are input-only, so their values
			// are sent but never read back.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6,entidade.getTurma());
			stmt.setString(7,entidade.getSubturma1());
			stmt.setString(8,entidade.getSubturma2());
			stmt.setBigDecimal(9,entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(10,entidade.getMens_erro());
			stmt.setBigDecimal(11,entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setString(12,entidade.getConfirmada());
			stmt.setString(13,entidade.getDispensada());
			stmt.setString(14,entidade.getManual());
			stmt.setTimestamp(15,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(16,entidade.getCobranca_sep());
			stmt.setBigDecimal(17,entidade.getSerie_calculo() != null ? new BigDecimal(entidade.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(18,entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(19,entidade.getDt_confirmacao() != null ? new java.sql.Timestamp(entidade.getDt_confirmacao().getTime()) : null);
			stmt.setString(20,entidade.getSit_detalhe());
			stmt.setString(21,entidade.getGrupo_eletiva());
			stmt.setBigDecimal(22,entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada().longValue()) : null);
			stmt.setString(23,entidade.getConfirmacao_lider());
			stmt.setBigDecimal(24,entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().shortValue()) : null);
			stmt.setString(25,entidade.getDisciplina_subst());
			stmt.setString(26,entidade.getTurma_subst());
			stmt.setString(27,entidade.getAlocado());
			stmt.setString(28,entidade.getObs());
			stmt.setString(29,entidade.getAceite_online());
			stmt.setBigDecimal(30,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setBigDecimal(31,entidade.getLote_enturmacao() != null ? new BigDecimal(entidade.getLote_enturmacao().longValue()) : null);
			stmt.setString(32,entidade.getPlano_pagto_pad_esp());
			stmt.setString(33,entidade.getFl_field_01());
			stmt.setString(34,entidade.getFl_field_02());
			stmt.setString(35,entidade.getFl_field_03());
			stmt.setString(36,entidade.getFl_field_04());
			stmt.setString(37,entidade.getFl_field_05());
			stmt.setString(38,entidade.getFl_field_06());
			stmt.setString(39,entidade.getFl_field_07());
			stmt.setString(40,entidade.getFl_field_08());
			stmt.setString(41,entidade.getFl_field_09());
			stmt.setString(42,entidade.getFl_field_10());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			// A NULL in slot 1 comes back as null through getString.
			erro = stmt.getString(1);
		}catch(SQLException e){
			// Same exception handling as executePrI: every SQLException becomes a
			// TechneApplicationException carrying only its message.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APrU_LY_PRE_MATRICULA with 83 slots: slot 1 is the error text, slots 2 to 42 hold
	 * entidadeVelha and slots 43 to 83 hold entidadeNova, both in getDefinicaoColunas order. A
	 * column's new slot is its old slot plus 41; for example, ALUNO is slot 2 for the old value
	 * and 43 for the new. Only entidadeNova is updated from the results. The parameters are
	 * declared as (entidadeNova, entidadeVelha), the reverse of the slot order.
	 */
	@Override
	protected String executePrU(Ly_pre_matricula entidadeNova, Ly_pre_matricula entidadeVelha){
		if(!this.existeEP("a_APrU_LY_PRE_MATRICULA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PRE_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			// Old values are bound as plain inputs and never registered as outputs, so the
			// procedure cannot hand them back.
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setBigDecimal(4,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6,entidadeVelha.getTurma());
			stmt.setString(7,entidadeVelha.getSubturma1());
			stmt.setString(8,entidadeVelha.getSubturma2());
			stmt.setBigDecimal(9,entidadeVelha.getSerie_ideal() != null ? new BigDecimal(entidadeVelha.getSerie_ideal().shortValue()) : null);
			stmt.setString(10,entidadeVelha.getMens_erro());
			stmt.setBigDecimal(11,entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setString(12,entidadeVelha.getConfirmada());
			stmt.setString(13,entidadeVelha.getDispensada());
			stmt.setString(14,entidadeVelha.getManual());
			stmt.setTimestamp(15,entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
			stmt.setString(16,entidadeVelha.getCobranca_sep());
			stmt.setBigDecimal(17,entidadeVelha.getSerie_calculo() != null ? new BigDecimal(entidadeVelha.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(18,entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(19,entidadeVelha.getDt_confirmacao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_confirmacao().getTime()) : null);
			stmt.setString(20,entidadeVelha.getSit_detalhe());
			stmt.setString(21,entidadeVelha.getGrupo_eletiva());
			stmt.setBigDecimal(22,entidadeVelha.getNum_chamada() != null ? new BigDecimal(entidadeVelha.getNum_chamada().longValue()) : null);
			stmt.setString(23,entidadeVelha.getConfirmacao_lider());
			stmt.setBigDecimal(24,entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao().shortValue()) : null);
			stmt.setString(25,entidadeVelha.getDisciplina_subst());
			stmt.setString(26,entidadeVelha.getTurma_subst());
			stmt.setString(27,entidadeVelha.getAlocado());
			stmt.setString(28,entidadeVelha.getObs());
			stmt.setString(29,entidadeVelha.getAceite_online());
			stmt.setBigDecimal(30,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setBigDecimal(31,entidadeVelha.getLote_enturmacao() != null ? new BigDecimal(entidadeVelha.getLote_enturmacao().longValue()) : null);
			stmt.setString(32,entidadeVelha.getPlano_pagto_pad_esp());
			stmt.setString(33,entidadeVelha.getFl_field_01());
			stmt.setString(34,entidadeVelha.getFl_field_02());
			stmt.setString(35,entidadeVelha.getFl_field_03());
			stmt.setString(36,entidadeVelha.getFl_field_04());
			stmt.setString(37,entidadeVelha.getFl_field_05());
			stmt.setString(38,entidadeVelha.getFl_field_06());
			stmt.setString(39,entidadeVelha.getFl_field_07());
			stmt.setString(40,entidadeVelha.getFl_field_08());
			stmt.setString(41,entidadeVelha.getFl_field_09());
			stmt.setString(42,entidadeVelha.getFl_field_10());
			// From here the new entity fills slots 43 to 83, converted the same way as the old
			// values; for example, FL_FIELD_10 lands in slot 83.
			stmt.setString(43,entidadeNova.getAluno());
			stmt.setString(44,entidadeNova.getDisciplina());
			stmt.setBigDecimal(45,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(46,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(47,entidadeNova.getTurma());
			stmt.setString(48,entidadeNova.getSubturma1());
			stmt.setString(49,entidadeNova.getSubturma2());
			stmt.setBigDecimal(50,entidadeNova.getSerie_ideal() != null ? new BigDecimal(entidadeNova.getSerie_ideal().shortValue()) : null);
			stmt.setString(51,entidadeNova.getMens_erro());
			stmt.setBigDecimal(52,entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setString(53,entidadeNova.getConfirmada());
			stmt.setString(54,entidadeNova.getDispensada());
			stmt.setString(55,entidadeNova.getManual());
			stmt.setTimestamp(56,entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
			stmt.setString(57,entidadeNova.getCobranca_sep());
			stmt.setBigDecimal(58,entidadeNova.getSerie_calculo() != null ? new BigDecimal(entidadeNova.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(59,entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(60,entidadeNova.getDt_confirmacao() != null ? new java.sql.Timestamp(entidadeNova.getDt_confirmacao().getTime()) : null);
			stmt.setString(61,entidadeNova.getSit_detalhe());
			stmt.setString(62,entidadeNova.getGrupo_eletiva());
			stmt.setBigDecimal(63,entidadeNova.getNum_chamada() != null ? new BigDecimal(entidadeNova.getNum_chamada().longValue()) : null);
			stmt.setString(64,entidadeNova.getConfirmacao_lider());
			stmt.setBigDecimal(65,entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao().shortValue()) : null);
			stmt.setString(66,entidadeNova.getDisciplina_subst());
			stmt.setString(67,entidadeNova.getTurma_subst());
			stmt.setString(68,entidadeNova.getAlocado());
			stmt.setString(69,entidadeNova.getObs());
			stmt.setString(70,entidadeNova.getAceite_online());
			stmt.setBigDecimal(71,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setBigDecimal(72,entidadeNova.getLote_enturmacao() != null ? new BigDecimal(entidadeNova.getLote_enturmacao().longValue()) : null);
			stmt.setString(73,entidadeNova.getPlano_pagto_pad_esp());
			stmt.setString(74,entidadeNova.getFl_field_01());
			stmt.setString(75,entidadeNova.getFl_field_02());
			stmt.setString(76,entidadeNova.getFl_field_03());
			stmt.setString(77,entidadeNova.getFl_field_04());
			stmt.setString(78,entidadeNova.getFl_field_05());
			stmt.setString(79,entidadeNova.getFl_field_06());
			stmt.setString(80,entidadeNova.getFl_field_07());
			stmt.setString(81,entidadeNova.getFl_field_08());
			stmt.setString(82,entidadeNova.getFl_field_09());
			stmt.setString(83,entidadeNova.getFl_field_10());
			// Slot 1 and slots 43 to 83 are in-out, with the same SQL types as in executePrI. This
			// lets the procedure rewrite the new values, which are then copied into entidadeNova.
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(46,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(47,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(51,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(53,java.sql.Types.CHAR);
			stmt.registerOutParameter(54,java.sql.Types.CHAR);
			stmt.registerOutParameter(55,java.sql.Types.CHAR);
			stmt.registerOutParameter(56,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(57,java.sql.Types.CHAR);
			stmt.registerOutParameter(58,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(59,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(60,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(61,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(62,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(63,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(64,java.sql.Types.CHAR);
			stmt.registerOutParameter(65,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(66,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(67,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(68,java.sql.Types.CHAR);
			stmt.registerOutParameter(69,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(70,java.sql.Types.CHAR);
			stmt.registerOutParameter(71,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(72,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(73,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(74,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(75,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(76,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(77,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(78,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(79,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(80,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(81,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(82,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(83,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// Returned values overwrite entidadeNova field by field. A NULL key number comes back
			// as 0 and the other numerics keep null, as in executePrI.
			entidadeNova.setAluno(stmt.getString(43));
			entidadeNova.setDisciplina(stmt.getString(44));
			// getShort and getByte map a NULL ano or semestre to 0 here too, the same as in
			// executePrI.
			entidadeNova.setAno(stmt.getShort(45));
			entidadeNova.setSemestre(stmt.getByte(46));
			entidadeNova.setTurma(stmt.getString(47));
			entidadeNova.setSubturma1(stmt.getString(48));
			entidadeNova.setSubturma2(stmt.getString(49));
			entidadeNova.setSerie_ideal(stmt.getObject(50) == null ? null : stmt.getShort(50));
			entidadeNova.setMens_erro(stmt.getString(51));
			entidadeNova.setLanc_deb(stmt.getObject(52) == null ? null : stmt.getLong(52));
			entidadeNova.setConfirmada(stmt.getString(53));
			entidadeNova.setDispensada(stmt.getString(54));
			entidadeNova.setManual(stmt.getString(55));
			entidadeNova.setDt_ultalt(stmt.getTimestamp(56));
			entidadeNova.setCobranca_sep(stmt.getString(57));
			entidadeNova.setSerie_calculo(stmt.getObject(58) == null ? null : stmt.getShort(58));
			entidadeNova.setDt_insercao(stmt.getTimestamp(59));
			entidadeNova.setDt_confirmacao(stmt.getTimestamp(60));
			entidadeNova.setSit_detalhe(stmt.getString(61));
			entidadeNova.setGrupo_eletiva(stmt.getString(62));
			entidadeNova.setNum_chamada(stmt.getObject(63) == null ? null : stmt.getLong(63));
			entidadeNova.setConfirmacao_lider(stmt.getString(64));
			entidadeNova.setOpcao(stmt.getObject(65) == null ? null : stmt.getShort(65));
			entidadeNova.setDisciplina_subst(stmt.getString(66));
			entidadeNova.setTurma_subst(stmt.getString(67));
			entidadeNova.setAlocado(stmt.getString(68));
			entidadeNova.setObs(stmt.getString(69));
			entidadeNova.setAceite_online(stmt.getString(70));
			entidadeNova.setChave(stmt.getLong(71));
			entidadeNova.setLote_enturmacao(stmt.getObject(72) == null ? null : stmt.getLong(72));
			entidadeNova.setPlano_pagto_pad_esp(stmt.getString(73));
			entidadeNova.setFl_field_01(stmt.getString(74));
			entidadeNova.setFl_field_02(stmt.getString(75));
			entidadeNova.setFl_field_03(stmt.getString(76));
			entidadeNova.setFl_field_04(stmt.getString(77));
			entidadeNova.setFl_field_05(stmt.getString(78));
			entidadeNova.setFl_field_06(stmt.getString(79));
			entidadeNova.setFl_field_07(stmt.getString(80));
			entidadeNova.setFl_field_08(stmt.getString(81));
			entidadeNova.setFl_field_09(stmt.getString(82));
			entidadeNova.setFl_field_10(stmt.getString(83));
		}catch(SQLException e){
			// Same exception handling as executePrI: every SQLException becomes a
			// TechneApplicationException with only its message.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APoU_LY_PRE_MATRICULA with the same 83-slot layout as executePrU, old values in
	 * slots 2 to 42 and new values in 43 to 83. Only slot 1 is registered, so neither entity is
	 * changed. Returns that slot's text, or null without a call when existeEP reports the
	 * procedure absent.
	 */
	@Override
	protected String executePoU(Ly_pre_matricula entidadeNova, Ly_pre_matricula entidadeVelha){
		if(!this.existeEP("a_APoU_LY_PRE_MATRICULA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PRE_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getAluno());
			stmt.setString(3,entidadeVelha.getDisciplina());
			stmt.setBigDecimal(4,entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(6,entidadeVelha.getTurma());
			stmt.setString(7,entidadeVelha.getSubturma1());
			stmt.setString(8,entidadeVelha.getSubturma2());
			stmt.setBigDecimal(9,entidadeVelha.getSerie_ideal() != null ? new BigDecimal(entidadeVelha.getSerie_ideal().shortValue()) : null);
			stmt.setString(10,entidadeVelha.getMens_erro());
			stmt.setBigDecimal(11,entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
			stmt.setString(12,entidadeVelha.getConfirmada());
			stmt.setString(13,entidadeVelha.getDispensada());
			stmt.setString(14,entidadeVelha.getManual());
			stmt.setTimestamp(15,entidadeVelha.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeVelha.getDt_ultalt().getTime()) : null);
			stmt.setString(16,entidadeVelha.getCobranca_sep());
			stmt.setBigDecimal(17,entidadeVelha.getSerie_calculo() != null ? new BigDecimal(entidadeVelha.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(18,entidadeVelha.getDt_insercao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(19,entidadeVelha.getDt_confirmacao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_confirmacao().getTime()) : null);
			stmt.setString(20,entidadeVelha.getSit_detalhe());
			stmt.setString(21,entidadeVelha.getGrupo_eletiva());
			stmt.setBigDecimal(22,entidadeVelha.getNum_chamada() != null ? new BigDecimal(entidadeVelha.getNum_chamada().longValue()) : null);
			stmt.setString(23,entidadeVelha.getConfirmacao_lider());
			stmt.setBigDecimal(24,entidadeVelha.getOpcao() != null ? new BigDecimal(entidadeVelha.getOpcao().shortValue()) : null);
			stmt.setString(25,entidadeVelha.getDisciplina_subst());
			stmt.setString(26,entidadeVelha.getTurma_subst());
			stmt.setString(27,entidadeVelha.getAlocado());
			stmt.setString(28,entidadeVelha.getObs());
			stmt.setString(29,entidadeVelha.getAceite_online());
			stmt.setBigDecimal(30,entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setBigDecimal(31,entidadeVelha.getLote_enturmacao() != null ? new BigDecimal(entidadeVelha.getLote_enturmacao().longValue()) : null);
			stmt.setString(32,entidadeVelha.getPlano_pagto_pad_esp());
			stmt.setString(33,entidadeVelha.getFl_field_01());
			stmt.setString(34,entidadeVelha.getFl_field_02());
			stmt.setString(35,entidadeVelha.getFl_field_03());
			stmt.setString(36,entidadeVelha.getFl_field_04());
			stmt.setString(37,entidadeVelha.getFl_field_05());
			stmt.setString(38,entidadeVelha.getFl_field_06());
			stmt.setString(39,entidadeVelha.getFl_field_07());
			stmt.setString(40,entidadeVelha.getFl_field_08());
			stmt.setString(41,entidadeVelha.getFl_field_09());
			stmt.setString(42,entidadeVelha.getFl_field_10());
			stmt.setString(43,entidadeNova.getAluno());
			stmt.setString(44,entidadeNova.getDisciplina());
			stmt.setBigDecimal(45,entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(46,entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(47,entidadeNova.getTurma());
			stmt.setString(48,entidadeNova.getSubturma1());
			stmt.setString(49,entidadeNova.getSubturma2());
			stmt.setBigDecimal(50,entidadeNova.getSerie_ideal() != null ? new BigDecimal(entidadeNova.getSerie_ideal().shortValue()) : null);
			stmt.setString(51,entidadeNova.getMens_erro());
			stmt.setBigDecimal(52,entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
			stmt.setString(53,entidadeNova.getConfirmada());
			stmt.setString(54,entidadeNova.getDispensada());
			stmt.setString(55,entidadeNova.getManual());
			stmt.setTimestamp(56,entidadeNova.getDt_ultalt() != null ? new java.sql.Timestamp(entidadeNova.getDt_ultalt().getTime()) : null);
			stmt.setString(57,entidadeNova.getCobranca_sep());
			stmt.setBigDecimal(58,entidadeNova.getSerie_calculo() != null ? new BigDecimal(entidadeNova.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(59,entidadeNova.getDt_insercao() != null ? new java.sql.Timestamp(entidadeNova.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(60,entidadeNova.getDt_confirmacao() != null ? new java.sql.Timestamp(entidadeNova.getDt_confirmacao().getTime()) : null);
			stmt.setString(61,entidadeNova.getSit_detalhe());
			stmt.setString(62,entidadeNova.getGrupo_eletiva());
			stmt.setBigDecimal(63,entidadeNova.getNum_chamada() != null ? new BigDecimal(entidadeNova.getNum_chamada().longValue()) : null);
			stmt.setString(64,entidadeNova.getConfirmacao_lider());
			stmt.setBigDecimal(65,entidadeNova.getOpcao() != null ? new BigDecimal(entidadeNova.getOpcao().shortValue()) : null);
			stmt.setString(66,entidadeNova.getDisciplina_subst());
			stmt.setString(67,entidadeNova.getTurma_subst());
			stmt.setString(68,entidadeNova.getAlocado());
			stmt.setString(69,entidadeNova.getObs());
			stmt.setString(70,entidadeNova.getAceite_online());
			stmt.setBigDecimal(71,entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setBigDecimal(72,entidadeNova.getLote_enturmacao() != null ? new BigDecimal(entidadeNova.getLote_enturmacao().longValue()) : null);
			stmt.setString(73,entidadeNova.getPlano_pagto_pad_esp());
			stmt.setString(74,entidadeNova.getFl_field_01());
			stmt.setString(75,entidadeNova.getFl_field_02());
			stmt.setString(76,entidadeNova.getFl_field_03());
			stmt.setString(77,entidadeNova.getFl_field_04());
			stmt.setString(78,entidadeNova.getFl_field_05());
			stmt.setString(79,entidadeNova.getFl_field_06());
			stmt.setString(80,entidadeNova.getFl_field_07());
			stmt.setString(81,entidadeNova.getFl_field_08());
			stmt.setString(82,entidadeNova.getFl_field_09());
			stmt.setString(83,entidadeNova.getFl_field_10());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}catch(SQLException e){
			// Same exception handling as the other execute methods.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APrD_LY_PRE_MATRICULA with the same 42-slot in-out layout as executePrI, binding the
	 * single entidade and then overwriting it from the returned slots. Returns null without a call
	 * when existeEP reports the procedure absent, otherwise the slot-1 text.
	 */
	@Override
	protected String executePrD(Ly_pre_matricula entidade){
		if(!this.existeEP("a_APrD_LY_PRE_MATRICULA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PRE_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			// Every column slot is in-out, so after the call entidade holds what the procedure
			// returned rather than what was sent.
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6,entidade.getTurma());
			stmt.setString(7,entidade.getSubturma1());
			stmt.setString(8,entidade.getSubturma2());
			stmt.setBigDecimal(9,entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(10,entidade.getMens_erro());
			stmt.setBigDecimal(11,entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setString(12,entidade.getConfirmada());
			stmt.setString(13,entidade.getDispensada());
			stmt.setString(14,entidade.getManual());
			stmt.setTimestamp(15,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(16,entidade.getCobranca_sep());
			stmt.setBigDecimal(17,entidade.getSerie_calculo() != null ? new BigDecimal(entidade.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(18,entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(19,entidade.getDt_confirmacao() != null ? new java.sql.Timestamp(entidade.getDt_confirmacao().getTime()) : null);
			stmt.setString(20,entidade.getSit_detalhe());
			stmt.setString(21,entidade.getGrupo_eletiva());
			stmt.setBigDecimal(22,entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada().longValue()) : null);
			stmt.setString(23,entidade.getConfirmacao_lider());
			stmt.setBigDecimal(24,entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().shortValue()) : null);
			stmt.setString(25,entidade.getDisciplina_subst());
			stmt.setString(26,entidade.getTurma_subst());
			stmt.setString(27,entidade.getAlocado());
			stmt.setString(28,entidade.getObs());
			stmt.setString(29,entidade.getAceite_online());
			stmt.setBigDecimal(30,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setBigDecimal(31,entidade.getLote_enturmacao() != null ? new BigDecimal(entidade.getLote_enturmacao().longValue()) : null);
			stmt.setString(32,entidade.getPlano_pagto_pad_esp());
			stmt.setString(33,entidade.getFl_field_01());
			stmt.setString(34,entidade.getFl_field_02());
			stmt.setString(35,entidade.getFl_field_03());
			stmt.setString(36,entidade.getFl_field_04());
			stmt.setString(37,entidade.getFl_field_05());
			stmt.setString(38,entidade.getFl_field_06());
			stmt.setString(39,entidade.getFl_field_07());
			stmt.setString(40,entidade.getFl_field_08());
			stmt.setString(41,entidade.getFl_field_09());
			stmt.setString(42,entidade.getFl_field_10());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(5,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(12,java.sql.Types.CHAR);
			stmt.registerOutParameter(13,java.sql.Types.CHAR);
			stmt.registerOutParameter(14,java.sql.Types.CHAR);
			stmt.registerOutParameter(15,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(16,java.sql.Types.CHAR);
			stmt.registerOutParameter(17,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19,java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(23,java.sql.Types.CHAR);
			stmt.registerOutParameter(24,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(25,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27,java.sql.Types.CHAR);
			stmt.registerOutParameter(28,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29,java.sql.Types.CHAR);
			stmt.registerOutParameter(30,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(31,java.sql.Types.NUMERIC);
			stmt.registerOutParameter(32,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(38,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(39,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(40,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41,java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			// The same NULL handling as executePrI applies to the numeric fields copied back here.
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setTurma(stmt.getString(6));
			entidade.setSubturma1(stmt.getString(7));
			entidade.setSubturma2(stmt.getString(8));
			entidade.setSerie_ideal(stmt.getObject(9) == null ? null : stmt.getShort(9));
			entidade.setMens_erro(stmt.getString(10));
			entidade.setLanc_deb(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setConfirmada(stmt.getString(12));
			entidade.setDispensada(stmt.getString(13));
			entidade.setManual(stmt.getString(14));
			entidade.setDt_ultalt(stmt.getTimestamp(15));
			entidade.setCobranca_sep(stmt.getString(16));
			entidade.setSerie_calculo(stmt.getObject(17) == null ? null : stmt.getShort(17));
			entidade.setDt_insercao(stmt.getTimestamp(18));
			entidade.setDt_confirmacao(stmt.getTimestamp(19));
			entidade.setSit_detalhe(stmt.getString(20));
			entidade.setGrupo_eletiva(stmt.getString(21));
			entidade.setNum_chamada(stmt.getObject(22) == null ? null : stmt.getLong(22));
			entidade.setConfirmacao_lider(stmt.getString(23));
			entidade.setOpcao(stmt.getObject(24) == null ? null : stmt.getShort(24));
			entidade.setDisciplina_subst(stmt.getString(25));
			entidade.setTurma_subst(stmt.getString(26));
			entidade.setAlocado(stmt.getString(27));
			entidade.setObs(stmt.getString(28));
			entidade.setAceite_online(stmt.getString(29));
			// Unlike executePrI, chave is read here with getLong and no getObject check, so a NULL
			// chave from the procedure becomes 0.
			entidade.setChave(stmt.getLong(30));
			entidade.setLote_enturmacao(stmt.getObject(31) == null ? null : stmt.getLong(31));
			entidade.setPlano_pagto_pad_esp(stmt.getString(32));
			entidade.setFl_field_01(stmt.getString(33));
			entidade.setFl_field_02(stmt.getString(34));
			entidade.setFl_field_03(stmt.getString(35));
			entidade.setFl_field_04(stmt.getString(36));
			entidade.setFl_field_05(stmt.getString(37));
			entidade.setFl_field_06(stmt.getString(38));
			entidade.setFl_field_07(stmt.getString(39));
			entidade.setFl_field_08(stmt.getString(40));
			entidade.setFl_field_09(stmt.getString(41));
			entidade.setFl_field_10(stmt.getString(42));
		}catch(SQLException e){
			// Same exception handling as executePrI.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APoD_LY_PRE_MATRICULA with the 42 column slots as inputs only and registers just
	 * slot 1, so entidade is left unchanged. Returns the slot-1 text, or null without a call when
	 * existeEP reports the procedure absent.
	 */
	@Override
	protected String executePoD(Ly_pre_matricula entidade){
		if(!this.existeEP("a_APoD_LY_PRE_MATRICULA")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PRE_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1,null);
			stmt.setString(2,entidade.getAluno());
			stmt.setString(3,entidade.getDisciplina());
			stmt.setBigDecimal(4,entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(5,entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(6,entidade.getTurma());
			stmt.setString(7,entidade.getSubturma1());
			stmt.setString(8,entidade.getSubturma2());
			stmt.setBigDecimal(9,entidade.getSerie_ideal() != null ? new BigDecimal(entidade.getSerie_ideal().shortValue()) : null);
			stmt.setString(10,entidade.getMens_erro());
			stmt.setBigDecimal(11,entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
			stmt.setString(12,entidade.getConfirmada());
			stmt.setString(13,entidade.getDispensada());
			stmt.setString(14,entidade.getManual());
			stmt.setTimestamp(15,entidade.getDt_ultalt() != null ? new java.sql.Timestamp(entidade.getDt_ultalt().getTime()) : null);
			stmt.setString(16,entidade.getCobranca_sep());
			stmt.setBigDecimal(17,entidade.getSerie_calculo() != null ? new BigDecimal(entidade.getSerie_calculo().shortValue()) : null);
			stmt.setTimestamp(18,entidade.getDt_insercao() != null ? new java.sql.Timestamp(entidade.getDt_insercao().getTime()) : null);
			stmt.setTimestamp(19,entidade.getDt_confirmacao() != null ? new java.sql.Timestamp(entidade.getDt_confirmacao().getTime()) : null);
			stmt.setString(20,entidade.getSit_detalhe());
			stmt.setString(21,entidade.getGrupo_eletiva());
			stmt.setBigDecimal(22,entidade.getNum_chamada() != null ? new BigDecimal(entidade.getNum_chamada().longValue()) : null);
			stmt.setString(23,entidade.getConfirmacao_lider());
			stmt.setBigDecimal(24,entidade.getOpcao() != null ? new BigDecimal(entidade.getOpcao().shortValue()) : null);
			stmt.setString(25,entidade.getDisciplina_subst());
			stmt.setString(26,entidade.getTurma_subst());
			stmt.setString(27,entidade.getAlocado());
			stmt.setString(28,entidade.getObs());
			stmt.setString(29,entidade.getAceite_online());
			stmt.setBigDecimal(30,entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setBigDecimal(31,entidade.getLote_enturmacao() != null ? new BigDecimal(entidade.getLote_enturmacao().longValue()) : null);
			stmt.setString(32,entidade.getPlano_pagto_pad_esp());
			stmt.setString(33,entidade.getFl_field_01());
			stmt.setString(34,entidade.getFl_field_02());
			stmt.setString(35,entidade.getFl_field_03());
			stmt.setString(36,entidade.getFl_field_04());
			stmt.setString(37,entidade.getFl_field_05());
			stmt.setString(38,entidade.getFl_field_06());
			stmt.setString(39,entidade.getFl_field_07());
			stmt.setString(40,entidade.getFl_field_08());
			stmt.setString(41,entidade.getFl_field_09());
			stmt.setString(42,entidade.getFl_field_10());
			stmt.registerOutParameter(1,java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}catch(SQLException e){
			// Same exception handling as the other execute methods: the SQLException's message
			// alone is carried into TechneApplicationException.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}
}
