/*
 * Validates and persists rows of LY_PROVA_DISCIP for the ServicoDAO framework by overriding its
 * hooks for Ly_prova_discip entities. Field checks, key checks and relation checks each throw
 * LyceumException on the first problem they meet, with the text chosen by getErrorMessage, which
 * prefers a MensagemLyceum entry and falls back to built-in Portuguese. Relation checks run
 * existence queries through getRepositorio(). The six execute hooks call stored procedures named
 * after the table, but only when existeEP reports the procedure present. executePrI, executePrU
 * and executePrD copy the procedure's output values back into the entity they were given, so later
 * steps see whatever the procedure returned.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_prova_discip;

/**
 * Declared abstract, so it is used only through subclasses. The type argument binds every hook
 * below to Ly_prova_discip.
 */
public abstract class ServicoProvaDiscipDAOBase
		extends ServicoDAO<Ly_prova_discip> {
			
	public ServicoProvaDiscipDAOBase() {
		super();
	}
	
			
	/**
	 * This name, in upper case, is the suffix of all six stored procedures called below. In lower
	 * case it forms the prefix of every message key in getErrorMessage.
	 */
	public String getTabela() {
		return "LY_PROVA_DISCIP";
	}

	/**
	 * Builds a fresh list on each call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. The 29 entries follow the same order as parameters 2 to 30 of
	 * the stored procedure calls. Each tamanhoColuna matches the limit enforced in
	 * validarTamanhoCampos. A column added here therefore needs matching changes in the size
	 * checks and in every procedure call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		
		// DISCIPLINA and PROVA form the pair that the reference checks use to find dependent rows,
		// and validarNull requires both.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		
		// PROVA uses the T_PROVA10 domain with size 10, the same as PROVA_BASE_RECUPERACAO further
		// down.
		DataMap prova = new DataMap();
		prova.put("nomeColuna", "PROVA");
		prova.put("tipoColuna", "T_PROVA10");
		prova.put("tamanhoColuna", 10);
		listaColunas.add(prova);
		
		
		// DESCRICAO is required and capped at 500 characters, enforced by validarNull and
		// validarTamanhoCampos respectively.
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFA500");
		descricao.put("tamanhoColuna", 500);
		listaColunas.add(descricao);
		
		
		DataMap classificacao = new DataMap();
		classificacao.put("nomeColuna", "classificacao");
		classificacao.put("tipoColuna", "T_CODIGO");
		classificacao.put("tamanhoColuna", 20);
		listaColunas.add(classificacao);
		
		
		// T_SIMNAO columns have size 1. validarTamanhoCampos rejects any longer string, for
		// example "SS", but does not check which single character is used.
		DataMap e_oficial = new DataMap();
		e_oficial.put("nomeColuna", "e_oficial");
		e_oficial.put("tipoColuna", "T_SIMNAO");
		e_oficial.put("tamanhoColuna", 1);
		listaColunas.add(e_oficial);
		
		
		DataMap formula = new DataMap();
		formula.put("nomeColuna", "formula");
		formula.put("tipoColuna", "T_ALFA500");
		formula.put("tamanhoColuna", 500);
		listaColunas.add(formula);
		
		
		// ordem is numeric, but its size counts the characters of its decimal text. 999 passes the
		// length check and 1000 fails, and so does -100 because the sign is counted.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ordem");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		
		
		// subperiodo has size 2, so values from -9 to 99 fit. The procedure calls pass it as
		// NUMERIC and read it back through getByte.
		DataMap subperiodo = new DataMap();
		subperiodo.put("nomeColuna", "subperiodo");
		subperiodo.put("tipoColuna", "T_SEMESTRE2");
		subperiodo.put("tamanhoColuna", 2);
		listaColunas.add(subperiodo);
		
		
		DataMap on_line = new DataMap();
		on_line.put("nomeColuna", "ON_LINE");
		on_line.put("tipoColuna", "T_SIMNAO");
		on_line.put("tamanhoColuna", 1);
		listaColunas.add(on_line);
		
		
		DataMap pode_alterar_formula = new DataMap();
		pode_alterar_formula.put("nomeColuna", "PODE_ALTERAR_FORMULA");
		pode_alterar_formula.put("tipoColuna", "T_SIMNAO");
		pode_alterar_formula.put("tamanhoColuna", 1);
		listaColunas.add(pode_alterar_formula);
		
		
		// NOTA_MAX is kept as a 15-character text column rather than a number, and it is passed to
		// and from the procedures with setString and getString.
		DataMap nota_max = new DataMap();
		nota_max.put("nomeColuna", "NOTA_MAX");
		nota_max.put("tipoColuna", "T_ALFASMALL");
		nota_max.put("tamanhoColuna", 15);
		listaColunas.add(nota_max);
		
		
		DataMap result_nulo = new DataMap();
		result_nulo.put("nomeColuna", "RESULT_NULO");
		result_nulo.put("tipoColuna", "T_SIMNAO");
		result_nulo.put("tamanhoColuna", 1);
		listaColunas.add(result_nulo);
		
		
		// E_RECUPERACAO is required, unlike the following NOTA_BASE_REC, which is a 15-character
		// text column like NOTA_MAX.
		DataMap e_recuperacao = new DataMap();
		e_recuperacao.put("nomeColuna", "E_RECUPERACAO");
		e_recuperacao.put("tipoColuna", "T_SIMNAO");
		e_recuperacao.put("tamanhoColuna", 1);
		listaColunas.add(e_recuperacao);
		
		
		DataMap nota_base_rec = new DataMap();
		nota_base_rec.put("nomeColuna", "NOTA_BASE_REC");
		nota_base_rec.put("tipoColuna", "T_ALFASMALL");
		nota_base_rec.put("tamanhoColuna", 15);
		listaColunas.add(nota_base_rec);
		
		
		// E_PROVA_BASE_REC is required by validarNull, even though PROVA_BASE_RECUPERACAO below is
		// not.
		DataMap e_prova_base_rec = new DataMap();
		e_prova_base_rec.put("nomeColuna", "E_PROVA_BASE_REC");
		e_prova_base_rec.put("tipoColuna", "T_SIMNAO");
		e_prova_base_rec.put("tamanhoColuna", 1);
		listaColunas.add(e_prova_base_rec);
		
		
		DataMap prova_base_recuperacao = new DataMap();
		prova_base_recuperacao.put("nomeColuna", "PROVA_BASE_RECUPERACAO");
		prova_base_recuperacao.put("tipoColuna", "T_PROVA10");
		prova_base_recuperacao.put("tamanhoColuna", 10);
		listaColunas.add(prova_base_recuperacao);
		
		
		// SUBDISCIPLINA is optional. When it is set together with DISCIPLINA, the pair must exist
		// in LY_SUBDISCIPLINA.
		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna", "T_CODIGO");
		subdisciplina.put("tamanhoColuna", 20);
		listaColunas.add(subdisciplina);
		
		
		DataMap trabalho = new DataMap();
		trabalho.put("nomeColuna", "TRABALHO");
		trabalho.put("tipoColuna", "T_SIMNAO");
		trabalho.put("tamanhoColuna", 1);
		listaColunas.add(trabalho);
		
		
		// LOCAL_TRABALHO is the only entry whose tipoColuna is the plain name varchar instead of a
		// T_ domain name. Its size of 500 is the limit checked later.
		DataMap local_trabalho = new DataMap();
		local_trabalho.put("nomeColuna", "LOCAL_TRABALHO");
		local_trabalho.put("tipoColuna", "varchar");
		local_trabalho.put("tamanhoColuna", 500);
		listaColunas.add(local_trabalho);
		
		
		// FL_FIELD_01 to FL_FIELD_10 are ten text columns of 2000 characters each, with no
		// required-value check. They occupy procedure positions 21 to 30, and 50 to 59 for the new
		// values in the update calls.
		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);
		
		
		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);
		
		
		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);
		
		
		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);
		
		
		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);
		
		
		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);
		
		
		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);
		
		
		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);
		
		
		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);
		
		
		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);
		

		// Callers receive the list in declaration order; nothing here sorts or deduplicates it.
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum for the text.
	 * If the lookup returns something other than the key itself, that text wins; otherwise the
	 * Portuguese fallback written here is used. Keys that match no branch, including keys built at
	 * run time with an unexpected operation name, are returned unchanged. chave must not be null,
	 * since the first test calls equals on it; every caller in this class passes a literal or a
	 * built string.
	 */
	public String getErrorMessage(String chave) {
		
		// Every branch repeats this pattern: a lookup equal to the key means no text is
		// configured, so the fallback is returned. Example: if MensagemLyceum.get returns this
		// same key, the result is "Campo disciplina não informado.".
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.disciplina.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo disciplina não informado.";
			}
		} 
		// Keys containing tamanho.campo are raised by validarTamanhoCampos. Keys of the form
		// campo…nao.informado are raised by validarNull.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo disciplina não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.prova.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo prova não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.prova.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo prova não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.descricao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo descricao não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo descricao não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.classificacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo classificacao não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.e_oficial.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo e_oficial não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.formula.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo formula não permitido.";
			}
		} 
		// ordem has both a required-value key and a size key. So do disciplina, prova, descricao,
		// on_line, pode_alterar_formula, e_recuperacao and e_prova_base_rec. The other columns
		// have only size keys because validarNull does not check them.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.ordem.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo ordem não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo ordem não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.subperiodo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subperiodo não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.on_line.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo on_line não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.on_line.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo on_line não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.pode_alterar_formula.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo pode_alterar_formula não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.pode_alterar_formula.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo pode_alterar_formula não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.nota_max.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nota_max não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.result_nulo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo result_nulo não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.e_recuperacao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo e_recuperacao não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.e_recuperacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo e_recuperacao não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.nota_base_rec.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo nota_base_rec não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.campo.e_prova_base_rec.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo e_prova_base_rec não informado.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.e_prova_base_rec.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo e_prova_base_rec não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.prova_base_recuperacao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo prova_base_recuperacao não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.subdisciplina.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo subdisciplina não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.trabalho.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo trabalho não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.local_trabalho.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo local_trabalho não permitido.";
			}
		} 
		// The ten FL_FIELD size keys differ only in the field number.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		} 
		// Raised by validarPrimaryKey when a row to remove or update is not found by existePK.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.provadiscip.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProvaDiscip não cadastrado.";
			}
		} 
		// Raised by validarPrimaryKey when an insert carries a key that existePK already finds.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.provadiscip.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProvaDiscip já cadastrado.";
			}
		} 
		// The foreign-key checks build this key at run time from
		// operacao.toString().toLowerCase(). It is matched only if that text is exactly insercao;
		// any other spelling skips this branch, and the raw key comes back from the final return.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.insercao.nao.permitida.nao.existe.subdisciplina.associado.a.provadiscip")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Subdisciplina associado a ProvaDiscip.";
			}
		} 
		// The same built key for updates, matched only when the lowercase operation name is
		// alteracao.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.alteracao.nao.permitida.nao.existe.subdisciplina.associado.a.provadiscip")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Subdisciplina associado a ProvaDiscip.";
			}
		} 
		// Disciplina counterparts of the two keys above, built the same way by
		// validarForeignKeyFkLyProvaProvaDisLyDisci.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.provadiscip")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Disciplina associado a ProvaDiscip.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.provadiscip")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Disciplina associado a ProvaDiscip.";
			}
		} 
		// Built by validarReferenceFkLyGrupoProvasLyProvaDiscip, which runs only for REMOCAO. The
		// operation part must lower-case to remocao for this branch to match.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.remocao.nao.permitida.existe.provadiscip.associado.a.grupoprovas")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ProvaDiscip associado a GrupoProvas.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.alteracao.nao.permitida.existe.provadiscip.associado.a.grupoprovas")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ProvaDiscip associado a GrupoProvas.";
			}
		} 
		// The same pattern for LY_PROVAS_POR_GRUPO references, built by
		// validarReferenceFkLyProvasPorGrupoLyProvaDiscip.
		if (chave.equals("lyceum.ly_prova_discip.cadastro.remocao.nao.permitida.existe.provadiscip.associado.a.provasporgrupo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Remoção não permitida: existe ProvaDiscip associado a ProvasPorGrupo.";
			}
		} 
		if (chave.equals("lyceum.ly_prova_discip.cadastro.alteracao.nao.permitida.existe.provadiscip.associado.a.provasporgrupo")) {
			if(!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: existe ProvaDiscip associado a ProvasPorGrupo.";
			}
		} 
		
		// For unknown keys the exception message is the key text itself, so the failing check can
		// still be identified.
		return chave;
	}

	/**
	 * Rejects an entity whose required fields are null or empty, as judged by
	 * Validacoes.ehNullOuVazio. It checks eight fields in a fixed order and throws on the first
	 * hit. With both disciplina and prova missing, only the disciplina message is raised. All
	 * other columns may be left empty as far as this method is concerned.
	 */
	protected void validarNull(Ly_prova_discip entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getProva())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.prova.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.descricao.nao.informado"));
		}
		// ordem is numeric, yet it goes through the same ehNullOuVazio helper as the text fields.
		if (Validacoes.ehNullOuVazio(entidade.getOrdem())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.ordem.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOn_line())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.on_line.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPode_alterar_formula())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.pode_alterar_formula.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getE_recuperacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.e_recuperacao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getE_prova_base_rec())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.campo.e_prova_base_rec.nao.informado"));
		}
		
	}

	/**
	 * Compares each non-null value's length with the size listed for its column in
	 * getDefinicaoColunas and throws on the first value that is too long. Null values are skipped,
	 * since missing required fields are left to validarNull. String lengths count Java chars, so a
	 * 20-character disciplina passes and a 21-character one fails.
	 */
	protected void validarTamanhoCampos(Ly_prova_discip entidade) {
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getProva() != null && entidade.getProva().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.prova.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getClassificacao() != null && entidade.getClassificacao().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.classificacao.nao.permitido"));
		}
		// The single-character flags e_oficial, on_line, pode_alterar_formula, result_nulo,
		// e_recuperacao, e_prova_base_rec and trabalho get only a length test here. Their content
		// is not compared with any set of allowed values.
		if (entidade.getE_oficial() != null && entidade.getE_oficial().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.e_oficial.nao.permitido"));
		}
		if (entidade.getFormula() != null && entidade.getFormula().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.formula.nao.permitido"));
		}
		// Numbers are measured by the length of toString(). ordem 123 becomes "123" and passes,
		// 1234 fails, and -12 becomes "-12", three characters, which also passes.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
		// subperiodo allows two characters: 12 passes, 100 fails, and -5 passes as "-5".
		if (entidade.getSubperiodo() != null && entidade.getSubperiodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.subperiodo.nao.permitido"));
		}
		if (entidade.getOn_line() != null && entidade.getOn_line().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.on_line.nao.permitido"));
		}
		if (entidade.getPode_alterar_formula() != null && entidade.getPode_alterar_formula().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.pode_alterar_formula.nao.permitido"));
		}
		// nota_max and nota_base_rec are limited to 15 characters as text; their content is not
		// parsed as a number.
		if (entidade.getNota_max() != null && entidade.getNota_max().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.nota_max.nao.permitido"));
		}
		if (entidade.getResult_nulo() != null && entidade.getResult_nulo().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.result_nulo.nao.permitido"));
		}
		if (entidade.getE_recuperacao() != null && entidade.getE_recuperacao().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.e_recuperacao.nao.permitido"));
		}
		if (entidade.getNota_base_rec() != null && entidade.getNota_base_rec().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.nota_base_rec.nao.permitido"));
		}
		if (entidade.getE_prova_base_rec() != null && entidade.getE_prova_base_rec().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.e_prova_base_rec.nao.permitido"));
		}
		// prova_base_recuperacao has the same 10-character limit as prova.
		if (entidade.getProva_base_recuperacao() != null && entidade.getProva_base_recuperacao().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.prova_base_recuperacao.nao.permitido"));
		}
		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}
		if (entidade.getTrabalho() != null && entidade.getTrabalho().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.trabalho.nao.permitido"));
		}
		// LOCAL_TRABALHO shares the 500 limit of DESCRICAO and FORMULA.
		if (entidade.getLocal_trabalho() != null && entidade.getLocal_trabalho().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.local_trabalho.nao.permitido"));
		}
		// The FL_FIELD checks are identical apart from the getter and the key.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}		
	}

	/**
	 * Picks which entity to check from the operation. Insert checks only the new entity and
	 * removal only the old one. Update checks the new entity before the old, so a bad new value is
	 * reported even if the old row is also invalid. Any other operation value passes with no
	 * checks. Within each entity, required fields are checked before sizes.
	 */
	@Override
	protected void validarCampos(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);	
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Both entities are held to the same rules, so an update is refused when the stored
			// row already breaks a rule, even if the new values are valid.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key against the repository through existePK. Removal fails with the
	 * not-registered message when the old key is null or absent. Update fails the same way only
	 * when the new key is non-null and absent. Insert fails with the already-registered message
	 * when a non-null new key already exists. A null key therefore passes insert and update, and
	 * other operations pass unchecked.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || 
				!getRepositorio().existePK(entidadeVelha.getPK(), Ly_prova_discip.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.provadiscip.nao.cadastrado"));
				}	  
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The update test uses the new entity's key, so a change to a key that does not exist
			// is refused, while a change to any existing key passes this check.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_discip.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.provadiscip.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_prova_discip.class)) {
					throw new LyceumException(getErrorMessage("lyceum.ly_prova_discip.cadastro.provadiscip.ja.cadastrado"));
			}
		}
	}

	/**
	 * For insert and update, requires the disciplina and subdisciplina pair of the new entity to
	 * exist as a row of LY_SUBDISCIPLINA. The check is skipped when either value is null. On
	 * update it is also skipped when both values equal the old entity's, so an unchanged pair
	 * needs no query.
	 */
	protected void validarForeignKeyFkLyProvaDiscipLySubdis(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
						 
			// Either value being null skips the check entirely, so a subdisciplina with no
			// disciplina is never looked up.
			if ( entidadeNova.getDisciplina() == null ||
				 entidadeNova.getSubdisciplina() == null ) {
				return;
			}
			
			// equals against a null old value returns false, which makes the query run. Example:
			// old (MAT, A) to new (MAT, A) returns here, while old (MAT, A) to new (MAT, B)
			// queries.
			if (operacao == OperacaoDAO.ALTERACAO &&
				((entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) &&
				  (entidadeNova.getSubdisciplina().equals(entidadeVelha.getSubdisciplina()))))) {
				return;
			}
			
			// The SQL uses named placeholders :disciplina and :subdisciplina, filled from the map
			// below, so the values are not joined into the query text.
			String query = " SELECT DISTINCT 1 " + 
							"FROM LY_SUBDISCIPLINA " + 
							"WHERE  LY_SUBDISCIPLINA.DISCIPLINA = :disciplina  AND  LY_SUBDISCIPLINA.SUBDISCIPLINA = :subdisciplina ";
			
			// Keys of this map must match the placeholder names in the query text exactly.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("subdisciplina", entidadeNova.getSubdisciplina());
			
			// On a false result the message key is assembled from the operation's lowercase name.
			// For an insert it must read lyceum.ly_prova_discip.cadastro.insercao.nao.permitida…
			// to hit a branch in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_prova_discip.cadastro.").append(operacao.toString().toLowerCase())
							.append(".nao.permitida.nao.existe.subdisciplina.associado.a.provadiscip").toString()));
			}
		}
		
	}

	/**
	 * The same pattern for disciplina alone. On insert or update the new disciplina must exist in
	 * LY_DISCIPLINA, unless it is null or, on update, equal to the old value.
	 */
	protected void validarForeignKeyFkLyProvaProvaDisLyDisci(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
						 
			// A null disciplina is simply skipped here; rejecting a missing disciplina is left to
			// validarNull.
			if ( entidadeNova.getDisciplina() == null ) {
				return;
			}
			
			if (operacao == OperacaoDAO.ALTERACAO &&
				(entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()))) {
				return;
			}
			
			String query = " SELECT DISTINCT 1 " + 
							"FROM LY_DISCIPLINA " + 
							"WHERE  LY_DISCIPLINA.DISCIPLINA = :disciplina ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeNova.getDisciplina());
			
			// A missing disciplina yields the insercao or alteracao variant of the disciplina
			// message, chosen by the operation name.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
						new StringBuilder("lyceum.ly_prova_discip.cadastro.").append(operacao.toString().toLowerCase())
							.append(".nao.permitida.nao.existe.disciplina.associado.a.provadiscip").toString()));
			}
		}
		
	}

	/**
	 * Runs the subdisciplina check before the disciplina check, and the first failure stops the
	 * run. When both would fail, the subdisciplina message is the one raised.
	 */
	@Override
	protected void validarForeignKey(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyProvaDiscipLySubdis(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyProvaProvaDisLyDisci(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal while LY_GRUPO_PROVAS holds a row whose PROVA_OFICIAL and DISCIPLINA equal
	 * the old entity's prova and disciplina. Inserts and updates are not checked here. The test is
	 * the reverse of the foreign-key checks: finding a row is the failure.
	 */
	protected void validarReferenceFkLyGrupoProvasLyProvaDiscip(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// The row being removed is read from entidadeVelha, as validarCampos and
			// validarPrimaryKey also do for REMOCAO.
			String query = " SELECT DISTINCT 1 " + 
							"FROM LY_GRUPO_PROVAS " + 
							"WHERE  LY_GRUPO_PROVAS.PROVA_OFICIAL = :prova  AND  LY_GRUPO_PROVAS.DISCIPLINA = :disciplina ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("prova", entidadeVelha.getProva());
			params.put("disciplina", entidadeVelha.getDisciplina());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					      new StringBuilder("lyceum.ly_prova_discip.cadastro.").append(operacao.toString().toLowerCase())
					      .append(".nao.permitida.existe.provadiscip.associado.a.grupoprovas").toString()));
			}
		}
	}

	/**
	 * The same removal guard against LY_PROVAS_POR_GRUPO. Here the old prova is matched against
	 * the PROVA_NAO_OFICIAL column rather than the PROVA_OFICIAL column used in the previous
	 * check.
	 */
	protected void validarReferenceFkLyProvasPorGrupoLyProvaDiscip(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 " + 
							"FROM LY_PROVAS_POR_GRUPO " + 
							"WHERE  LY_PROVAS_POR_GRUPO.DISCIPLINA = :disciplina  AND  LY_PROVAS_POR_GRUPO.PROVA_NAO_OFICIAL = :prova ";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("prova", entidadeVelha.getProva());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(
					      new StringBuilder("lyceum.ly_prova_discip.cadastro.").append(operacao.toString().toLowerCase())
					      .append(".nao.permitida.existe.provadiscip.associado.a.provasporgrupo").toString()));
			}
		}
	}

	/**
	 * Runs the LY_GRUPO_PROVAS check first, so when both tables reference the row, the grupoprovas
	 * message is raised.
	 */
	@Override
	protected void validarReferencias(Ly_prova_discip entidadeVelha, Ly_prova_discip entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyGrupoProvasLyProvaDiscip(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyProvasPorGrupoLyProvaDiscip(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PROVA_DISCIP when existeEP finds it, and otherwise returns null without
	 * touching the database. Parameter 1 carries the procedure's error text out. Parameters 2 to
	 * 30 send the entity's 29 columns in the getDefinicaoColunas order and come back as outputs,
	 * and every one of them is copied into the entity afterwards. The return value is whatever the
	 * procedure left in parameter 1, possibly null.
	 */
	@Override
	protected String executePrI(Ly_prova_discip entidade) {
		if (!existeEP("a_APrI_LY_PROVA_DISCIP")) {
			return null;
		}
		// The try-with-resources block closes only the statement. The connection comes from the
		// repository and is left open for it to manage.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROVA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 is sent as SQL NULL and registered below as an output, so the procedure
			// can report an error string through it.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getClassificacao());
			stmt.setString(6, entidade.getE_oficial());
			stmt.setString(7, entidade.getFormula());			
			// Numeric columns are sent as BigDecimal, or as SQL NULL when the field is null, to
			// match the NUMERIC output types registered for positions 8 and 9.
			stmt.setBigDecimal(8, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(9, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setString(10, entidade.getOn_line());
			stmt.setString(11, entidade.getPode_alterar_formula());
			stmt.setString(12, entidade.getNota_max());
			stmt.setString(13, entidade.getResult_nulo());
			stmt.setString(14, entidade.getE_recuperacao());
			stmt.setString(15, entidade.getNota_base_rec());
			stmt.setString(16, entidade.getE_prova_base_rec());
			stmt.setString(17, entidade.getProva_base_recuperacao());
			stmt.setString(18, entidade.getSubdisciplina());
			stmt.setString(19, entidade.getTrabalho());
			stmt.setString(20, entidade.getLocal_trabalho());
			stmt.setString(21, entidade.getFl_field_01());
			stmt.setString(22, entidade.getFl_field_02());
			stmt.setString(23, entidade.getFl_field_03());
			stmt.setString(24, entidade.getFl_field_04());
			stmt.setString(25, entidade.getFl_field_05());
			stmt.setString(26, entidade.getFl_field_06());
			stmt.setString(27, entidade.getFl_field_07());
			stmt.setString(28, entidade.getFl_field_08());
			stmt.setString(29, entidade.getFl_field_09());
			stmt.setString(30, entidade.getFl_field_10());
	
			// Each input position is also registered as an output. CHAR is used for the T_SIMNAO
			// columns and NUMERIC for ordem and subperiodo, so the procedure may change any value
			// it receives.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.CHAR);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.CHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.CHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			

	
			stmt.execute();
	
			// The error text is read before the columns and is returned unchanged once the entity
			// has been updated.
			erro = stmt.getString(1);
			
			// From here on the entity is overwritten with the output values. Any field the
			// procedure changed or cleared replaces what the caller set.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setProva(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setClassificacao(stmt.getString(5));
			entidade.setE_oficial(stmt.getString(6));
			entidade.setFormula(stmt.getString(7));
			// JDBC getShort returns 0 for an SQL NULL, so a NULL ordem output arrives as 0 rather
			// than null.
			entidade.setOrdem(stmt.getShort(8));
			// getByte is guarded by a getObject check, so an SQL NULL stays null. A byte holds -128
			// to 127, and the two-character rule for subperiodo accepts -9 to 99, which stays
			// inside that range.
			entidade.setSubperiodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
			entidade.setOn_line(stmt.getString(10));
			entidade.setPode_alterar_formula(stmt.getString(11));
			entidade.setNota_max(stmt.getString(12));
			entidade.setResult_nulo(stmt.getString(13));
			entidade.setE_recuperacao(stmt.getString(14));
			entidade.setNota_base_rec(stmt.getString(15));
			entidade.setE_prova_base_rec(stmt.getString(16));
			entidade.setProva_base_recuperacao(stmt.getString(17));
			entidade.setSubdisciplina(stmt.getString(18));
			entidade.setTrabalho(stmt.getString(19));
			entidade.setLocal_trabalho(stmt.getString(20));
			entidade.setFl_field_01(stmt.getString(21));
			entidade.setFl_field_02(stmt.getString(22));
			entidade.setFl_field_03(stmt.getString(23));
			entidade.setFl_field_04(stmt.getString(24));
			entidade.setFl_field_05(stmt.getString(25));
			entidade.setFl_field_06(stmt.getString(26));
			entidade.setFl_field_07(stmt.getString(27));
			entidade.setFl_field_08(stmt.getString(28));
			entidade.setFl_field_09(stmt.getString(29));
			entidade.setFl_field_10(stmt.getString(30));
			

	
			// The error string is returned even when it is non-null; nothing here throws on it.
			return erro;

		} catch (SQLException e) {
		
			// Every SQLException, whatever its vendor error code, is rethrown as
			// TechneApplicationException built from the driver's message alone; the SQLException
			// itself is not passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		
		}
	}

	/**
	 * executePoI calls a_APoI_LY_PROVA_DISCIP, when existeEP finds it, with the same 30-position
	 * layout as executePrI. It registers only position 1 as an output, so the entity is left
	 * unchanged and only the error string comes back.
	 */
	@Override
	protected String executePoI(Ly_prova_discip entidade) {
		if (!existeEP("a_APoI_LY_PROVA_DISCIP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROVA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Position 1 again starts as SQL NULL so the procedure has a slot for its error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getClassificacao());
			stmt.setString(6, entidade.getE_oficial());
			stmt.setString(7, entidade.getFormula());			
			stmt.setBigDecimal(8, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(9, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setString(10, entidade.getOn_line());
			stmt.setString(11, entidade.getPode_alterar_formula());
			stmt.setString(12, entidade.getNota_max());
			stmt.setString(13, entidade.getResult_nulo());
			stmt.setString(14, entidade.getE_recuperacao());
			stmt.setString(15, entidade.getNota_base_rec());
			stmt.setString(16, entidade.getE_prova_base_rec());
			stmt.setString(17, entidade.getProva_base_recuperacao());
			stmt.setString(18, entidade.getSubdisciplina());
			stmt.setString(19, entidade.getTrabalho());
			stmt.setString(20, entidade.getLocal_trabalho());
			stmt.setString(21, entidade.getFl_field_01());
			stmt.setString(22, entidade.getFl_field_02());
			stmt.setString(23, entidade.getFl_field_03());
			stmt.setString(24, entidade.getFl_field_04());
			stmt.setString(25, entidade.getFl_field_05());
			stmt.setString(26, entidade.getFl_field_06());
			stmt.setString(27, entidade.getFl_field_07());
			stmt.setString(28, entidade.getFl_field_08());
			stmt.setString(29, entidade.getFl_field_09());
			stmt.setString(30, entidade.getFl_field_10());
			
	
			// Only the error position is an output here; positions 2 to 30 are inputs only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			

			stmt.execute();
	
			erro = stmt.getString(1);
			
	
			return erro;

		} catch (SQLException e) {
			// Translates SQLException the same way as executePrI.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * executePrU passes both versions of the row to a_APrU_LY_PROVA_DISCIP: position 1 for the
	 * error text, 2 to 30 for entidadeVelha and 31 to 59 for entidadeNova, each half in the
	 * getDefinicaoColunas order. The method takes the new row first, but the procedure receives
	 * the old row first. Only the new half is registered as output and copied back, so
	 * entidadeVelha is never modified.
	 */
	@Override
	protected String executePrU(Ly_prova_discip entidadeNova, Ly_prova_discip entidadeVelha) {
		if (!existeEP("a_APrU_LY_PROVA_DISCIP")) {
			return null;
		}
		// As in executePrI, only the statement is closed here; the repository's connection stays
		// open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROVA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Old values occupy positions 2 to 30 as inputs only; none of them is registered as an
			// output.
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getProva());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setString(5, entidadeVelha.getClassificacao());
			stmt.setString(6, entidadeVelha.getE_oficial());
			stmt.setString(7, entidadeVelha.getFormula());			
			stmt.setBigDecimal(8, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setBigDecimal(9, (entidadeVelha.getSubperiodo() != null) ? new BigDecimal(entidadeVelha.getSubperiodo()) : null);
			stmt.setString(10, entidadeVelha.getOn_line());
			stmt.setString(11, entidadeVelha.getPode_alterar_formula());
			stmt.setString(12, entidadeVelha.getNota_max());
			stmt.setString(13, entidadeVelha.getResult_nulo());
			stmt.setString(14, entidadeVelha.getE_recuperacao());
			stmt.setString(15, entidadeVelha.getNota_base_rec());
			stmt.setString(16, entidadeVelha.getE_prova_base_rec());
			stmt.setString(17, entidadeVelha.getProva_base_recuperacao());
			stmt.setString(18, entidadeVelha.getSubdisciplina());
			stmt.setString(19, entidadeVelha.getTrabalho());
			stmt.setString(20, entidadeVelha.getLocal_trabalho());
			stmt.setString(21, entidadeVelha.getFl_field_01());
			stmt.setString(22, entidadeVelha.getFl_field_02());
			stmt.setString(23, entidadeVelha.getFl_field_03());
			stmt.setString(24, entidadeVelha.getFl_field_04());
			stmt.setString(25, entidadeVelha.getFl_field_05());
			stmt.setString(26, entidadeVelha.getFl_field_06());
			stmt.setString(27, entidadeVelha.getFl_field_07());
			stmt.setString(28, entidadeVelha.getFl_field_08());
			stmt.setString(29, entidadeVelha.getFl_field_09());
			stmt.setString(30, entidadeVelha.getFl_field_10());

			// New values start at 31, an offset of 29 from the old block. For example, disciplina
			// is at 2 for the old row and 31 for the new one, and fl_field_10 is at 30 and 59.
			stmt.setString(31, entidadeNova.getDisciplina());
			stmt.setString(32, entidadeNova.getProva());
			stmt.setString(33, entidadeNova.getDescricao());
			stmt.setString(34, entidadeNova.getClassificacao());
			stmt.setString(35, entidadeNova.getE_oficial());
			stmt.setString(36, entidadeNova.getFormula());			
			stmt.setBigDecimal(37, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setBigDecimal(38, (entidadeNova.getSubperiodo() != null) ? new BigDecimal(entidadeNova.getSubperiodo()) : null);
			stmt.setString(39, entidadeNova.getOn_line());
			stmt.setString(40, entidadeNova.getPode_alterar_formula());
			stmt.setString(41, entidadeNova.getNota_max());
			stmt.setString(42, entidadeNova.getResult_nulo());
			stmt.setString(43, entidadeNova.getE_recuperacao());
			stmt.setString(44, entidadeNova.getNota_base_rec());
			stmt.setString(45, entidadeNova.getE_prova_base_rec());
			stmt.setString(46, entidadeNova.getProva_base_recuperacao());
			stmt.setString(47, entidadeNova.getSubdisciplina());
			stmt.setString(48, entidadeNova.getTrabalho());
			stmt.setString(49, entidadeNova.getLocal_trabalho());
			stmt.setString(50, entidadeNova.getFl_field_01());
			stmt.setString(51, entidadeNova.getFl_field_02());
			stmt.setString(52, entidadeNova.getFl_field_03());
			stmt.setString(53, entidadeNova.getFl_field_04());
			stmt.setString(54, entidadeNova.getFl_field_05());
			stmt.setString(55, entidadeNova.getFl_field_06());
			stmt.setString(56, entidadeNova.getFl_field_07());
			stmt.setString(57, entidadeNova.getFl_field_08());
			stmt.setString(58, entidadeNova.getFl_field_09());
			stmt.setString(59, entidadeNova.getFl_field_10());
			
	
			// Positions 31 to 59 get the same types that executePrI registers for 2 to 30, so the
			// procedure can rewrite the new row.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.CHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(38, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(39, java.sql.Types.CHAR);
			stmt.registerOutParameter(40, java.sql.Types.CHAR);
			stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(42, java.sql.Types.CHAR);
			stmt.registerOutParameter(43, java.sql.Types.CHAR);
			stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(45, java.sql.Types.CHAR);
			stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(48, java.sql.Types.CHAR);
			stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
			

			stmt.execute();
	
			erro = stmt.getString(1);
			
			// Copies the new-row outputs back into entidadeNova; entidadeVelha keeps its original
			// values.
			entidadeNova.setDisciplina(stmt.getString(31));
			entidadeNova.setProva(stmt.getString(32));
			entidadeNova.setDescricao(stmt.getString(33));
			entidadeNova.setClassificacao(stmt.getString(34));
			entidadeNova.setE_oficial(stmt.getString(35));
			entidadeNova.setFormula(stmt.getString(36));
			// getShort yields 0 for an SQL NULL, so ordem cannot come back as null here, while
			// subperiodo keeps null through its getObject guard.
			entidadeNova.setOrdem(stmt.getShort(37));
			entidadeNova.setSubperiodo(stmt.getObject(38) == null ? null : stmt.getByte(38));
			entidadeNova.setOn_line(stmt.getString(39));
			entidadeNova.setPode_alterar_formula(stmt.getString(40));
			entidadeNova.setNota_max(stmt.getString(41));
			entidadeNova.setResult_nulo(stmt.getString(42));
			entidadeNova.setE_recuperacao(stmt.getString(43));
			entidadeNova.setNota_base_rec(stmt.getString(44));
			entidadeNova.setE_prova_base_rec(stmt.getString(45));
			entidadeNova.setProva_base_recuperacao(stmt.getString(46));
			entidadeNova.setSubdisciplina(stmt.getString(47));
			entidadeNova.setTrabalho(stmt.getString(48));
			entidadeNova.setLocal_trabalho(stmt.getString(49));
			entidadeNova.setFl_field_01(stmt.getString(50));
			entidadeNova.setFl_field_02(stmt.getString(51));
			entidadeNova.setFl_field_03(stmt.getString(52));
			entidadeNova.setFl_field_04(stmt.getString(53));
			entidadeNova.setFl_field_05(stmt.getString(54));
			entidadeNova.setFl_field_06(stmt.getString(55));
			entidadeNova.setFl_field_07(stmt.getString(56));
			entidadeNova.setFl_field_08(stmt.getString(57));
			entidadeNova.setFl_field_09(stmt.getString(58));
			entidadeNova.setFl_field_10(stmt.getString(59));
			

	
			return erro;

		} catch (SQLException e) {
		
			// Translates SQLException the same way as the other hooks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		
		}
	}

	/**
	 * executePoU sends the same 59-position old-and-new layout to a_APoU_LY_PROVA_DISCIP but reads
	 * back only the error text, leaving both entities unchanged.
	 */
	@Override
	protected String executePoU(Ly_prova_discip entidadeNova, Ly_prova_discip entidadeVelha) {
		if (!existeEP("a_APoU_LY_PROVA_DISCIP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROVA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getProva());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setString(5, entidadeVelha.getClassificacao());
			stmt.setString(6, entidadeVelha.getE_oficial());
			stmt.setString(7, entidadeVelha.getFormula());			
			stmt.setBigDecimal(8, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setBigDecimal(9, (entidadeVelha.getSubperiodo() != null) ? new BigDecimal(entidadeVelha.getSubperiodo()) : null);
			stmt.setString(10, entidadeVelha.getOn_line());
			stmt.setString(11, entidadeVelha.getPode_alterar_formula());
			stmt.setString(12, entidadeVelha.getNota_max());
			stmt.setString(13, entidadeVelha.getResult_nulo());
			stmt.setString(14, entidadeVelha.getE_recuperacao());
			stmt.setString(15, entidadeVelha.getNota_base_rec());
			stmt.setString(16, entidadeVelha.getE_prova_base_rec());
			stmt.setString(17, entidadeVelha.getProva_base_recuperacao());
			stmt.setString(18, entidadeVelha.getSubdisciplina());
			stmt.setString(19, entidadeVelha.getTrabalho());
			stmt.setString(20, entidadeVelha.getLocal_trabalho());
			stmt.setString(21, entidadeVelha.getFl_field_01());
			stmt.setString(22, entidadeVelha.getFl_field_02());
			stmt.setString(23, entidadeVelha.getFl_field_03());
			stmt.setString(24, entidadeVelha.getFl_field_04());
			stmt.setString(25, entidadeVelha.getFl_field_05());
			stmt.setString(26, entidadeVelha.getFl_field_06());
			stmt.setString(27, entidadeVelha.getFl_field_07());
			stmt.setString(28, entidadeVelha.getFl_field_08());
			stmt.setString(29, entidadeVelha.getFl_field_09());
			stmt.setString(30, entidadeVelha.getFl_field_10());

			stmt.setString(31, entidadeNova.getDisciplina());
			stmt.setString(32, entidadeNova.getProva());
			stmt.setString(33, entidadeNova.getDescricao());
			stmt.setString(34, entidadeNova.getClassificacao());
			stmt.setString(35, entidadeNova.getE_oficial());
			stmt.setString(36, entidadeNova.getFormula());			
			stmt.setBigDecimal(37, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setBigDecimal(38, (entidadeNova.getSubperiodo() != null) ? new BigDecimal(entidadeNova.getSubperiodo()) : null);
			stmt.setString(39, entidadeNova.getOn_line());
			stmt.setString(40, entidadeNova.getPode_alterar_formula());
			stmt.setString(41, entidadeNova.getNota_max());
			stmt.setString(42, entidadeNova.getResult_nulo());
			stmt.setString(43, entidadeNova.getE_recuperacao());
			stmt.setString(44, entidadeNova.getNota_base_rec());
			stmt.setString(45, entidadeNova.getE_prova_base_rec());
			stmt.setString(46, entidadeNova.getProva_base_recuperacao());
			stmt.setString(47, entidadeNova.getSubdisciplina());
			stmt.setString(48, entidadeNova.getTrabalho());
			stmt.setString(49, entidadeNova.getLocal_trabalho());
			stmt.setString(50, entidadeNova.getFl_field_01());
			stmt.setString(51, entidadeNova.getFl_field_02());
			stmt.setString(52, entidadeNova.getFl_field_03());
			stmt.setString(53, entidadeNova.getFl_field_04());
			stmt.setString(54, entidadeNova.getFl_field_05());
			stmt.setString(55, entidadeNova.getFl_field_06());
			stmt.setString(56, entidadeNova.getFl_field_07());
			stmt.setString(57, entidadeNova.getFl_field_08());
			stmt.setString(58, entidadeNova.getFl_field_09());
			stmt.setString(59, entidadeNova.getFl_field_10());
			
	
			// Position 1 is the only output; positions 2 to 59 are inputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			

			stmt.execute();
	
			erro = stmt.getString(1);
			
	
			return erro;

		} catch (SQLException e) {
			// Translates SQLException the same way as the other hooks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * executePrD mirrors executePrI for a_APrD_LY_PROVA_DISCIP. The 29 columns of the row being
	 * removed go out in positions 2 to 30, come back as outputs and overwrite the entity. The
	 * error text from position 1 is returned. When existeEP does not find the procedure, it
	 * returns null without a call.
	 */
	@Override
	protected String executePrD(Ly_prova_discip entidade) {
		if (!existeEP("a_APrD_LY_PROVA_DISCIP")) {
			return null;
		}
		// The connection is borrowed from the repository and not closed by this method.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROVA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getClassificacao());
			stmt.setString(6, entidade.getE_oficial());
			stmt.setString(7, entidade.getFormula());			
			stmt.setBigDecimal(8, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(9, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setString(10, entidade.getOn_line());
			stmt.setString(11, entidade.getPode_alterar_formula());
			stmt.setString(12, entidade.getNota_max());
			stmt.setString(13, entidade.getResult_nulo());
			stmt.setString(14, entidade.getE_recuperacao());
			stmt.setString(15, entidade.getNota_base_rec());
			stmt.setString(16, entidade.getE_prova_base_rec());
			stmt.setString(17, entidade.getProva_base_recuperacao());
			stmt.setString(18, entidade.getSubdisciplina());
			stmt.setString(19, entidade.getTrabalho());
			stmt.setString(20, entidade.getLocal_trabalho());
			stmt.setString(21, entidade.getFl_field_01());
			stmt.setString(22, entidade.getFl_field_02());
			stmt.setString(23, entidade.getFl_field_03());
			stmt.setString(24, entidade.getFl_field_04());
			stmt.setString(25, entidade.getFl_field_05());
			stmt.setString(26, entidade.getFl_field_06());
			stmt.setString(27, entidade.getFl_field_07());
			stmt.setString(28, entidade.getFl_field_08());
			stmt.setString(29, entidade.getFl_field_09());
			stmt.setString(30, entidade.getFl_field_10());
	
			// The output types repeat the executePrI registration, position for position.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(10, java.sql.Types.CHAR);
			stmt.registerOutParameter(11, java.sql.Types.CHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.CHAR);
			stmt.registerOutParameter(14, java.sql.Types.CHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.CHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.CHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			

	
			stmt.execute();
	
			erro = stmt.getString(1);

			// The entity passed in, not a copy, is updated with the outputs, so the caller sees
			// any value the procedure changed.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setProva(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setClassificacao(stmt.getString(5));
			entidade.setE_oficial(stmt.getString(6));
			entidade.setFormula(stmt.getString(7));
			// As in executePrI, a NULL ordem output arrives as 0.
			entidade.setOrdem(stmt.getShort(8));
			entidade.setSubperiodo(stmt.getObject(9) == null ? null : stmt.getByte(9));
			entidade.setOn_line(stmt.getString(10));
			entidade.setPode_alterar_formula(stmt.getString(11));
			entidade.setNota_max(stmt.getString(12));
			entidade.setResult_nulo(stmt.getString(13));
			entidade.setE_recuperacao(stmt.getString(14));
			entidade.setNota_base_rec(stmt.getString(15));
			entidade.setE_prova_base_rec(stmt.getString(16));
			entidade.setProva_base_recuperacao(stmt.getString(17));
			entidade.setSubdisciplina(stmt.getString(18));
			entidade.setTrabalho(stmt.getString(19));
			entidade.setLocal_trabalho(stmt.getString(20));
			entidade.setFl_field_01(stmt.getString(21));
			entidade.setFl_field_02(stmt.getString(22));
			entidade.setFl_field_03(stmt.getString(23));
			entidade.setFl_field_04(stmt.getString(24));
			entidade.setFl_field_05(stmt.getString(25));
			entidade.setFl_field_06(stmt.getString(26));
			entidade.setFl_field_07(stmt.getString(27));
			entidade.setFl_field_08(stmt.getString(28));
			entidade.setFl_field_09(stmt.getString(29));
			entidade.setFl_field_10(stmt.getString(30));			
			

			return erro;

		} catch (SQLException e) {
		
			// Translates SQLException the same way as the other hooks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		
		}
	}

	/**
	 * executePoD calls a_APoD_LY_PROVA_DISCIP with the same 30 positions, reads back only the
	 * error text and leaves the entity as it was.
	 */
	@Override
	protected String executePoD(Ly_prova_discip entidade) {
		if (!existeEP("a_APoD_LY_PROVA_DISCIP")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROVA_DISCIP(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getProva());
			stmt.setString(4, entidade.getDescricao());
			stmt.setString(5, entidade.getClassificacao());
			stmt.setString(6, entidade.getE_oficial());
			stmt.setString(7, entidade.getFormula());			
			stmt.setBigDecimal(8, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setBigDecimal(9, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setString(10, entidade.getOn_line());
			stmt.setString(11, entidade.getPode_alterar_formula());
			stmt.setString(12, entidade.getNota_max());
			stmt.setString(13, entidade.getResult_nulo());
			stmt.setString(14, entidade.getE_recuperacao());
			stmt.setString(15, entidade.getNota_base_rec());
			stmt.setString(16, entidade.getE_prova_base_rec());
			stmt.setString(17, entidade.getProva_base_recuperacao());
			stmt.setString(18, entidade.getSubdisciplina());
			stmt.setString(19, entidade.getTrabalho());
			stmt.setString(20, entidade.getLocal_trabalho());
			stmt.setString(21, entidade.getFl_field_01());
			stmt.setString(22, entidade.getFl_field_02());
			stmt.setString(23, entidade.getFl_field_03());
			stmt.setString(24, entidade.getFl_field_04());
			stmt.setString(25, entidade.getFl_field_05());
			stmt.setString(26, entidade.getFl_field_06());
			stmt.setString(27, entidade.getFl_field_07());
			stmt.setString(28, entidade.getFl_field_08());
			stmt.setString(29, entidade.getFl_field_09());
			stmt.setString(30, entidade.getFl_field_10());
			
	
			// Only the error position is registered as an output; the column positions are inputs
			// only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			

			stmt.execute();
	
			erro = stmt.getString(1);
			
	
			return erro;

		} catch (SQLException e) {
			// Translates SQLException the same way as the other hooks.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
