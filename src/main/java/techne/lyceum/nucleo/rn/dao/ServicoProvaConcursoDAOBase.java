/*
 * Validates and stores rows of the LY_PROVA_CONCURSO table on top of the generic ServicoDAO. It
 * supplies the table name, a catalogue of its 27 columns, field checks and the calls to optional
 * database procedures around insert, update and delete. The overridden validarCampos,
 * validarPrimaryKey, validarForeignKey and validarReferencias each receive the old row, the new
 * row and an OperacaoDAO value, and pick their checks from that value; every failed check throws
 * LyceumException with text from getErrorMessage. Each execute method runs its stored procedure
 * only when existeEP finds it, binds the columns in the catalogue's order and returns the
 * procedure's first output slot as a message. All database access goes through getRepositorio().
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.List;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_prova_concurso;

public abstract class ServicoProvaConcursoDAOBase extends ServicoDAO<Ly_prova_concurso> {

	/**
	 * Returns the table name in upper case; the SQL built in this class writes its table names
	 * directly and does not read this value.
	 */
	public String getTabela(){
		return "LY_PROVA_CONCURSO";
	}

	/**
	 * Builds a fresh list on every call, so a caller that changes the returned list does not
	 * affect later calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and
	 * tamanhoColuna. The 27 entries follow the same order as parameter slots 2 to 28 of the
	 * single-row procedure calls below, so a column added or moved here has a matching place to
	 * find in those bindings.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		// The first three columns, AREA, CONCURSO and PROVAVEST, share type T_CODIGO and size 20,
		// the same length limit validarTamanhoCampos enforces on them, and validarNull requires
		// all three.
		DataMap mapAREA = new DataMap();
		mapAREA.put("nomeColuna", "AREA");
		mapAREA.put("tipoColuna", "T_CODIGO");
		mapAREA.put("tamanhoColuna", 20);
		listaColunas.add(mapAREA);

		DataMap mapCONCURSO = new DataMap();
		mapCONCURSO.put("nomeColuna", "CONCURSO");
		mapCONCURSO.put("tipoColuna", "T_CODIGO");
		mapCONCURSO.put("tamanhoColuna", 20);
		listaColunas.add(mapCONCURSO);

		DataMap mapPROVAVEST = new DataMap();
		mapPROVAVEST.put("nomeColuna", "PROVAVEST");
		mapPROVAVEST.put("tipoColuna", "T_CODIGO");
		mapPROVAVEST.put("tamanhoColuna", 20);
		listaColunas.add(mapPROVAVEST);

		// Size 3 here matches the check on NO_QUESTOES_OBJ in validarTamanhoCampos, which counts
		// the characters of the number's decimal text, so 999 fits and 1000 does not.
		DataMap mapNO_QUESTOES_OBJ = new DataMap();
		mapNO_QUESTOES_OBJ.put("nomeColuna", "NO_QUESTOES_OBJ");
		mapNO_QUESTOES_OBJ.put("tipoColuna", "T_NUMERO_PEQUENO");
		mapNO_QUESTOES_OBJ.put("tamanhoColuna", 3);
		listaColunas.add(mapNO_QUESTOES_OBJ);

		// NO_QUESTOES_DISSERT, NOTA_MINIMA, PESO and NOTA_MAXIMA are T_DECIMAL_MEDIO with size 10;
		// validarTamanhoCampos reads 10 as the largest precision allowed once the value is rounded
		// to two decimals.
		DataMap mapNO_QUESTOES_DISSERT = new DataMap();
		mapNO_QUESTOES_DISSERT.put("nomeColuna", "NO_QUESTOES_DISSERT");
		mapNO_QUESTOES_DISSERT.put("tipoColuna", "T_DECIMAL_MEDIO");
		mapNO_QUESTOES_DISSERT.put("tamanhoColuna", 10);
		listaColunas.add(mapNO_QUESTOES_DISSERT);

		// DT_PROVA and HOR_PROVA declare size 23; no length check in validarTamanhoCampos covers
		// them, and the procedure calls pass both as timestamps built from their millisecond
		// value.
		DataMap mapDT_PROVA = new DataMap();
		mapDT_PROVA.put("nomeColuna", "DT_PROVA");
		mapDT_PROVA.put("tipoColuna", "T_DATA");
		mapDT_PROVA.put("tamanhoColuna", 23);
		listaColunas.add(mapDT_PROVA);

		DataMap mapNOTA_MINIMA = new DataMap();
		mapNOTA_MINIMA.put("nomeColuna", "NOTA_MINIMA");
		mapNOTA_MINIMA.put("tipoColuna", "T_DECIMAL_MEDIO");
		mapNOTA_MINIMA.put("tamanhoColuna", 10);
		listaColunas.add(mapNOTA_MINIMA);

		DataMap mapPESO = new DataMap();
		mapPESO.put("nomeColuna", "PESO");
		mapPESO.put("tipoColuna", "T_DECIMAL_MEDIO");
		mapPESO.put("tamanhoColuna", 10);
		listaColunas.add(mapPESO);

		DataMap mapNOTA_MAXIMA = new DataMap();
		mapNOTA_MAXIMA.put("nomeColuna", "NOTA_MAXIMA");
		mapNOTA_MAXIMA.put("tipoColuna", "T_DECIMAL_MEDIO");
		mapNOTA_MAXIMA.put("tamanhoColuna", 10);
		listaColunas.add(mapNOTA_MAXIMA);

		// OBRIGATORIO and ENEM are one-character T_SIMNAO columns; validarTamanhoCampos rejects
		// anything longer than one character, and validarNull requires both to be present.
		DataMap mapOBRIGATORIO = new DataMap();
		mapOBRIGATORIO.put("nomeColuna", "OBRIGATORIO");
		mapOBRIGATORIO.put("tipoColuna", "T_SIMNAO");
		mapOBRIGATORIO.put("tamanhoColuna", 1);
		listaColunas.add(mapOBRIGATORIO);

		DataMap mapENEM = new DataMap();
		mapENEM.put("nomeColuna", "ENEM");
		mapENEM.put("tipoColuna", "T_SIMNAO");
		mapENEM.put("tamanhoColuna", 1);
		listaColunas.add(mapENEM);

		// These three entries use mixed-case column names and the type text varchar rather than a
		// T_ type; their size 20 is the length limit validarTamanhoCampos applies to
		// questaoinicial, questaofinal and ordemdesempate, none of which validarNull requires.
		DataMap mapQuestaoinicial = new DataMap();
		mapQuestaoinicial.put("nomeColuna", "QuestaoInicial");
		mapQuestaoinicial.put("tipoColuna", "varchar");
		mapQuestaoinicial.put("tamanhoColuna", 20);
		listaColunas.add(mapQuestaoinicial);

		DataMap mapQuestaofinal = new DataMap();
		mapQuestaofinal.put("nomeColuna", "QuestaoFinal");
		mapQuestaofinal.put("tipoColuna", "varchar");
		mapQuestaofinal.put("tamanhoColuna", 20);
		listaColunas.add(mapQuestaofinal);

		DataMap mapOrdemdesempate = new DataMap();
		mapOrdemdesempate.put("nomeColuna", "OrdemDesempate");
		mapOrdemdesempate.put("tipoColuna", "varchar");
		mapOrdemdesempate.put("tamanhoColuna", 20);
		listaColunas.add(mapOrdemdesempate);

		// ETAPA is, together with AREA, CONCURSO and PROVAVEST, one of the four values every
		// removal guard in validarReferencias matches on, and validarNull requires it.
		DataMap mapETAPA = new DataMap();
		mapETAPA.put("nomeColuna", "ETAPA");
		mapETAPA.put("tipoColuna", "T_CODIGO");
		mapETAPA.put("tamanhoColuna", 20);
		listaColunas.add(mapETAPA);

		// TIPO_PROVA allows up to 100 characters and is optional, since validarNull does not check
		// it.
		DataMap mapTIPO_PROVA = new DataMap();
		mapTIPO_PROVA.put("nomeColuna", "TIPO_PROVA");
		mapTIPO_PROVA.put("tipoColuna", "T_ALFALARGE");
		mapTIPO_PROVA.put("tamanhoColuna", 100);
		listaColunas.add(mapTIPO_PROVA);

		DataMap mapHOR_PROVA = new DataMap();
		mapHOR_PROVA.put("nomeColuna", "HOR_PROVA");
		mapHOR_PROVA.put("tipoColuna", "T_HORA");
		mapHOR_PROVA.put("tamanhoColuna", 23);
		listaColunas.add(mapHOR_PROVA);

		// The ten FL_FIELD columns are identical T_ALFAEXTRALARGE entries of size 2000, each
		// optional and capped at 2000 characters by validarTamanhoCampos; they fill slots 19 to 28
		// of the single-row procedure calls.
		DataMap mapFL_FIELD_01 = new DataMap();
		mapFL_FIELD_01.put("nomeColuna", "FL_FIELD_01");
		mapFL_FIELD_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_01.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_01);

		DataMap mapFL_FIELD_02 = new DataMap();
		mapFL_FIELD_02.put("nomeColuna", "FL_FIELD_02");
		mapFL_FIELD_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_02.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_02);

		DataMap mapFL_FIELD_03 = new DataMap();
		mapFL_FIELD_03.put("nomeColuna", "FL_FIELD_03");
		mapFL_FIELD_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_03.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_03);

		DataMap mapFL_FIELD_04 = new DataMap();
		mapFL_FIELD_04.put("nomeColuna", "FL_FIELD_04");
		mapFL_FIELD_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_04.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_04);

		DataMap mapFL_FIELD_05 = new DataMap();
		mapFL_FIELD_05.put("nomeColuna", "FL_FIELD_05");
		mapFL_FIELD_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_05.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_05);

		DataMap mapFL_FIELD_06 = new DataMap();
		mapFL_FIELD_06.put("nomeColuna", "FL_FIELD_06");
		mapFL_FIELD_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_06.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_06);

		DataMap mapFL_FIELD_07 = new DataMap();
		mapFL_FIELD_07.put("nomeColuna", "FL_FIELD_07");
		mapFL_FIELD_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_07.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_07);

		DataMap mapFL_FIELD_08 = new DataMap();
		mapFL_FIELD_08.put("nomeColuna", "FL_FIELD_08");
		mapFL_FIELD_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_08.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_08);

		DataMap mapFL_FIELD_09 = new DataMap();
		mapFL_FIELD_09.put("nomeColuna", "FL_FIELD_09");
		mapFL_FIELD_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_09.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_09);

		DataMap mapFL_FIELD_10 = new DataMap();
		mapFL_FIELD_10.put("nomeColuna", "FL_FIELD_10");
		mapFL_FIELD_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		mapFL_FIELD_10.put("tamanhoColuna", 2000);
		listaColunas.add(mapFL_FIELD_10);

		// The list now holds 27 entries: 17 named columns followed by the ten FL_FIELD columns.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for a
	 * translation and uses it when the lookup returns something other than the key itself; an
	 * answer equal to the key counts as no translation, and the built-in Portuguese text is
	 * returned instead. An unknown key is returned unchanged. The key must not be null, since the
	 * first comparison calls equals on it.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.area.nao.informado")){
			// Example: for the missing-area key, if MensagemLyceum.get returns that same key
			// string, the fixed text for a missing area is returned; any other answer is returned
			// as is. On the translated path the lookup runs twice, once to compare and once to
			// return.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo area não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.area.nao.permitido")){
			// Keys with tamanho in them are the ones validarTamanhoCampos raises when a text is
			// too long or a number too precise.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo area não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.concurso.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo concurso não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.concurso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo concurso não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.provavest.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo provavest não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.provavest.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo provavest não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.no_questoes_obj.nao.informado")){
			// no_questoes_obj has both a missing-value key raised by validarNull and a size key
			// raised once its decimal text passes three characters.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo no_questoes_obj não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.no_questoes_obj.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo no_questoes_obj não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.no_questoes_dissert.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo no_questoes_dissert não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.no_questoes_dissert.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo no_questoes_dissert não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.precisao.campo.no_questoes_dissert.nao.permitido")){
			// The numeric checks in validarTamanhoCampos raise the tamanho key of the field on
			// precision overflow; these precisao keys are matched only when a caller passes them
			// in.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo no_questoes_dissert não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.dt_prova.nao.informado")){
			// dt_prova has only a missing-value key, because no size check covers the date column.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo dt_prova não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.nota_minima.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nota_minima não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.precisao.campo.nota_minima.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo nota_minima não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.peso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo peso não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.precisao.campo.peso.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo peso não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.nota_maxima.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nota_maxima não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.precisao.campo.nota_maxima.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Precisão do campo nota_maxima não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.obrigatorio.nao.informado")){
			// obrigatorio and enem each pair a missing-value key from validarNull with a size key
			// from the one-character check.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo obrigatorio não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.obrigatorio.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo obrigatorio não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.enem.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo enem não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.enem.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo enem não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.questaoinicial.nao.permitido")){
			// questaoinicial, questaofinal and ordemdesempate have only size keys, since
			// validarNull does not require them.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo questaoinicial não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.questaofinal.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo questaofinal não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.ordemdesempate.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ordemdesempate não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.campo.etapa.nao.informado")){
			// etapa is the last field validarNull checks, so its missing-value message appears
			// only when all eight earlier required fields are present.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo etapa não informado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.etapa.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo etapa não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.tipo_prova.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo tipo_prova não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_01.nao.permitido")){
			// The ten fl_field keys differ only in the field number and each guards the
			// 2000-character limit.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_02.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_03.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_04.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_05.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_06.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_07.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_08.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_09.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_10.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.provaconcurso.nao.cadastrado")){
			// These two keys come from validarPrimaryKey: nao.cadastrado when a row to remove or
			// change is not found, ja.cadastrado when an inserted key already exists.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProvaConcurso não cadastrado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.provaconcurso.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProvaConcurso já cadastrado.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.insercao.nao.permitida.nao.existe.areaconcurso.associado.a.provaconcurso")){
			// The foreign key checks build their keys at run time from the operation's lower-cased
			// text, so the insercao and alteracao branches here must keep exactly that spelling to
			// match; a built key with no branch falls to the final else and comes back as the raw
			// key.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe AreaConcurso associado a ProvaConcurso.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.alteracao.nao.permitida.nao.existe.areaconcurso.associado.a.provaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe AreaConcurso associado a ProvaConcurso.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.insercao.nao.permitida.nao.existe.provavest.associado.a.provaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe ProvaVest associado a ProvaConcurso.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.alteracao.nao.permitida.nao.existe.provavest.associado.a.provaconcurso")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe ProvaVest associado a ProvaConcurso.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.remocao.nao.permitida.existe.provaconcurso.associado.a.agendamentoprovacandidato")){
			// The remocao keys come from validarReferencias, which refuses to delete a row while
			// another table still holds a row with the same area, concurso, provavest and etapa
			// values.
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ProvaConcurso associado a AgendamentoProvaCandidato.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.alteracao.nao.permitida.existe.provaconcurso.associado.a.agendamentoprovacandidato")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ProvaConcurso associado a AgendamentoProvaCandidato.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.remocao.nao.permitida.existe.provaconcurso.associado.a.avaliacaogabarito")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ProvaConcurso associado a AvaliacaoGabarito.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.alteracao.nao.permitida.existe.provaconcurso.associado.a.avaliacaogabarito")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ProvaConcurso associado a AvaliacaoGabarito.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.remocao.nao.permitida.existe.provaconcurso.associado.a.disciplinaprova")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ProvaConcurso associado a DisciplinaProva.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.alteracao.nao.permitida.existe.provaconcurso.associado.a.disciplinaprova")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ProvaConcurso associado a DisciplinaProva.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.remocao.nao.permitida.existe.provaconcurso.associado.a.notasvest")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ProvaConcurso associado a NotasVest.";
			}
		} else if(chave.equals("lyceum.ly_prova_concurso.cadastro.alteracao.nao.permitida.existe.provaconcurso.associado.a.notasvest")){
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ProvaConcurso associado a NotasVest.";
			}
		} else {
			// Unknown keys, including any built key whose operation text has no branch above, come
			// back as the key string itself, so the thrown exception then carries the raw key.
			return chave;
		}
	}

	/**
	 * Throws on the first required field that Validacoes.ehNullOuVazio flags, checking in the
	 * order area, concurso, provavest, no_questoes_obj, no_questoes_dissert, dt_prova,
	 * obrigatorio, enem and etapa, so one call reports at most one missing field. Fields not
	 * listed here, such as nota_minima, peso, nota_maxima, tipo_prova, hor_prova and the FL_FIELD
	 * values, may be left empty.
	 */
	protected void validarNull(Ly_prova_concurso entidade, boolean validaIdentity){
		if(Validacoes.ehNullOuVazio(entidade.getArea())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.area.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getConcurso())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.concurso.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getProvavest())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.provavest.nao.informado"));
		}
		// The same Validacoes check is applied to the numeric and date fields as to the text
		// fields.
		if(Validacoes.ehNullOuVazio(entidade.getNo_questoes_obj())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.no_questoes_obj.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getNo_questoes_dissert())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.no_questoes_dissert.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getDt_prova())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.dt_prova.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getObrigatorio())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.obrigatorio.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEnem())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.enem.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getEtapa())){
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.campo.etapa.nao.informado"));
		}
	}

	/**
	 * Checks each field that has a limit and throws on the first one that exceeds it. Null values
	 * are skipped throughout, so this method never rejects a missing value; validarCampos runs
	 * validarNull first for that. Text limits are counted with length() in Java char units, and
	 * each limit equals the tamanhoColuna given for that column in getDefinicaoColunas.
	 */
	protected void validarTamanhoCampos(Ly_prova_concurso entidade){
		if(entidade.getArea()!= null && entidade.getArea().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.area.nao.permitido"));
		}
		if(entidade.getConcurso()!= null && entidade.getConcurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.concurso.nao.permitido"));
		}
		if(entidade.getProvavest()!= null && entidade.getProvavest().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.provavest.nao.permitido"));
		}
		// The short is measured through its decimal text, so a minus sign counts: 999 and -99 pass
		// with three characters, while 1000 and -100 fail with four.
		if(entidade.getNo_questoes_obj() != null && entidade.getNo_questoes_obj().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.no_questoes_obj.nao.permitido"));
		}
		// The four decimal fields share one rule, and all of them are optional here, so a null
		// value skips its block.
		if(entidade.getNo_questoes_dissert() != null){
			java.math.BigDecimal numero = entidade.getNo_questoes_dissert();
			if(!Validacoes.ehNullOuVazio(numero)) {
				// The value is rounded to two places with HALF_UP and its trailing zeros dropped
				// before its precision is compared with 10. Worked numbers: 12345678.905 rounds to
				// 12345678.91, precision 10, and passes; 1234567890.1 becomes 1234567890.10 and
				// then 1234567890.1, precision 11, and fails; 10000000000 becomes 1E+10 with
				// precision 1 and passes, because stripping also removes the zeros of the integer
				// part. The entity's own value is left as it was, since only the local copy is
				// rounded.
				numero = numero.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
				// An overflow raises the tamanho key for the field.
				if(numero != null && numero.precision() > 10) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.no_questoes_dissert.nao.permitido"));
				}
			}
		}
		// nota_minima, peso and nota_maxima follow the same rounding rule; validarNull does not
		// require them, so only their precision is bounded.
		if(entidade.getNota_minima() != null){
			java.math.BigDecimal numero = entidade.getNota_minima();
			if(!Validacoes.ehNullOuVazio(numero)) {
				numero = numero.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
				if(numero != null && numero.precision() > 10) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.nota_minima.nao.permitido"));
				}
			}
		}
		if(entidade.getPeso() != null){
			java.math.BigDecimal numero = entidade.getPeso();
			if(!Validacoes.ehNullOuVazio(numero)) {
				numero = numero.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
				if(numero != null && numero.precision() > 10) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.peso.nao.permitido"));
				}
			}
		}
		if(entidade.getNota_maxima() != null){
			java.math.BigDecimal numero = entidade.getNota_maxima();
			if(!Validacoes.ehNullOuVazio(numero)) {
				numero = numero.setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
				if(numero != null && numero.precision() > 10) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.nota_maxima.nao.permitido"));
				}
			}
		}
		// A one-character limit for the two T_SIMNAO flags; an empty string passes this check.
		if(entidade.getObrigatorio()!= null && entidade.getObrigatorio().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.obrigatorio.nao.permitido"));
		}
		if(entidade.getEnem()!= null && entidade.getEnem().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.enem.nao.permitido"));
		}
		// The next three fields are optional; only their length is bounded, at 20 characters each.
		if(entidade.getQuestaoinicial()!= null && entidade.getQuestaoinicial().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.questaoinicial.nao.permitido"));
		}
		if(entidade.getQuestaofinal()!= null && entidade.getQuestaofinal().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.questaofinal.nao.permitido"));
		}
		if(entidade.getOrdemdesempate()!= null && entidade.getOrdemdesempate().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.ordemdesempate.nao.permitido"));
		}
		if(entidade.getEtapa()!= null && entidade.getEtapa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.etapa.nao.permitido"));
		}
		// tipo_prova has the widest limit among the short text fields, 100 characters.
		if(entidade.getTipo_prova()!= null && entidade.getTipo_prova().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.tipo_prova.nao.permitido"));
		}
		// Each FL_FIELD value may hold up to 2000 characters; they are checked in number order, so
		// the lowest-numbered oversized field is the one reported.
		if(entidade.getFl_field_01()!= null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if(entidade.getFl_field_02()!= null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if(entidade.getFl_field_03()!= null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if(entidade.getFl_field_04()!= null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if(entidade.getFl_field_05()!= null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if(entidade.getFl_field_06()!= null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if(entidade.getFl_field_07()!= null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if(entidade.getFl_field_08()!= null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if(entidade.getFl_field_09()!= null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if(entidade.getFl_field_10()!= null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	/**
	 * Picks the row to check from the operation: the new row on INSERCAO, the old row on REMOCAO,
	 * and both on ALTERACAO, new first, so a problem in the new row is reported before one in the
	 * old row. Any other operation value runs no check. On each row the null check comes before
	 * the size check, and the flag passed to validarNull is false only for insertion.
	 */
	@Override
	protected void validarCampos(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO){
			// On removal only the old row is read; entidadeNova is not touched in this branch.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO){
			// On a change both rows must pass, so an old row read with an over-long or missing
			// field also blocks the update.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Tests key existence through getRepositorio().existePK with the row's getPK() value. Removal
	 * demands a non-null key that exists; a change demands that a non-null new key exists, and a
	 * null new key skips the test; insertion rejects a non-null key that already exists and lets a
	 * null one through. Removal and change failures share the nao.cadastrado message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prova_concurso.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.provaconcurso.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO){
			// For a change the test uses the new row's key, so moving the key columns to values
			// with no existing row fails here with nao.cadastrado.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_concurso.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.provaconcurso.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.INSERCAO){
			// Insertion is the only case that fails when the key is found, raising ja.cadastrado.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_concurso.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_prova_concurso.cadastro.provaconcurso.ja.cadastrado"));
			}
		}
	}

	/**
	 * Requires a LY_AREA_CONCURSO row with the new row's concurso and area on insertion and
	 * change; other operations return at once. The check is skipped when either value is null, and
	 * on a change when both equal the old row's values; on a change with both values present,
	 * entidadeVelha is read and must not be null.
	 */
	protected void validarForeignKeyFkLyProvaAreaconcLyArea(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getConcurso() == null || entidadeNova.getArea() == null){
				return;
			}
			// An unchanged pair on a change needs no query, since the old row already passed this
			// check when it was stored through this path.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso()) && entidadeNova.getArea().equals(entidadeVelha.getArea())){
				return;
			}
			// SELECT DISTINCT 1 only tests for existence; the values are bound as named parameters
			// through the map rather than written into the SQL text.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_AREA_CONCURSO WHERE ");
			query.append(" LY_AREA_CONCURSO.CONCURSO = :concurso ");
			query.append(" AND ");
			query.append(" LY_AREA_CONCURSO.AREA = :area ");
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("area", entidadeNova.getArea());
			// existeRegistroSql decides from the query and the parameter map whether any row
			// matches; a false answer refuses the operation.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				// The key is the fixed prefix, then the operation's toString() in lower case, then
				// the fixed suffix; getErrorMessage has texts for the insercao and alteracao
				// forms.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_prova_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.areaconcurso.associado.a.provaconcurso").toString()));
			}
		}
	}
	/**
	 * Same pattern as the area check, for the single provavest column against LY_PROVA_VEST:
	 * skipped when the new provavest is null or, on a change, equal to the old row's.
	 */
	protected void validarForeignKeyFkLyProvaProvavestLyProva(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getProvavest() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getProvavest().equals(entidadeVelha.getProvavest())){
				return;
			}
			// The query names one column, so one parameter, provavest, is enough.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_PROVA_VEST WHERE ");
			query.append(" LY_PROVA_VEST.PROVAVEST = :provavest ");
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			params.put("provavest", entidadeNova.getProvavest());
			// With no matching LY_PROVA_VEST row the new value points nowhere, and the insertion
			// or change is refused.
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_prova_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.provavest.associado.a.provaconcurso").toString()));
			}
		}
	}

	/**
	 * Runs the area and concurso check before the provavest check, so when both fail the area
	 * message is the one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		validarForeignKeyFkLyProvaAreaconcLyArea(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyProvaProvavestLyProva(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while LY_AGENDAMENTO_PROVA_CANDIDATO still has a row with the old row's area,
	 * concurso, provavest and etapa. Only REMOCAO is checked, and entidadeNova is not read.
	 */
	protected void validarReferenceFkAgendProvaCandLyProva(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_AGENDAMENTO_PROVA_CANDIDATO WHERE ");
			query.append(" LY_AGENDAMENTO_PROVA_CANDIDATO.AREA = :area ");
			query.append(" AND ");
			query.append(" LY_AGENDAMENTO_PROVA_CANDIDATO.CONCURSO = :concurso ");
			query.append(" AND ");
			query.append(" LY_AGENDAMENTO_PROVA_CANDIDATO.PROVAVEST = :provavest ");
			query.append(" AND ");
			query.append(" LY_AGENDAMENTO_PROVA_CANDIDATO.ETAPA = :etapa ");
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			// All four parameters are read from entidadeVelha, the row being removed.
			params.put("area", entidadeVelha.getArea());
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("provavest", entidadeVelha.getProvavest());
			params.put("etapa", entidadeVelha.getEtapa());
			// Here a found row is the failure case, the reverse of the foreign key checks.
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_prova_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.provaconcurso.associado.a.agendamentoprovacandidato").toString()));
			}
		}
	}
	/**
	 * Same removal guard against ly_avaliacao_gabarito, whose table and column names appear partly
	 * in lower case in the SQL; the four values come from the same old-row fields.
	 */
	protected void validarReferenceFkLyAvalgabLyProvconc(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM ly_avaliacao_gabarito WHERE ");
			query.append(" ly_avaliacao_gabarito.ETAPA = :etapa ");
			query.append(" AND ");
			query.append(" ly_avaliacao_gabarito.area = :area ");
			query.append(" AND ");
			query.append(" ly_avaliacao_gabarito.PROVAVEST = :provavest ");
			query.append(" AND ");
			query.append(" ly_avaliacao_gabarito.concurso = :concurso ");
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			params.put("etapa", entidadeVelha.getEtapa());
			params.put("area", entidadeVelha.getArea());
			params.put("provavest", entidadeVelha.getProvavest());
			params.put("concurso", entidadeVelha.getConcurso());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_prova_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.provaconcurso.associado.a.avaliacaogabarito").toString()));
			}
		}
	}
	/**
	 * Same removal guard against LY_DISCIPLINA_PROVA; the conditions appear in another order,
	 * which does not change the result because the values are bound by name.
	 */
	protected void validarReferenceFkLyDisciProvaDisLyPro(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_DISCIPLINA_PROVA WHERE ");
			query.append(" LY_DISCIPLINA_PROVA.PROVAVEST = :provavest ");
			query.append(" AND ");
			query.append(" LY_DISCIPLINA_PROVA.CONCURSO = :concurso ");
			query.append(" AND ");
			query.append(" LY_DISCIPLINA_PROVA.AREA = :area ");
			query.append(" AND ");
			query.append(" LY_DISCIPLINA_PROVA.ETAPA = :etapa ");
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			params.put("provavest", entidadeVelha.getProvavest());
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("area", entidadeVelha.getArea());
			params.put("etapa", entidadeVelha.getEtapa());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_prova_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.provaconcurso.associado.a.disciplinaprova").toString()));
			}
		}
	}
	/**
	 * Same removal guard against LY_NOTAS_VEST, the last of the four tables consulted.
	 */
	protected void validarReferenceFkLyNotasProvaconcLyProva(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_NOTAS_VEST WHERE ");
			query.append(" LY_NOTAS_VEST.AREA = :area ");
			query.append(" AND ");
			query.append(" LY_NOTAS_VEST.PROVAVEST = :provavest ");
			query.append(" AND ");
			query.append(" LY_NOTAS_VEST.CONCURSO = :concurso ");
			query.append(" AND ");
			query.append(" LY_NOTAS_VEST.ETAPA = :etapa ");
			java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
			params.put("area", entidadeVelha.getArea());
			params.put("provavest", entidadeVelha.getProvavest());
			params.put("concurso", entidadeVelha.getConcurso());
			params.put("etapa", entidadeVelha.getEtapa());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_prova_concurso.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.provaconcurso.associado.a.notasvest").toString()));
			}
		}
	}

	/**
	 * Runs the four removal guards in a fixed order, agendamento, avaliacao gabarito, disciplina
	 * and notas, and stops at the first table that still holds a matching row. For insertion and
	 * change every guard returns without a query.
	 */
	@Override
	protected void validarReferencias(Ly_prova_concurso entidadeVelha, Ly_prova_concurso entidadeNova, OperacaoDAO operacao){
		validarReferenceFkAgendProvaCandLyProva(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyAvalgabLyProvconc(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyDisciProvaDisLyPro(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyNotasProvaconcLyProva(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PROVA_CONCURSO for an insert when existeEP reports it exists; otherwise
	 * returns null without touching the database. Slot 1 is output only and carries the
	 * procedure's message back; slots 2 to 28 are bound as inputs and registered as outputs, so
	 * the procedure can rewrite any column, and the entity is then overwritten with what comes
	 * back.
	 */
	@Override
	protected String executePrI(Ly_prova_concurso entidade){
		// existeEP receives the same procedure name as the call text below, so the two must be
		// renamed together.
		if(!existeEP("a_APrI_LY_PROVA_CONCURSO")) return null;
		// The connection belongs to the repository: the try block closes only the statement.
		java.sql.Connection conn = getRepositorio().getConnection();
		// erro starts empty, but after a successful call it is replaced by slot 1, which JDBC
		// returns as null when the procedure leaves it as SQL NULL.
		String erro = "";
		// The call text holds 28 placeholders: one message slot plus the 27 columns in the order
		// of getDefinicaoColunas.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROVA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// Slot 1 is sent as null; the procedure fills it.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getProvavest());
			// The short count is sent as a BigDecimal built from its value, so 25 goes out as 25,
			// and it comes back through the NUMERIC slot 5.
			stmt.setBigDecimal(5, entidade.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getNo_questoes_dissert());
			// Dates are passed as java.sql.Timestamp values built from the millisecond value. A
			// null date stays null.
			stmt.setTimestamp(7, entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getNota_minima());
			stmt.setBigDecimal(9, entidade.getPeso());
			stmt.setBigDecimal(10, entidade.getNota_maxima());
			stmt.setString(11, entidade.getObrigatorio());
			stmt.setString(12, entidade.getEnem());
			stmt.setString(13, entidade.getQuestaoinicial());
			stmt.setString(14, entidade.getQuestaofinal());
			stmt.setString(15, entidade.getOrdemdesempate());
			stmt.setString(16, entidade.getEtapa());
			stmt.setString(17, entidade.getTipo_prova());
			stmt.setTimestamp(18, entidade.getHor_prova() != null ? new java.sql.Timestamp(entidade.getHor_prova().getTime()) : null);
			stmt.setString(19, entidade.getFl_field_01());
			stmt.setString(20, entidade.getFl_field_02());
			stmt.setString(21, entidade.getFl_field_03());
			stmt.setString(22, entidade.getFl_field_04());
			stmt.setString(23, entidade.getFl_field_05());
			stmt.setString(24, entidade.getFl_field_06());
			stmt.setString(25, entidade.getFl_field_07());
			stmt.setString(26, entidade.getFl_field_08());
			stmt.setString(27, entidade.getFl_field_09());
			stmt.setString(28, entidade.getFl_field_10());
			// Each output type matches the value bound in the same slot: VARCHAR for text, NUMERIC
			// for the short, DECIMAL for the decimals, TIMESTAMP for the two dates and CHAR for
			// the two one-character flags.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			// The outputs are read only after execute returns.
			stmt.execute();
			// The message is read first and every column is then copied back, also when the
			// message is not empty, so after a successful call each column of the entity is set
			// from the procedure's output.
			erro = stmt.getString(1);
	
			entidade.setArea(stmt.getString(2));
			entidade.setConcurso(stmt.getString(3));
			entidade.setProvavest(stmt.getString(4));
			// getShort returns 0 when the output is SQL NULL, so a null count comes back as 0,
			// while the BigDecimal, Timestamp and String getters return null for SQL NULL.
			entidade.setNo_questoes_obj(stmt.getShort(5));
			entidade.setNo_questoes_dissert(stmt.getBigDecimal(6));
			entidade.setDt_prova(stmt.getTimestamp(7));
			entidade.setNota_minima(stmt.getBigDecimal(8));
			entidade.setPeso(stmt.getBigDecimal(9));
			entidade.setNota_maxima(stmt.getBigDecimal(10));
			entidade.setObrigatorio(stmt.getString(11));
			entidade.setEnem(stmt.getString(12));
			entidade.setQuestaoinicial(stmt.getString(13));
			entidade.setQuestaofinal(stmt.getString(14));
			entidade.setOrdemdesempate(stmt.getString(15));
			entidade.setEtapa(stmt.getString(16));
			entidade.setTipo_prova(stmt.getString(17));
			entidade.setHor_prova(stmt.getTimestamp(18));
			entidade.setFl_field_01(stmt.getString(19));
			entidade.setFl_field_02(stmt.getString(20));
			entidade.setFl_field_03(stmt.getString(21));
			entidade.setFl_field_04(stmt.getString(22));
			entidade.setFl_field_05(stmt.getString(23));
			entidade.setFl_field_06(stmt.getString(24));
			entidade.setFl_field_07(stmt.getString(25));
			entidade.setFl_field_08(stmt.getString(26));
			entidade.setFl_field_09(stmt.getString(27));
			entidade.setFl_field_10(stmt.getString(28));
		} catch(java.sql.SQLException e){
			// An SQLException from preparing, binding, executing or reading is rethrown as
			// techne.TechneApplicationException carrying only the driver's message text.
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		// Returns the procedure's slot 1 text.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_PROVA_CONCURSO for an insert when it exists, with the same 28-slot layout as
	 * executePrI. Only slot 1 is registered as output, so the procedure can report a message but
	 * cannot change the entity.
	 */
	@Override
	protected String executePoI(Ly_prova_concurso entidade){
		if(!existeEP("a_APoI_LY_PROVA_CONCURSO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Slots 2 to 28 are input only here.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROVA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getProvavest());
			stmt.setBigDecimal(5, entidade.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getNo_questoes_dissert());
			stmt.setTimestamp(7, entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getNota_minima());
			stmt.setBigDecimal(9, entidade.getPeso());
			stmt.setBigDecimal(10, entidade.getNota_maxima());
			stmt.setString(11, entidade.getObrigatorio());
			stmt.setString(12, entidade.getEnem());
			stmt.setString(13, entidade.getQuestaoinicial());
			stmt.setString(14, entidade.getQuestaofinal());
			stmt.setString(15, entidade.getOrdemdesempate());
			stmt.setString(16, entidade.getEtapa());
			stmt.setString(17, entidade.getTipo_prova());
			stmt.setTimestamp(18, entidade.getHor_prova() != null ? new java.sql.Timestamp(entidade.getHor_prova().getTime()) : null);
			stmt.setString(19, entidade.getFl_field_01());
			stmt.setString(20, entidade.getFl_field_02());
			stmt.setString(21, entidade.getFl_field_03());
			stmt.setString(22, entidade.getFl_field_04());
			stmt.setString(23, entidade.getFl_field_05());
			stmt.setString(24, entidade.getFl_field_06());
			stmt.setString(25, entidade.getFl_field_07());
			stmt.setString(26, entidade.getFl_field_08());
			stmt.setString(27, entidade.getFl_field_09());
			stmt.setString(28, entidade.getFl_field_10());
			// Registering slot 1 alone leaves the entity as it was after the call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
	
		} catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrU_LY_PROVA_CONCURSO for an update when it exists. The method takes the new row
	 * first and the old row second. Only the new row's slots are registered as outputs, so the
	 * procedure can rewrite the values to be stored while the old row stays as read.
	 */
	@Override
	protected String executePrU(Ly_prova_concurso entidadeNova, Ly_prova_concurso entidadeVelha){
		// Without the procedure the method returns null and neither entity changes.
		if(!existeEP("a_APrU_LY_PROVA_CONCURSO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROVA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// There are 55 placeholders: the message slot, then the 27 old column values, then the
			// 27 new ones.
			// Slot 1 carries the procedure's message back. Slots 2 to 28 carry the old row as
			// input only, and slots 29 to 55 carry the new row. The old row comes first even
			// though the method receives the new row first, so keep that order when editing the
			// bindings.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getArea());
			stmt.setString(3, entidadeVelha.getConcurso());
			stmt.setString(4, entidadeVelha.getProvavest());
			stmt.setBigDecimal(5, entidadeVelha.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidadeVelha.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getNo_questoes_dissert());
			stmt.setTimestamp(7, entidadeVelha.getDt_prova() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getNota_minima());
			stmt.setBigDecimal(9, entidadeVelha.getPeso());
			stmt.setBigDecimal(10, entidadeVelha.getNota_maxima());
			stmt.setString(11, entidadeVelha.getObrigatorio());
			stmt.setString(12, entidadeVelha.getEnem());
			stmt.setString(13, entidadeVelha.getQuestaoinicial());
			stmt.setString(14, entidadeVelha.getQuestaofinal());
			stmt.setString(15, entidadeVelha.getOrdemdesempate());
			stmt.setString(16, entidadeVelha.getEtapa());
			stmt.setString(17, entidadeVelha.getTipo_prova());
			stmt.setTimestamp(18, entidadeVelha.getHor_prova() != null ? new java.sql.Timestamp(entidadeVelha.getHor_prova().getTime()) : null);
			stmt.setString(19, entidadeVelha.getFl_field_01());
			stmt.setString(20, entidadeVelha.getFl_field_02());
			stmt.setString(21, entidadeVelha.getFl_field_03());
			stmt.setString(22, entidadeVelha.getFl_field_04());
			stmt.setString(23, entidadeVelha.getFl_field_05());
			stmt.setString(24, entidadeVelha.getFl_field_06());
			stmt.setString(25, entidadeVelha.getFl_field_07());
			stmt.setString(26, entidadeVelha.getFl_field_08());
			stmt.setString(27, entidadeVelha.getFl_field_09());
			stmt.setString(28, entidadeVelha.getFl_field_10());
			// The new row starts at slot 29, in the same column order as slots 2 to 28, so slot n
			// plus 27 holds the new value of the column in slot n: the old area is in slot 2 and
			// the new area in slot 29.
			stmt.setString(29, entidadeNova.getArea());
			stmt.setString(30, entidadeNova.getConcurso());
			stmt.setString(31, entidadeNova.getProvavest());
			stmt.setBigDecimal(32, entidadeNova.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidadeNova.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getNo_questoes_dissert());
			stmt.setTimestamp(34, entidadeNova.getDt_prova() != null ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(35, entidadeNova.getNota_minima());
			stmt.setBigDecimal(36, entidadeNova.getPeso());
			stmt.setBigDecimal(37, entidadeNova.getNota_maxima());
			stmt.setString(38, entidadeNova.getObrigatorio());
			stmt.setString(39, entidadeNova.getEnem());
			stmt.setString(40, entidadeNova.getQuestaoinicial());
			stmt.setString(41, entidadeNova.getQuestaofinal());
			stmt.setString(42, entidadeNova.getOrdemdesempate());
			stmt.setString(43, entidadeNova.getEtapa());
			stmt.setString(44, entidadeNova.getTipo_prova());
			stmt.setTimestamp(45, entidadeNova.getHor_prova() != null ? new java.sql.Timestamp(entidadeNova.getHor_prova().getTime()) : null);
			stmt.setString(46, entidadeNova.getFl_field_01());
			stmt.setString(47, entidadeNova.getFl_field_02());
			stmt.setString(48, entidadeNova.getFl_field_03());
			stmt.setString(49, entidadeNova.getFl_field_04());
			stmt.setString(50, entidadeNova.getFl_field_05());
			stmt.setString(51, entidadeNova.getFl_field_06());
			stmt.setString(52, entidadeNova.getFl_field_07());
			stmt.setString(53, entidadeNova.getFl_field_08());
			stmt.setString(54, entidadeNova.getFl_field_09());
			stmt.setString(55, entidadeNova.getFl_field_10());
			// Slot 1 and slots 29 to 55 are registered as outputs, each with the type the
			// single-row procedures use for the same column.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(33, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(34, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(35, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(36, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(37, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(38, java.sql.Types.CHAR);
			stmt.registerOutParameter(39, java.sql.Types.CHAR);
			stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
	
			// The values are copied back into entidadeNova only; entidadeVelha is not written.
			entidadeNova.setArea(stmt.getString(29));
			entidadeNova.setConcurso(stmt.getString(30));
			entidadeNova.setProvavest(stmt.getString(31));
			// As in executePrI, getShort turns an SQL NULL count into 0.
			entidadeNova.setNo_questoes_obj(stmt.getShort(32));
			entidadeNova.setNo_questoes_dissert(stmt.getBigDecimal(33));
			entidadeNova.setDt_prova(stmt.getTimestamp(34));
			entidadeNova.setNota_minima(stmt.getBigDecimal(35));
			entidadeNova.setPeso(stmt.getBigDecimal(36));
			entidadeNova.setNota_maxima(stmt.getBigDecimal(37));
			entidadeNova.setObrigatorio(stmt.getString(38));
			entidadeNova.setEnem(stmt.getString(39));
			entidadeNova.setQuestaoinicial(stmt.getString(40));
			entidadeNova.setQuestaofinal(stmt.getString(41));
			entidadeNova.setOrdemdesempate(stmt.getString(42));
			entidadeNova.setEtapa(stmt.getString(43));
			entidadeNova.setTipo_prova(stmt.getString(44));
			entidadeNova.setHor_prova(stmt.getTimestamp(45));
			entidadeNova.setFl_field_01(stmt.getString(46));
			entidadeNova.setFl_field_02(stmt.getString(47));
			entidadeNova.setFl_field_03(stmt.getString(48));
			entidadeNova.setFl_field_04(stmt.getString(49));
			entidadeNova.setFl_field_05(stmt.getString(50));
			entidadeNova.setFl_field_06(stmt.getString(51));
			entidadeNova.setFl_field_07(stmt.getString(52));
			entidadeNova.setFl_field_08(stmt.getString(53));
			entidadeNova.setFl_field_09(stmt.getString(54));
			entidadeNova.setFl_field_10(stmt.getString(55));
		} catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APoU_LY_PROVA_CONCURSO for an update when it exists, with the same 55-slot layout as
	 * executePrU: old row in slots 2 to 28, new row in 29 to 55. Only slot 1 is an output, so
	 * neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_prova_concurso entidadeNova, Ly_prova_concurso entidadeVelha){
		if(!existeEP("a_APoU_LY_PROVA_CONCURSO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROVA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			// Slot 1 is sent as null and read back as the message.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getArea());
			stmt.setString(3, entidadeVelha.getConcurso());
			stmt.setString(4, entidadeVelha.getProvavest());
			stmt.setBigDecimal(5, entidadeVelha.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidadeVelha.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getNo_questoes_dissert());
			stmt.setTimestamp(7, entidadeVelha.getDt_prova() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getNota_minima());
			stmt.setBigDecimal(9, entidadeVelha.getPeso());
			stmt.setBigDecimal(10, entidadeVelha.getNota_maxima());
			stmt.setString(11, entidadeVelha.getObrigatorio());
			stmt.setString(12, entidadeVelha.getEnem());
			stmt.setString(13, entidadeVelha.getQuestaoinicial());
			stmt.setString(14, entidadeVelha.getQuestaofinal());
			stmt.setString(15, entidadeVelha.getOrdemdesempate());
			stmt.setString(16, entidadeVelha.getEtapa());
			stmt.setString(17, entidadeVelha.getTipo_prova());
			stmt.setTimestamp(18, entidadeVelha.getHor_prova() != null ? new java.sql.Timestamp(entidadeVelha.getHor_prova().getTime()) : null);
			stmt.setString(19, entidadeVelha.getFl_field_01());
			stmt.setString(20, entidadeVelha.getFl_field_02());
			stmt.setString(21, entidadeVelha.getFl_field_03());
			stmt.setString(22, entidadeVelha.getFl_field_04());
			stmt.setString(23, entidadeVelha.getFl_field_05());
			stmt.setString(24, entidadeVelha.getFl_field_06());
			stmt.setString(25, entidadeVelha.getFl_field_07());
			stmt.setString(26, entidadeVelha.getFl_field_08());
			stmt.setString(27, entidadeVelha.getFl_field_09());
			stmt.setString(28, entidadeVelha.getFl_field_10());
			// New-row values begin at slot 29 here too, mirroring the old-row block slot for slot.
			stmt.setString(29, entidadeNova.getArea());
			stmt.setString(30, entidadeNova.getConcurso());
			stmt.setString(31, entidadeNova.getProvavest());
			stmt.setBigDecimal(32, entidadeNova.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidadeNova.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(33, entidadeNova.getNo_questoes_dissert());
			stmt.setTimestamp(34, entidadeNova.getDt_prova() != null ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(35, entidadeNova.getNota_minima());
			stmt.setBigDecimal(36, entidadeNova.getPeso());
			stmt.setBigDecimal(37, entidadeNova.getNota_maxima());
			stmt.setString(38, entidadeNova.getObrigatorio());
			stmt.setString(39, entidadeNova.getEnem());
			stmt.setString(40, entidadeNova.getQuestaoinicial());
			stmt.setString(41, entidadeNova.getQuestaofinal());
			stmt.setString(42, entidadeNova.getOrdemdesempate());
			stmt.setString(43, entidadeNova.getEtapa());
			stmt.setString(44, entidadeNova.getTipo_prova());
			stmt.setTimestamp(45, entidadeNova.getHor_prova() != null ? new java.sql.Timestamp(entidadeNova.getHor_prova().getTime()) : null);
			stmt.setString(46, entidadeNova.getFl_field_01());
			stmt.setString(47, entidadeNova.getFl_field_02());
			stmt.setString(48, entidadeNova.getFl_field_03());
			stmt.setString(49, entidadeNova.getFl_field_04());
			stmt.setString(50, entidadeNova.getFl_field_05());
			stmt.setString(51, entidadeNova.getFl_field_06());
			stmt.setString(52, entidadeNova.getFl_field_07());
			stmt.setString(53, entidadeNova.getFl_field_08());
			stmt.setString(54, entidadeNova.getFl_field_09());
			stmt.setString(55, entidadeNova.getFl_field_10());
			// With only slot 1 registered, the method reads nothing else after execute.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
	
		} catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APrD_LY_PROVA_CONCURSO for a delete when it exists, binding the row being deleted.
	 * As in executePrI, slots 2 to 28 are both input and output, and the entity is overwritten
	 * with what the procedure returns.
	 */
	@Override
	protected String executePrD(Ly_prova_concurso entidade){
		if(!existeEP("a_APrD_LY_PROVA_CONCURSO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The same 28-slot layout as the insert procedures: the message slot, then the 27 columns.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROVA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getProvavest());
			stmt.setBigDecimal(5, entidade.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getNo_questoes_dissert());
			stmt.setTimestamp(7, entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getNota_minima());
			stmt.setBigDecimal(9, entidade.getPeso());
			stmt.setBigDecimal(10, entidade.getNota_maxima());
			stmt.setString(11, entidade.getObrigatorio());
			stmt.setString(12, entidade.getEnem());
			stmt.setString(13, entidade.getQuestaoinicial());
			stmt.setString(14, entidade.getQuestaofinal());
			stmt.setString(15, entidade.getOrdemdesempate());
			stmt.setString(16, entidade.getEtapa());
			stmt.setString(17, entidade.getTipo_prova());
			stmt.setTimestamp(18, entidade.getHor_prova() != null ? new java.sql.Timestamp(entidade.getHor_prova().getTime()) : null);
			stmt.setString(19, entidade.getFl_field_01());
			stmt.setString(20, entidade.getFl_field_02());
			stmt.setString(21, entidade.getFl_field_03());
			stmt.setString(22, entidade.getFl_field_04());
			stmt.setString(23, entidade.getFl_field_05());
			stmt.setString(24, entidade.getFl_field_06());
			stmt.setString(25, entidade.getFl_field_07());
			stmt.setString(26, entidade.getFl_field_08());
			stmt.setString(27, entidade.getFl_field_09());
			stmt.setString(28, entidade.getFl_field_10());
			// Same type registrations as executePrI, slot for slot.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(7, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(10, java.sql.Types.DECIMAL);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.CHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
	
			// The row passed in is rewritten from the outputs, so any change the procedure makes
			// reaches the entity.
			entidade.setArea(stmt.getString(2));
			entidade.setConcurso(stmt.getString(3));
			entidade.setProvavest(stmt.getString(4));
			// A count returned as SQL NULL becomes 0 here as well.
			entidade.setNo_questoes_obj(stmt.getShort(5));
			entidade.setNo_questoes_dissert(stmt.getBigDecimal(6));
			entidade.setDt_prova(stmt.getTimestamp(7));
			entidade.setNota_minima(stmt.getBigDecimal(8));
			entidade.setPeso(stmt.getBigDecimal(9));
			entidade.setNota_maxima(stmt.getBigDecimal(10));
			entidade.setObrigatorio(stmt.getString(11));
			entidade.setEnem(stmt.getString(12));
			entidade.setQuestaoinicial(stmt.getString(13));
			entidade.setQuestaofinal(stmt.getString(14));
			entidade.setOrdemdesempate(stmt.getString(15));
			entidade.setEtapa(stmt.getString(16));
			entidade.setTipo_prova(stmt.getString(17));
			entidade.setHor_prova(stmt.getTimestamp(18));
			entidade.setFl_field_01(stmt.getString(19));
			entidade.setFl_field_02(stmt.getString(20));
			entidade.setFl_field_03(stmt.getString(21));
			entidade.setFl_field_04(stmt.getString(22));
			entidade.setFl_field_05(stmt.getString(23));
			entidade.setFl_field_06(stmt.getString(24));
			entidade.setFl_field_07(stmt.getString(25));
			entidade.setFl_field_08(stmt.getString(26));
			entidade.setFl_field_09(stmt.getString(27));
			entidade.setFl_field_10(stmt.getString(28));
		} catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Calls a_APoD_LY_PROVA_CONCURSO for a delete when it exists. Only the message slot is an
	 * output; the entity is bound as input and not updated.
	 */
	@Override
	protected String executePoD(Ly_prova_concurso entidade){
		if(!existeEP("a_APoD_LY_PROVA_CONCURSO")) return null;
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The 28 placeholders follow the order of getDefinicaoColunas after the message slot.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROVA_CONCURSO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setString(2, entidade.getArea());
			stmt.setString(3, entidade.getConcurso());
			stmt.setString(4, entidade.getProvavest());
			stmt.setBigDecimal(5, entidade.getNo_questoes_obj() != null ? new java.math.BigDecimal(entidade.getNo_questoes_obj().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getNo_questoes_dissert());
			stmt.setTimestamp(7, entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null);
			stmt.setBigDecimal(8, entidade.getNota_minima());
			stmt.setBigDecimal(9, entidade.getPeso());
			stmt.setBigDecimal(10, entidade.getNota_maxima());
			stmt.setString(11, entidade.getObrigatorio());
			stmt.setString(12, entidade.getEnem());
			stmt.setString(13, entidade.getQuestaoinicial());
			stmt.setString(14, entidade.getQuestaofinal());
			stmt.setString(15, entidade.getOrdemdesempate());
			stmt.setString(16, entidade.getEtapa());
			stmt.setString(17, entidade.getTipo_prova());
			stmt.setTimestamp(18, entidade.getHor_prova() != null ? new java.sql.Timestamp(entidade.getHor_prova().getTime()) : null);
			stmt.setString(19, entidade.getFl_field_01());
			stmt.setString(20, entidade.getFl_field_02());
			stmt.setString(21, entidade.getFl_field_03());
			stmt.setString(22, entidade.getFl_field_04());
			stmt.setString(23, entidade.getFl_field_05());
			stmt.setString(24, entidade.getFl_field_06());
			stmt.setString(25, entidade.getFl_field_07());
			stmt.setString(26, entidade.getFl_field_08());
			stmt.setString(27, entidade.getFl_field_09());
			stmt.setString(28, entidade.getFl_field_10());
			// Registering only slot 1 means the procedure's view of the row is never read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
	
		} catch(java.sql.SQLException e){
			if(e.getErrorCode() > 50000){
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
