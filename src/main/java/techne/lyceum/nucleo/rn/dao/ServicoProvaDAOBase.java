/*
 * Validates and writes rows of the LY_PROVA table through the generic ServicoDAO, typed to
 * Ly_prova. It describes the table's 41 columns and resolves message keys to text. Its validators
 * check required fields, lengths, the primary key, matching rows in LY_DOCENTE and LY_TURMA, and
 * dependent LY_NOTA rows, and every failure throws LyceumException. The six execute methods each
 * call an optional database procedure, binding columns in the order getDefinicaoColunas lists
 * them, and return the procedure's first parameter. Three of them also copy procedure output back
 * into the entity they were given.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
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
import techne.lyceum.nucleo.tabela.Ly_prova;

/**
 * Abstract base holding everything specific to Ly_prova and LY_PROVA. It declares no fields, so
 * its methods work from their arguments, the repository from getRepositorio, the existeEP check,
 * Validacoes and the MensagemLyceum catalogue, with no state kept between calls.
 */
public abstract class ServicoProvaDAOBase extends ServicoDAO<Ly_prova>
{
	/**
	 * Table name handed to the base class. It agrees with the LY_PROVA suffix of the procedure
	 * names called below and with the lyceum.ly_prova prefix of every message key in
	 * getErrorMessage.
	 */
	public String getTabela() 
	{
		return "LY_PROVA";
	}	
	
	/**
	 * Builds a new list on each call, with one DataMap per column under the keys nomeColuna,
	 * tipoColuna and tamanhoColuna, 41 entries in all. A column's position here is the order the
	 * execute methods bind it in. Each size that validarTamanhoCampos checks equals the
	 * tamanhoColuna given here, so adding, removing, moving or resizing a column means editing
	 * this list, the length checks and every execute method together. Date columns carry a size
	 * but have no length check.
	 */
	public List<DataMap> getDefinicaoColunas() 
	{
		// ArrayList keeps insertion order, and that order gives each column its binding position:
		// DISCIPLINA is added first, at position 1, and FL_FIELD_10 last, at position 41.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		// DISCIPLINA, TURMA, ANO and SEMESTRE form the match against LY_TURMA in the turma
		// foreign-key check, and together with PROVA they form the match against LY_NOTA before a
		// removal. These five come first in the list and are also the first five fields
		// validarNull requires.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		
		// Size 4 matches the check in validarTamanhoCampos, which measures the year's decimal
		// text: 2024 gives "2024", 4 characters, and passes, while 20240 gives 5 characters and
		// throws.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		// SEMESTRE and SUBPERIODO share the T_SEMESTRE2 type and a 2-character text limit, so 1
		// and 12 pass and 100 fails. The execute methods bind both through byteValue inside a
		// BigDecimal.
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		
		// PROVA is the last of the five key fields. PROVA_BASE_RECUPERACAO, further down, reuses
		// the same T_PROVA10 type and 10-character limit.
		DataMap prova = new DataMap();
		prova.put("nomeColuna", "PROVA");
		prova.put("tipoColuna", "T_PROVA10");
		prova.put("tamanhoColuna", 10);
		listaColunas.add(prova);
		
		DataMap nome = new DataMap();
		nome.put("nomeColuna", "NOME");
		nome.put("tipoColuna", "T_ALFA500");
		nome.put("tamanhoColuna", 500);
		listaColunas.add(nome);
		
		// The six T_DATA columns all have size 23, but validarTamanhoCampos does not check any of
		// them. The execute methods send them as TIMESTAMP values, not as text.
		DataMap dt_divulgacao = new DataMap();
		dt_divulgacao.put("nomeColuna", "DT_DIVULGACAO");
		dt_divulgacao.put("tipoColuna", "T_DATA");
		dt_divulgacao.put("tamanhoColuna", 23);
		listaColunas.add(dt_divulgacao);
		
		DataMap dt_prova = new DataMap();
		dt_prova.put("nomeColuna", "DT_PROVA");
		dt_prova.put("tipoColuna", "T_DATA");
		dt_prova.put("tamanhoColuna", 23);
		listaColunas.add(dt_prova);
		
		DataMap dt_max_revisao = new DataMap();
		dt_max_revisao.put("nomeColuna", "DT_MAX_REVISAO");
		dt_max_revisao.put("tipoColuna", "T_DATA");
		dt_max_revisao.put("tamanhoColuna", 23);
		listaColunas.add(dt_max_revisao);
		
		DataMap classificacao = new DataMap();
		classificacao.put("nomeColuna", "classificacao");
		classificacao.put("tipoColuna", "T_CODIGO");
		classificacao.put("tamanhoColuna", 20);
		listaColunas.add(classificacao);
		
		// E_OFICIAL is the first of eight T_SIMNAO columns, each of size 1. The execute methods
		// register every one of them as a CHAR output, while the other text columns are registered
		// as VARCHAR.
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
		
		// ORDEM is numeric with a 3-character text limit, so 999 fits and 1000 does not. It is
		// also one of the fields validarNull requires.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ordem");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
		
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
		
		// NUM_FUNC is the value matched against LY_DOCENTE in
		// validarForeignKeyFkLyProvaDocentePLyDocen. The execute methods bind it through
		// longValue, and the 15-character text limit allows up to 15 digits for a positive number.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		
		DataMap dt_inicio = new DataMap();
		dt_inicio.put("nomeColuna", "DT_INICIO");
		dt_inicio.put("tipoColuna", "T_DATA");
		dt_inicio.put("tamanhoColuna", 23);
		listaColunas.add(dt_inicio);
		
		DataMap dt_limite = new DataMap();
		dt_limite.put("nomeColuna", "DT_LIMITE");
		dt_limite.put("tipoColuna", "T_DATA");
		dt_limite.put("tamanhoColuna", 23);
		listaColunas.add(dt_limite);
		
		DataMap complemento = new DataMap();
		complemento.put("nomeColuna", "COMPLEMENTO");
		complemento.put("tipoColuna", "T_ALFAMEDIUM");
		complemento.put("tamanhoColuna", 50);
		listaColunas.add(complemento);
		
		DataMap pode_alterar_formula = new DataMap();
		pode_alterar_formula.put("nomeColuna", "PODE_ALTERAR_FORMULA");
		pode_alterar_formula.put("tipoColuna", "T_SIMNAO");
		pode_alterar_formula.put("tamanhoColuna", 1);
		listaColunas.add(pode_alterar_formula);
		
		// NOTA_MAX, like NOTA_BASE_REC below, is stored as text of up to 15 characters, not as a
		// number. It is bound with setString and measured with length().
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
		
		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna", "T_CODIGO");
		subdisciplina.put("tamanhoColuna", 20);
		listaColunas.add(subdisciplina);
		
		DataMap data_divulgacao_aol = new DataMap();
		data_divulgacao_aol.put("nomeColuna", "DATA_DIVULGACAO_AOL");
		data_divulgacao_aol.put("tipoColuna", "T_DATA");
		data_divulgacao_aol.put("tamanhoColuna", 23);
		listaColunas.add(data_divulgacao_aol);
		
		DataMap simulado = new DataMap();
		simulado.put("nomeColuna", "SIMULADO");
		simulado.put("tipoColuna", "T_SIMNAO");
		simulado.put("tamanhoColuna", 1);
		listaColunas.add(simulado);
		
		DataMap trabalho = new DataMap();
		trabalho.put("nomeColuna", "TRABALHO");
		trabalho.put("tipoColuna", "T_SIMNAO");
		trabalho.put("tamanhoColuna", 1);
		listaColunas.add(trabalho);
		
		// LOCAL_TRABALHO is the one entry whose tipoColuna is the plain name varchar rather than a
		// T_ type name. Its 500-character limit is the same as NOME and FORMULA.
		DataMap local_trabalho = new DataMap();
		local_trabalho.put("nomeColuna", "LOCAL_TRABALHO");
		local_trabalho.put("tipoColuna", "varchar");
		local_trabalho.put("tamanhoColuna", 500);
		listaColunas.add(local_trabalho);
		
		// FL_FIELD_01 to FL_FIELD_10 close the list as ten text columns of up to 2000 characters
		// each. For a single row they bind to procedure slots 33 to 42.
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
		
		// A fresh list is returned on every call, so a caller that changes it does not affect
		// later calls.
		return listaColunas;		
	}

	/**
	 * Maps a message key to display text. For each key it knows, it asks MensagemLyceum for the
	 * text and returns that text unless the lookup gives back the key string itself, in which case
	 * it returns the Portuguese text written in that branch. A key matching no branch is returned
	 * as is. A null key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) 
	{
        // Example: if the catalogue returns the key string unchanged, the test is false and the
        // method returns "Campo disciplina não informado."; if it returns any other string, that
        // string is returned.
        if (chave.equals("lyceum.ly_prova.cadastro.campo.disciplina.nao.informado")) 
        {
            // On the catalogue path MensagemLyceum.get runs twice, once for the comparison and
            // once for the return value. The text returned is the result of the second call.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo disciplina não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.disciplina.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } else 
            {
                return "Tamanho do campo disciplina não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.turma.nao.informado")) 
        {
            // Keys ending in campo.<field>.nao.informado exist for exactly the eleven fields
            // validarNull checks, from disciplina to e_prova_base_rec. Keys ending in
            // tamanho.campo.<field>.nao.permitido exist for each field validarTamanhoCampos
            // checks.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo turma não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.turma.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo turma não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.ano.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo ano não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.ano.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo ano não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.semestre.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo semestre não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.semestre.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo semestre não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.prova.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo prova não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.prova.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo prova não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.nome.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo nome não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.nome.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo nome não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.classificacao.nao.permitido")) 
        {
            // classificacao has only a length key, because validarNull does not check it. The same
            // holds for e_oficial, formula, subperiodo, num_func and the other fields that have no
            // nao.informado branch.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo classificacao não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.e_oficial.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo e_oficial não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.formula.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo formula não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.ordem.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo ordem não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.ordem.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo ordem não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.subperiodo.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo subperiodo não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.on_line.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo on_line não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.on_line.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo on_line não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.num_func.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo num_func não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.complemento.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo complemento não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.pode_alterar_formula.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo pode_alterar_formula não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.pode_alterar_formula.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo pode_alterar_formula não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.nota_max.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo nota_max não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.result_nulo.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo result_nulo não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.e_recuperacao.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo e_recuperacao não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.e_recuperacao.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo e_recuperacao não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.nota_base_rec.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo nota_base_rec não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.campo.e_prova_base_rec.nao.informado")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Campo e_prova_base_rec não informado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.e_prova_base_rec.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo e_prova_base_rec não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.prova_base_recuperacao.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo prova_base_recuperacao não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.subdisciplina.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else
            {
                return "Tamanho do campo subdisciplina não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.simulado.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo simulado não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.trabalho.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo trabalho não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.local_trabalho.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo local_trabalho não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_01.nao.permitido")) 
        {
            // The ten fl_field keys differ only in their number. They serve the ten 2000-character
            // checks at the end of validarTamanhoCampos, which throw with the key of the first
            // oversized field.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_01 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_02.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_02 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_03.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_03 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_04.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_04 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_05.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_05 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_06.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_06 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_07.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_07 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_08.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_08 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_09.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_09 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_10.nao.permitido")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Tamanho do campo fl_field_10 não permitido.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.prova.nao.cadastrado")) 
        {
            // validarPrimaryKey uses this key both when a removed row's key is missing or null and
            // when an altered row's new key is not found.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Prova não cadastrado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.prova.ja.cadastrado")) 
        {
            // validarPrimaryKey uses this key when an insertion carries a key that the repository
            // already holds.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Prova já cadastrado.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.prova")) 
        {
            // No validator writes this key and the next three out in full. They are built by
            // joining lyceum.ly_prova.cadastro., the lowercased operation text and the rest of the
            // key. These branches are reached only when that operation text lowercases to insercao
            // or alteracao.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Inserção não permitida: não existe Docente associado a Prova.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.prova")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Alteração não permitida: não existe Docente associado a Prova.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.prova")) 
        {
            // Turma counterpart of the docente keys. It is assembled the same way in
            // validarForeignKeyFkLyProvaProvaTurLyTurma when no LY_TURMA row matches the four
            // class fields.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Inserção não permitida: não existe Turma associado a Prova.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.prova")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Alteração não permitida: não existe Turma associado a Prova.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.remocao.nao.permitida.existe.prova.associado.a.nota")) 
        {
            // Reached from validarReferenceFkLyNotaNotaProvLyProva, which builds the key from the
            // operation text and runs its query only for REMOCAO.
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Remoção não permitida: existe Prova associado a Nota.";
            }
        } 
        else if (chave.equals("lyceum.ly_prova.cadastro.alteracao.nao.permitida.existe.prova.associado.a.nota")) 
        {
            if (!chave.equals(MensagemLyceum.get(chave))) 
            {
                return MensagemLyceum.get(chave);
            } 
            else 
            {
                return "Alteração não permitida: existe Prova associado a Nota.";
            }
        } 

        // Any key not matched above, including keys for other tables, falls through and is
        // returned unchanged, so the caller shows the raw key as the message.
        return chave;		
	}

	/**
	 * Throws at the first required field that Validacoes.ehNullOuVazio flags, in the order written
	 * here. Each call reports a single problem even when several fields are missing, and a row
	 * passes only when all eleven checks pass.
	 */
	protected void validarNull(Ly_prova entidade, boolean validaIdentity) 
	{
		// Example: a row missing both disciplina and nome throws here with the disciplina message,
		// and the nome check is never reached.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.disciplina.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.turma.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getAno()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.ano.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.semestre.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getProva()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.prova.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getNome()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.nome.nao.informado"));

		// ordem is numeric but goes through the same ehNullOuVazio call as the text fields.
		if (Validacoes.ehNullOuVazio(entidade.getOrdem()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.ordem.nao.informado"));

		// The last four required fields are single-character flags: on_line, pode_alterar_formula,
		// e_recuperacao and e_prova_base_rec. The other four flag columns, e_oficial, result_nulo,
		// simulado and trabalho, are not checked here.
		if (Validacoes.ehNullOuVazio(entidade.getOn_line()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.on_line.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getPode_alterar_formula()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.pode_alterar_formula.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getE_recuperacao()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.e_recuperacao.nao.informado"));

		if (Validacoes.ehNullOuVazio(entidade.getE_prova_base_rec()))
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.campo.e_prova_base_rec.nao.informado"));

	}

	/**
	 * Rejects the first field, in column-list order, whose size is above its column's limit. Null
	 * fields are skipped, so this method reports only over-long values, never missing ones. Text
	 * is measured with length() and numbers by the length of their toString(), so a minus sign
	 * counts as one character.
	 */
	protected void validarTamanhoCampos(Ly_prova entidade) 
	{
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.disciplina.nao.permitido"));

		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.turma.nao.permitido"));

		// Example: ano 2024 gives "2024", length 4, and passes, while 20240 gives length 5 and
		// throws. A negative year such as -100 is also 4 characters and passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.ano.nao.permitido"));

		// Same text-length test with a limit of 2: semestre 1 or 12 passes, 100 throws, and -1, at
		// 2 characters, passes.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.semestre.nao.permitido"));

		if (entidade.getProva() != null && entidade.getProva().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.prova.nao.permitido"));

		if (entidade.getNome() != null && entidade.getNome().length() > 500)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.nome.nao.permitido"));

		// From here on the list is mostly optional fields, which validarNull does not require.
		// They are checked only when non-null.
		if (entidade.getClassificacao() != null && entidade.getClassificacao().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.classificacao.nao.permitido"));

		if (entidade.getE_oficial() != null && entidade.getE_oficial().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.e_oficial.nao.permitido"));

		if (entidade.getFormula() != null && entidade.getFormula().length() > 500)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.formula.nao.permitido"));

		// ordem 999 gives three characters and passes, and 1000 gives four and throws. The limit
		// is on the text, not on the numeric range.
		if (entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.ordem.nao.permitido"));

		if (entidade.getSubperiodo() != null && entidade.getSubperiodo().toString().length() > 2)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.subperiodo.nao.permitido"));

		if (entidade.getOn_line() != null && entidade.getOn_line().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.on_line.nao.permitido"));

		// num_func 123456789012345 is 15 characters and passes, and a 16-digit number throws. A
		// negative value has room for only 14 digits because the sign takes one character.
		if (entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.num_func.nao.permitido"));

		if (entidade.getComplemento() != null && entidade.getComplemento().length() > 50)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.complemento.nao.permitido"));

		if (entidade.getPode_alterar_formula() != null && entidade.getPode_alterar_formula().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.pode_alterar_formula.nao.permitido"));

		// nota_max is text, so every character of the string counts toward the 15, including any
		// separators or spaces.
		if (entidade.getNota_max() != null && entidade.getNota_max().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.nota_max.nao.permitido"));

		if (entidade.getResult_nulo() != null && entidade.getResult_nulo().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.result_nulo.nao.permitido"));

		if (entidade.getE_recuperacao() != null && entidade.getE_recuperacao().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.e_recuperacao.nao.permitido"));

		if (entidade.getNota_base_rec() != null && entidade.getNota_base_rec().length() > 15)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.nota_base_rec.nao.permitido"));

		if (entidade.getE_prova_base_rec() != null && entidade.getE_prova_base_rec().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.e_prova_base_rec.nao.permitido"));

		if (entidade.getProva_base_recuperacao() != null && entidade.getProva_base_recuperacao().length() > 10)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.prova_base_recuperacao.nao.permitido"));

		if (entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.subdisciplina.nao.permitido"));

		if (entidade.getSimulado() != null && entidade.getSimulado().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.simulado.nao.permitido"));

		if (entidade.getTrabalho() != null && entidade.getTrabalho().length() > 1)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.trabalho.nao.permitido"));

		if (entidade.getLocal_trabalho() != null && entidade.getLocal_trabalho().length() > 500)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.local_trabalho.nao.permitido"));

		// The FL_FIELD checks run in number order: a 2001-character FL_FIELD_05 throws with the
		// fl_field_05 message even when FL_FIELD_06 is also too long.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_01.nao.permitido"));

		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_02.nao.permitido"));

		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_03.nao.permitido"));

		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_04.nao.permitido"));

		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_05.nao.permitido"));

		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_06.nao.permitido"));

		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_07.nao.permitido"));

		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_08.nao.permitido"));

		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_09.nao.permitido"));

		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000)
            throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.tamanho.campo.fl_field_10.nao.permitido"));

	}

	/**
	 * Picks the entity to check by operation: the new values on insertion, the old values on
	 * removal, and both on alteration. An operation other than these three leaves both entities
	 * unchecked. In each branch the null check runs before the length check, so an entity with a
	 * missing required field and an over-long field reports the missing one.
	 */
	@Override
	protected void validarCampos(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		// On insertion only entidadeNova is read here; entidadeVelha is not touched by this
		// branch.
		if (operacao == OperacaoDAO.INSERCAO) 
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} 
		else if (operacao == OperacaoDAO.REMOCAO) 
		{
			// On removal only entidadeVelha is read, so entidadeNova is not examined by this
			// method.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} 
		else if (operacao == OperacaoDAO.ALTERACAO) 
		{
			// The new row is checked before the old one, so when both break a rule the message
			// describes the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the primary key with getRepositorio().existePK. Removal needs the old row to have a
	 * key that exists. Alteration fails only when the new row has a key that is absent. Insertion
	 * fails only when the new row has a key that is already present. A null key passes both
	 * alteration and insertion.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO) 
		{
			// The || operator stops at a null key, so existePK is not called with null; a null key
			// alone is enough to report the row as not registered.
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_prova.class)) 
			{
			    throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.prova.nao.cadastrado"));
			}
		} 
		else if (operacao == OperacaoDAO.ALTERACAO) 
		{
			// The lookup uses entidadeNova's key, not entidadeVelha's, and is skipped entirely
			// when that key is null.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_prova.class))
			{
			    throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.prova.nao.cadastrado"));
			}
		} 
		else if (operacao == OperacaoDAO.INSERCAO) 
		{
			// Example: inserting a row whose key existePK finds throws the ja.cadastrado message,
			// while a key that is not found, or a null key, passes.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_prova.class)) 
			{
		        throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro.prova.ja.cadastrado"));
			} 
		}
	}

	/**
	 * Confirms that a non-null num_func names an LY_DOCENTE row. It runs on insertion and
	 * alteration only, and removal passes without a query. On alteration the query is skipped when
	 * num_func equals the old row's value, so only new or changed values are looked up.
	 */
	protected void validarForeignKeyFkLyProvaDocentePLyDocen(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) 
		{
			// A null num_func means no docente is linked, and the check ends without any database
			// call.
			if (entidadeNova.getNum_func() == null) return;

			if (operacao == OperacaoDAO.ALTERACAO) 
			{
				// equals on the new value returns false when the old value is null, so a change
				// from null to a number is still looked up.
				if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()))
					return;
			}		

			// SELECT DISTINCT 1 yields a single row of 1 when any docente matches and no row
			// otherwise. The map key num_func is spelled the same as the :num_func placeholder.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
	
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("num_func" , entidadeNova.getNum_func());
	
			// The message key is built from the operation: if its text is INSERCAO, lowercasing
			// gives insercao and the key becomes
			// lyceum.ly_prova.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.prova,
			// one of the branches in getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.prova"));
		}
	}

	/**
	 * Confirms that the class the prova belongs to exists in LY_TURMA, matched on ano, turma,
	 * disciplina and semestre together. Like the docente check, it runs on insertion and
	 * alteration only.
	 */
	protected void validarForeignKeyFkLyProvaProvaTurLyTurma(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) 
		{
			// If any of the four parts is null, the lookup is skipped, so a partial key is never
			// queried. Missing parts are reported by validarNull instead.
			if (entidadeNova.getAno() == null || entidadeNova.getTurma() == null || entidadeNova.getDisciplina() == null || entidadeNova.getSemestre() == null ) return;

			if (operacao == OperacaoDAO.ALTERACAO) 
			{
				// The query is skipped only when all four parts equal the old row's values.
				// Changing any one of them, for example semestre from 1 to 2, triggers the
				// LY_TURMA lookup.
				if (entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))
					return;
			}		

			// Each :name placeholder has a map entry of the same name below, and a class row
			// matches only when all four columns agree.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE  LY_TURMA.ANO = :ano  AND  LY_TURMA.TURMA = :turma  AND  LY_TURMA.DISCIPLINA = :disciplina  AND  LY_TURMA.SEMESTRE = :semestre ";
	
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano" , entidadeNova.getAno());
			params.put("turma" , entidadeNova.getTurma());
			params.put("disciplina" , entidadeNova.getDisciplina());
			params.put("semestre" , entidadeNova.getSemestre());
	
			// For an operation whose text is ALTERACAO, the lowercased alteracao gives the
			// alteracao.nao.permitida.nao.existe.turma.associado.a.prova branch of
			// getErrorMessage.
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.turma.associado.a.prova"));
		}
	}

	/**
	 * Runs the docente check before the turma check, so when both fail the docente message is the
	 * one thrown.
	 */
	@Override
	protected void validarForeignKey(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		validarForeignKeyFkLyProvaDocentePLyDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyProvaProvaTurLyTurma(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks removal of a prova that still has LY_NOTA rows, matched on the five values ano,
	 * turma, disciplina, semestre and prova taken from the old row. For other operations it does
	 * nothing.
	 */
	protected void validarReferenceFkLyNotaNotaProvLyProva(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO) 
		{
			// The match uses the full five-part key, so notes recorded for another prova of the
			// same class do not block this removal.
			String query = " SELECT DISTINCT 1 FROM LY_NOTA WHERE  LY_NOTA.ANO = :ano  AND  LY_NOTA.TURMA = :turma  AND  LY_NOTA.DISCIPLINA = :disciplina  AND  LY_NOTA.SEMESTRE = :semestre  AND  LY_NOTA.PROVA = :prova ";
	
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("ano" , entidadeVelha.getAno());
			params.put("turma" , entidadeVelha.getTurma());
			params.put("disciplina" , entidadeVelha.getDisciplina());
			params.put("semestre" , entidadeVelha.getSemestre());
			params.put("prova" , entidadeVelha.getProva());
	
			// Unlike the foreign-key checks, this one throws when a row is found. With the
			// operation text REMOCAO, the lowercased remocao gives the
			// remocao...existe.prova.associado.a.nota branch of getErrorMessage.
			if (getRepositorio().existeRegistroSql(query.toString(), params)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_prova.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.prova.associado.a.nota"));
		}
	}

	/**
	 * Delegates to the single LY_NOTA check, which reads the operation itself and acts on removal
	 * only.
	 */
	@Override
	protected void validarReferencias(Ly_prova entidadeVelha, Ly_prova entidadeNova, OperacaoDAO operacao) 
	{
		validarReferenceFkLyNotaNotaProvLyProva(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_PROVA with one row if the database has that procedure. Every one of the 42
	 * slots is both set and registered as an output, which makes each an in-out parameter. After
	 * the call, each column slot is copied back into entidade, so the procedure's values replace
	 * the entity's own. Returns null when the procedure is absent, otherwise the text read from
	 * slot 1.
	 */
	@Override
	protected String executePrI(Ly_prova entidade) 
	{
		// When existeEP reports the procedure missing, nothing is bound or executed and the entity
		// keeps its values.
		if (!existeEP("a_APrI_LY_PROVA"))
			return null;

		// Only the CallableStatement is opened in the try header, so try-with-resources closes the
		// statement and leaves the connection open.
		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// The JDBC {call ...} escape lets the driver turn this into its own procedure-call syntax,
		// and each question mark is one positional slot numbered from 1.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Slot 1 carries the error text. Slots 2 to 42 follow the order of
			// getDefinicaoColunas, so the column at list position n, counting from 1, binds to
			// slot n + 1. For example, DISCIPLINA is at position 1 and binds to slot 2, and
			// FL_FIELD_10 is at position 41 and binds to slot 42. The 42 question marks must equal
			// 1 plus the 41 columns.
			// Slot 1 is sent as SQL NULL. On return it holds the text that this method hands back
			// as its result.
			stmt.setString(1, null);
			stmt.setString(2 , entidade.getDisciplina());
			stmt.setString(3 , entidade.getTurma());
			// ano is sent as a BigDecimal built from shortValue, so 2024 goes out as the NUMERIC
			// 2024. A null ano is sent as SQL NULL because setBigDecimal receives null.
			stmt.setBigDecimal(4 , ( entidade.getAno() != null ? new BigDecimal( entidade.getAno().shortValue() ) : null ));
			// semestre and subperiodo pass through byteValue, ordem through shortValue and
			// num_func through longValue. Each is wrapped in BigDecimal to match the NUMERIC
			// registration below.
			stmt.setBigDecimal(5 , ( entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre().byteValue() ) : null ));
			stmt.setString(6 , entidade.getProva());
			stmt.setString(7 , entidade.getNome());
			// Dates are sent as java.sql.Timestamp values built from the entity's millisecond time.
			// A null date is bound as SQL NULL.
			stmt.setTimestamp(8 , (entidade.getDt_divulgacao() != null ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(9 , (entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(10 , (entidade.getDt_max_revisao() != null ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(11 , entidade.getClassificacao());
			stmt.setString(12 , entidade.getE_oficial());
			stmt.setString(13 , entidade.getFormula());
			stmt.setBigDecimal(14 , ( entidade.getOrdem() != null ? new BigDecimal( entidade.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(15 , ( entidade.getSubperiodo() != null ? new BigDecimal( entidade.getSubperiodo().byteValue() ) : null ));
			stmt.setString(16 , entidade.getOn_line());
			// num_func keeps its full long range here. For example, 123456789012345 goes out
			// unchanged as the BigDecimal 123456789012345.
			stmt.setBigDecimal(17 , ( entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(18 , (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(19 , (entidade.getDt_limite() != null ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(20 , entidade.getComplemento());
			stmt.setString(21 , entidade.getPode_alterar_formula());
			stmt.setString(22 , entidade.getNota_max());
			stmt.setString(23 , entidade.getResult_nulo());
			stmt.setString(24 , entidade.getE_recuperacao());
			stmt.setString(25 , entidade.getNota_base_rec());
			stmt.setString(26 , entidade.getE_prova_base_rec());
			stmt.setString(27 , entidade.getProva_base_recuperacao());
			stmt.setString(28 , entidade.getSubdisciplina());
			stmt.setTimestamp(29 , (entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(30 , entidade.getSimulado());
			stmt.setString(31 , entidade.getTrabalho());
			stmt.setString(32 , entidade.getLocal_trabalho());
			stmt.setString(33 , entidade.getFl_field_01());
			stmt.setString(34 , entidade.getFl_field_02());
			stmt.setString(35 , entidade.getFl_field_03());
			stmt.setString(36 , entidade.getFl_field_04());
			stmt.setString(37 , entidade.getFl_field_05());
			stmt.setString(38 , entidade.getFl_field_06());
			stmt.setString(39 , entidade.getFl_field_07());
			stmt.setString(40 , entidade.getFl_field_08());
			stmt.setString(41 , entidade.getFl_field_09());
			stmt.setString(42 , entidade.getFl_field_10());
		
			// Registering slots 1 to 42 after setting them turns them into in-out parameters. Each
			// SQL type matches how the slot was bound: VARCHAR or CHAR for strings, with CHAR for
			// the eight flag columns, NUMERIC for the five numbers and TIMESTAMP for the six
			// dates.
			stmt.registerOutParameter(1 , Types.VARCHAR);
			stmt.registerOutParameter(2 , Types.VARCHAR);
			stmt.registerOutParameter(3 , Types.VARCHAR);
			stmt.registerOutParameter(4 , Types.NUMERIC);
			stmt.registerOutParameter(5 , Types.NUMERIC);
			stmt.registerOutParameter(6 , Types.VARCHAR);
			stmt.registerOutParameter(7 , Types.VARCHAR);
			stmt.registerOutParameter(8 , Types.TIMESTAMP);
			stmt.registerOutParameter(9 , Types.TIMESTAMP);
			stmt.registerOutParameter(10 , Types.TIMESTAMP);
			stmt.registerOutParameter(11 , Types.VARCHAR);
			stmt.registerOutParameter(12 , Types.CHAR);
			stmt.registerOutParameter(13 , Types.VARCHAR);
			stmt.registerOutParameter(14 , Types.NUMERIC);
			stmt.registerOutParameter(15 , Types.NUMERIC);
			stmt.registerOutParameter(16 , Types.CHAR);
			stmt.registerOutParameter(17 , Types.NUMERIC);
			stmt.registerOutParameter(18 , Types.TIMESTAMP);
			stmt.registerOutParameter(19 , Types.TIMESTAMP);
			stmt.registerOutParameter(20 , Types.VARCHAR);
			stmt.registerOutParameter(21 , Types.CHAR);
			stmt.registerOutParameter(22 , Types.VARCHAR);
			stmt.registerOutParameter(23 , Types.CHAR);
			stmt.registerOutParameter(24 , Types.CHAR);
			stmt.registerOutParameter(25 , Types.VARCHAR);
			stmt.registerOutParameter(26 , Types.CHAR);
			stmt.registerOutParameter(27 , Types.VARCHAR);
			stmt.registerOutParameter(28 , Types.VARCHAR);
			stmt.registerOutParameter(29 , Types.TIMESTAMP);
			stmt.registerOutParameter(30 , Types.CHAR);
			stmt.registerOutParameter(31 , Types.CHAR);
			stmt.registerOutParameter(32 , Types.VARCHAR);
			stmt.registerOutParameter(33 , Types.VARCHAR);
			stmt.registerOutParameter(34 , Types.VARCHAR);
			stmt.registerOutParameter(35 , Types.VARCHAR);
			stmt.registerOutParameter(36 , Types.VARCHAR);
			stmt.registerOutParameter(37 , Types.VARCHAR);
			stmt.registerOutParameter(38 , Types.VARCHAR);
			stmt.registerOutParameter(39 , Types.VARCHAR);
			stmt.registerOutParameter(40 , Types.VARCHAR);
			stmt.registerOutParameter(41 , Types.VARCHAR);
			stmt.registerOutParameter(42 , Types.VARCHAR);
		
			// Each out value read below is taken from the procedure's result. A slot the procedure
			// leaves unchanged comes back with the value that was sent in.
			stmt.execute();
			// Slot 1 is read first and becomes the method's result. The column slots that follow
			// overwrite the matching fields of entidade in list order.
			erro = stmt.getString(1);
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setProva(stmt.getString(6));
			entidade.setNome(stmt.getString(7));
			entidade.setDt_divulgacao(stmt.getTimestamp(8));
			entidade.setDt_prova(stmt.getTimestamp(9));
			entidade.setDt_max_revisao(stmt.getTimestamp(10));
			entidade.setClassificacao(stmt.getString(11));
			entidade.setE_oficial(stmt.getString(12));
			entidade.setFormula(stmt.getString(13));
			entidade.setOrdem(stmt.getShort(14));
			// getObject is checked before getByte because JDBC getByte reports SQL NULL as 0; the
			// check keeps a null subperiodo as null.
			entidade.setSubperiodo(stmt.getObject(15) == null ? null : stmt.getByte(15));
			entidade.setOn_line(stmt.getString(16));
			// num_func gets the same guard with getLong, so an SQL NULL comes back as null rather
			// than 0.
			entidade.setNum_func(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setDt_inicio(stmt.getTimestamp(18));
			entidade.setDt_limite(stmt.getTimestamp(19));
			entidade.setComplemento(stmt.getString(20));
			entidade.setPode_alterar_formula(stmt.getString(21));
			entidade.setNota_max(stmt.getString(22));
			entidade.setResult_nulo(stmt.getString(23));
			entidade.setE_recuperacao(stmt.getString(24));
			entidade.setNota_base_rec(stmt.getString(25));
			entidade.setE_prova_base_rec(stmt.getString(26));
			entidade.setProva_base_recuperacao(stmt.getString(27));
			entidade.setSubdisciplina(stmt.getString(28));
			entidade.setData_divulgacao_aol(stmt.getTimestamp(29));
			entidade.setSimulado(stmt.getString(30));
			entidade.setTrabalho(stmt.getString(31));
			entidade.setLocal_trabalho(stmt.getString(32));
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
			

		} 
		catch (SQLException e) 
		{
			// Any SQLException, whatever its vendor error code, is rethrown as a
			// TechneApplicationException carrying the driver's message text.
			if (e.getErrorCode()> 50000)
			    throw new TechneApplicationException(e.getMessage());
			else
			    throw new TechneApplicationException(e.getMessage());
		}

		// This line is reached only after execute succeeds, so erro holds slot 1's value, which
		// getString returns as null when the procedure left it NULL.
		return erro;
	}

	/**
	 * Calls a_APoI_LY_PROVA with the same 42-slot layout as executePrI, but registers only slot 1
	 * as an output. The procedure receives the row's values and can pass text back through slot 1,
	 * and the entity is not modified.
	 */
	@Override
	protected String executePoI(Ly_prova entidade) 
	{
		// Returns null without touching the connection when existeEP does not find the procedure.
		if (!existeEP("a_APoI_LY_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Slot 1 is again sent as NULL and read after the call, while slots 2 to 42 are inputs
			// only.
			stmt.setString(1, null);
			stmt.setString(2 , entidade.getDisciplina());
			stmt.setString(3 , entidade.getTurma());
			stmt.setBigDecimal(4 , ( entidade.getAno() != null ? new BigDecimal( entidade.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(5 , ( entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre().byteValue() ) : null ));
			stmt.setString(6 , entidade.getProva());
			stmt.setString(7 , entidade.getNome());
			stmt.setTimestamp(8 , (entidade.getDt_divulgacao() != null ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(9 , (entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(10 , (entidade.getDt_max_revisao() != null ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(11 , entidade.getClassificacao());
			stmt.setString(12 , entidade.getE_oficial());
			stmt.setString(13 , entidade.getFormula());
			stmt.setBigDecimal(14 , ( entidade.getOrdem() != null ? new BigDecimal( entidade.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(15 , ( entidade.getSubperiodo() != null ? new BigDecimal( entidade.getSubperiodo().byteValue() ) : null ));
			stmt.setString(16 , entidade.getOn_line());
			stmt.setBigDecimal(17 , ( entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(18 , (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(19 , (entidade.getDt_limite() != null ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(20 , entidade.getComplemento());
			stmt.setString(21 , entidade.getPode_alterar_formula());
			stmt.setString(22 , entidade.getNota_max());
			stmt.setString(23 , entidade.getResult_nulo());
			stmt.setString(24 , entidade.getE_recuperacao());
			stmt.setString(25 , entidade.getNota_base_rec());
			stmt.setString(26 , entidade.getE_prova_base_rec());
			stmt.setString(27 , entidade.getProva_base_recuperacao());
			stmt.setString(28 , entidade.getSubdisciplina());
			stmt.setTimestamp(29 , (entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(30 , entidade.getSimulado());
			stmt.setString(31 , entidade.getTrabalho());
			stmt.setString(32 , entidade.getLocal_trabalho());
			stmt.setString(33 , entidade.getFl_field_01());
			stmt.setString(34 , entidade.getFl_field_02());
			stmt.setString(35 , entidade.getFl_field_03());
			stmt.setString(36 , entidade.getFl_field_04());
			stmt.setString(37 , entidade.getFl_field_05());
			stmt.setString(38 , entidade.getFl_field_06());
			stmt.setString(39 , entidade.getFl_field_07());
			stmt.setString(40 , entidade.getFl_field_08());
			stmt.setString(41 , entidade.getFl_field_09());
			stmt.setString(42 , entidade.getFl_field_10());
		
			// Only slot 1 is registered, so no column values can come back and the caller's entity
			// stays as it was passed.
			stmt.registerOutParameter(1 , Types.VARCHAR);
		
			stmt.execute();
			// The text in slot 1 is the only result, and it is null when the procedure set none.
			erro = stmt.getString(1);
			

		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()> 50000)
			    throw new TechneApplicationException(e.getMessage());
			else
			    throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APrU_LY_PROVA with 83 slots: slot 1 for the returned text, slots 2 to 42 for
	 * entidadeVelha and slots 43 to 83 for entidadeNova. The column at list position n binds to
	 * slot n + 1 for the old row and n + 42 for the new row, so NUM_FUNC at position 16 goes to
	 * slots 17 and 58. Only the new-row slots come back, so the procedure can change entidadeNova
	 * but not entidadeVelha.
	 */
	@Override
	protected String executePrU(Ly_prova entidadeNova, Ly_prova entidadeVelha) 
	{
		// A missing procedure returns null before either entity is read.
		if (!existeEP("a_APrU_LY_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		// The call text needs exactly 83 question marks, which is 1 plus 41 twice. Adding a column
		// means adding two placeholders and moving every new-row slot up by one.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Slot 1 starts as SQL NULL, as in the single-row calls.
			stmt.setString(1, null);
			// The old row is bound first even though the method receives entidadeNova as its first
			// argument, so keep this order when editing these bindings.
			stmt.setString(2 , entidadeVelha.getDisciplina());
			stmt.setString(3 , entidadeVelha.getTurma());
			stmt.setBigDecimal(4 , ( entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(5 , ( entidadeVelha.getSemestre() != null ? new BigDecimal( entidadeVelha.getSemestre().byteValue() ) : null ));
			stmt.setString(6 , entidadeVelha.getProva());
			stmt.setString(7 , entidadeVelha.getNome());
			stmt.setTimestamp(8 , (entidadeVelha.getDt_divulgacao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(9 , (entidadeVelha.getDt_prova() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null));
			stmt.setTimestamp(10 , (entidadeVelha.getDt_max_revisao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_max_revisao().getTime()) : null));
			stmt.setString(11 , entidadeVelha.getClassificacao());
			stmt.setString(12 , entidadeVelha.getE_oficial());
			stmt.setString(13 , entidadeVelha.getFormula());
			stmt.setBigDecimal(14 , ( entidadeVelha.getOrdem() != null ? new BigDecimal( entidadeVelha.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(15 , ( entidadeVelha.getSubperiodo() != null ? new BigDecimal( entidadeVelha.getSubperiodo().byteValue() ) : null ));
			stmt.setString(16 , entidadeVelha.getOn_line());
			stmt.setBigDecimal(17 , ( entidadeVelha.getNum_func() != null ? new BigDecimal( entidadeVelha.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(18 , (entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(19 , (entidadeVelha.getDt_limite() != null ? new java.sql.Timestamp(entidadeVelha.getDt_limite().getTime()) : null));
			stmt.setString(20 , entidadeVelha.getComplemento());
			stmt.setString(21 , entidadeVelha.getPode_alterar_formula());
			stmt.setString(22 , entidadeVelha.getNota_max());
			stmt.setString(23 , entidadeVelha.getResult_nulo());
			stmt.setString(24 , entidadeVelha.getE_recuperacao());
			stmt.setString(25 , entidadeVelha.getNota_base_rec());
			stmt.setString(26 , entidadeVelha.getE_prova_base_rec());
			stmt.setString(27 , entidadeVelha.getProva_base_recuperacao());
			stmt.setString(28 , entidadeVelha.getSubdisciplina());
			stmt.setTimestamp(29 , (entidadeVelha.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(30 , entidadeVelha.getSimulado());
			stmt.setString(31 , entidadeVelha.getTrabalho());
			stmt.setString(32 , entidadeVelha.getLocal_trabalho());
			stmt.setString(33 , entidadeVelha.getFl_field_01());
			stmt.setString(34 , entidadeVelha.getFl_field_02());
			stmt.setString(35 , entidadeVelha.getFl_field_03());
			stmt.setString(36 , entidadeVelha.getFl_field_04());
			stmt.setString(37 , entidadeVelha.getFl_field_05());
			stmt.setString(38 , entidadeVelha.getFl_field_06());
			stmt.setString(39 , entidadeVelha.getFl_field_07());
			stmt.setString(40 , entidadeVelha.getFl_field_08());
			stmt.setString(41 , entidadeVelha.getFl_field_09());
			stmt.setString(42 , entidadeVelha.getFl_field_10());
			// New-row slots start at 43, one past the last old-row slot: entidadeNova's DISCIPLINA
			// is at 43 and its FL_FIELD_10 at 83.
			stmt.setString(43 , entidadeNova.getDisciplina());
			stmt.setString(44 , entidadeNova.getTurma());
			stmt.setBigDecimal(45 , ( entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(46 , ( entidadeNova.getSemestre() != null ? new BigDecimal( entidadeNova.getSemestre().byteValue() ) : null ));
			stmt.setString(47 , entidadeNova.getProva());
			stmt.setString(48 , entidadeNova.getNome());
			stmt.setTimestamp(49 , (entidadeNova.getDt_divulgacao() != null ? new java.sql.Timestamp(entidadeNova.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(50 , (entidadeNova.getDt_prova() != null ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null));
			stmt.setTimestamp(51 , (entidadeNova.getDt_max_revisao() != null ? new java.sql.Timestamp(entidadeNova.getDt_max_revisao().getTime()) : null));
			stmt.setString(52 , entidadeNova.getClassificacao());
			stmt.setString(53 , entidadeNova.getE_oficial());
			stmt.setString(54 , entidadeNova.getFormula());
			stmt.setBigDecimal(55 , ( entidadeNova.getOrdem() != null ? new BigDecimal( entidadeNova.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(56 , ( entidadeNova.getSubperiodo() != null ? new BigDecimal( entidadeNova.getSubperiodo().byteValue() ) : null ));
			stmt.setString(57 , entidadeNova.getOn_line());
			stmt.setBigDecimal(58 , ( entidadeNova.getNum_func() != null ? new BigDecimal( entidadeNova.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(59 , (entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(60 , (entidadeNova.getDt_limite() != null ? new java.sql.Timestamp(entidadeNova.getDt_limite().getTime()) : null));
			stmt.setString(61 , entidadeNova.getComplemento());
			stmt.setString(62 , entidadeNova.getPode_alterar_formula());
			stmt.setString(63 , entidadeNova.getNota_max());
			stmt.setString(64 , entidadeNova.getResult_nulo());
			stmt.setString(65 , entidadeNova.getE_recuperacao());
			stmt.setString(66 , entidadeNova.getNota_base_rec());
			stmt.setString(67 , entidadeNova.getE_prova_base_rec());
			stmt.setString(68 , entidadeNova.getProva_base_recuperacao());
			stmt.setString(69 , entidadeNova.getSubdisciplina());
			stmt.setTimestamp(70 , (entidadeNova.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(71 , entidadeNova.getSimulado());
			stmt.setString(72 , entidadeNova.getTrabalho());
			stmt.setString(73 , entidadeNova.getLocal_trabalho());
			stmt.setString(74 , entidadeNova.getFl_field_01());
			stmt.setString(75 , entidadeNova.getFl_field_02());
			stmt.setString(76 , entidadeNova.getFl_field_03());
			stmt.setString(77 , entidadeNova.getFl_field_04());
			stmt.setString(78 , entidadeNova.getFl_field_05());
			stmt.setString(79 , entidadeNova.getFl_field_06());
			stmt.setString(80 , entidadeNova.getFl_field_07());
			stmt.setString(81 , entidadeNova.getFl_field_08());
			stmt.setString(82 , entidadeNova.getFl_field_09());
			stmt.setString(83 , entidadeNova.getFl_field_10());
		
			// Slot 1 and slots 43 to 83 are registered as outputs, with the same SQL types the
			// single-row calls use for those columns. Slots 2 to 42 stay input only.
			stmt.registerOutParameter(1 , Types.VARCHAR);
			// Slot s here has the same type that executePrI registers at slot s minus 41; for
			// example, 53 and 12 are both CHAR for E_OFICIAL.
			stmt.registerOutParameter(43 , Types.VARCHAR);
			stmt.registerOutParameter(44 , Types.VARCHAR);
			stmt.registerOutParameter(45 , Types.NUMERIC);
			stmt.registerOutParameter(46 , Types.NUMERIC);
			stmt.registerOutParameter(47 , Types.VARCHAR);
			stmt.registerOutParameter(48 , Types.VARCHAR);
			stmt.registerOutParameter(49 , Types.TIMESTAMP);
			stmt.registerOutParameter(50 , Types.TIMESTAMP);
			stmt.registerOutParameter(51 , Types.TIMESTAMP);
			stmt.registerOutParameter(52 , Types.VARCHAR);
			stmt.registerOutParameter(53 , Types.CHAR);
			stmt.registerOutParameter(54 , Types.VARCHAR);
			stmt.registerOutParameter(55 , Types.NUMERIC);
			stmt.registerOutParameter(56 , Types.NUMERIC);
			stmt.registerOutParameter(57 , Types.CHAR);
			stmt.registerOutParameter(58 , Types.NUMERIC);
			stmt.registerOutParameter(59 , Types.TIMESTAMP);
			stmt.registerOutParameter(60 , Types.TIMESTAMP);
			stmt.registerOutParameter(61 , Types.VARCHAR);
			stmt.registerOutParameter(62 , Types.CHAR);
			stmt.registerOutParameter(63 , Types.VARCHAR);
			stmt.registerOutParameter(64 , Types.CHAR);
			stmt.registerOutParameter(65 , Types.CHAR);
			stmt.registerOutParameter(66 , Types.VARCHAR);
			stmt.registerOutParameter(67 , Types.CHAR);
			stmt.registerOutParameter(68 , Types.VARCHAR);
			stmt.registerOutParameter(69 , Types.VARCHAR);
			stmt.registerOutParameter(70 , Types.TIMESTAMP);
			stmt.registerOutParameter(71 , Types.CHAR);
			stmt.registerOutParameter(72 , Types.CHAR);
			stmt.registerOutParameter(73 , Types.VARCHAR);
			stmt.registerOutParameter(74 , Types.VARCHAR);
			stmt.registerOutParameter(75 , Types.VARCHAR);
			stmt.registerOutParameter(76 , Types.VARCHAR);
			stmt.registerOutParameter(77 , Types.VARCHAR);
			stmt.registerOutParameter(78 , Types.VARCHAR);
			stmt.registerOutParameter(79 , Types.VARCHAR);
			stmt.registerOutParameter(80 , Types.VARCHAR);
			stmt.registerOutParameter(81 , Types.VARCHAR);
			stmt.registerOutParameter(82 , Types.VARCHAR);
			stmt.registerOutParameter(83 , Types.VARCHAR);
		
			stmt.execute();
			erro = stmt.getString(1);
			// Each new-row slot is copied back into entidadeNova in column order, so after the
			// call entidadeNova holds whatever the procedure left in slots 43 to 83.
			entidadeNova.setDisciplina(stmt.getString(43));
			entidadeNova.setTurma(stmt.getString(44));
			entidadeNova.setAno(stmt.getShort(45));
			entidadeNova.setSemestre(stmt.getByte(46));
			entidadeNova.setProva(stmt.getString(47));
			entidadeNova.setNome(stmt.getString(48));
			entidadeNova.setDt_divulgacao(stmt.getTimestamp(49));
			entidadeNova.setDt_prova(stmt.getTimestamp(50));
			entidadeNova.setDt_max_revisao(stmt.getTimestamp(51));
			entidadeNova.setClassificacao(stmt.getString(52));
			entidadeNova.setE_oficial(stmt.getString(53));
			entidadeNova.setFormula(stmt.getString(54));
			entidadeNova.setOrdem(stmt.getShort(55));
			// As in executePrI, getObject guards subperiodo and num_func so that SQL NULL stays
			// null instead of becoming 0.
			entidadeNova.setSubperiodo(stmt.getObject(56) == null ? null : stmt.getByte(56));
			entidadeNova.setOn_line(stmt.getString(57));
			entidadeNova.setNum_func(stmt.getObject(58) == null ? null : stmt.getLong(58));
			entidadeNova.setDt_inicio(stmt.getTimestamp(59));
			entidadeNova.setDt_limite(stmt.getTimestamp(60));
			entidadeNova.setComplemento(stmt.getString(61));
			entidadeNova.setPode_alterar_formula(stmt.getString(62));
			entidadeNova.setNota_max(stmt.getString(63));
			entidadeNova.setResult_nulo(stmt.getString(64));
			entidadeNova.setE_recuperacao(stmt.getString(65));
			entidadeNova.setNota_base_rec(stmt.getString(66));
			entidadeNova.setE_prova_base_rec(stmt.getString(67));
			entidadeNova.setProva_base_recuperacao(stmt.getString(68));
			entidadeNova.setSubdisciplina(stmt.getString(69));
			entidadeNova.setData_divulgacao_aol(stmt.getTimestamp(70));
			entidadeNova.setSimulado(stmt.getString(71));
			entidadeNova.setTrabalho(stmt.getString(72));
			entidadeNova.setLocal_trabalho(stmt.getString(73));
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
			

		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()> 50000)
			    throw new TechneApplicationException(e.getMessage());
			else
			    throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APoU_LY_PROVA with the same 83-slot layout as executePrU, but only slot 1 is an
	 * output. Neither entity changes, and the method returns only the procedure's text.
	 */
	@Override
	protected String executePoU(Ly_prova entidadeNova, Ly_prova entidadeVelha) 
	{
		// Returns null at once when existeEP does not find the procedure.
		if (!existeEP("a_APoU_LY_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// The binding order is the same as executePrU: old row in slots 2 to 42, then new row
			// in slots 43 to 83.
			stmt.setString(1, null);
			stmt.setString(2 , entidadeVelha.getDisciplina());
			stmt.setString(3 , entidadeVelha.getTurma());
			stmt.setBigDecimal(4 , ( entidadeVelha.getAno() != null ? new BigDecimal( entidadeVelha.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(5 , ( entidadeVelha.getSemestre() != null ? new BigDecimal( entidadeVelha.getSemestre().byteValue() ) : null ));
			stmt.setString(6 , entidadeVelha.getProva());
			stmt.setString(7 , entidadeVelha.getNome());
			stmt.setTimestamp(8 , (entidadeVelha.getDt_divulgacao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(9 , (entidadeVelha.getDt_prova() != null ? new java.sql.Timestamp(entidadeVelha.getDt_prova().getTime()) : null));
			stmt.setTimestamp(10 , (entidadeVelha.getDt_max_revisao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_max_revisao().getTime()) : null));
			stmt.setString(11 , entidadeVelha.getClassificacao());
			stmt.setString(12 , entidadeVelha.getE_oficial());
			stmt.setString(13 , entidadeVelha.getFormula());
			stmt.setBigDecimal(14 , ( entidadeVelha.getOrdem() != null ? new BigDecimal( entidadeVelha.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(15 , ( entidadeVelha.getSubperiodo() != null ? new BigDecimal( entidadeVelha.getSubperiodo().byteValue() ) : null ));
			stmt.setString(16 , entidadeVelha.getOn_line());
			stmt.setBigDecimal(17 , ( entidadeVelha.getNum_func() != null ? new BigDecimal( entidadeVelha.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(18 , (entidadeVelha.getDt_inicio() != null ? new java.sql.Timestamp(entidadeVelha.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(19 , (entidadeVelha.getDt_limite() != null ? new java.sql.Timestamp(entidadeVelha.getDt_limite().getTime()) : null));
			stmt.setString(20 , entidadeVelha.getComplemento());
			stmt.setString(21 , entidadeVelha.getPode_alterar_formula());
			stmt.setString(22 , entidadeVelha.getNota_max());
			stmt.setString(23 , entidadeVelha.getResult_nulo());
			stmt.setString(24 , entidadeVelha.getE_recuperacao());
			stmt.setString(25 , entidadeVelha.getNota_base_rec());
			stmt.setString(26 , entidadeVelha.getE_prova_base_rec());
			stmt.setString(27 , entidadeVelha.getProva_base_recuperacao());
			stmt.setString(28 , entidadeVelha.getSubdisciplina());
			stmt.setTimestamp(29 , (entidadeVelha.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(30 , entidadeVelha.getSimulado());
			stmt.setString(31 , entidadeVelha.getTrabalho());
			stmt.setString(32 , entidadeVelha.getLocal_trabalho());
			stmt.setString(33 , entidadeVelha.getFl_field_01());
			stmt.setString(34 , entidadeVelha.getFl_field_02());
			stmt.setString(35 , entidadeVelha.getFl_field_03());
			stmt.setString(36 , entidadeVelha.getFl_field_04());
			stmt.setString(37 , entidadeVelha.getFl_field_05());
			stmt.setString(38 , entidadeVelha.getFl_field_06());
			stmt.setString(39 , entidadeVelha.getFl_field_07());
			stmt.setString(40 , entidadeVelha.getFl_field_08());
			stmt.setString(41 , entidadeVelha.getFl_field_09());
			stmt.setString(42 , entidadeVelha.getFl_field_10());
			stmt.setString(43 , entidadeNova.getDisciplina());
			stmt.setString(44 , entidadeNova.getTurma());
			stmt.setBigDecimal(45 , ( entidadeNova.getAno() != null ? new BigDecimal( entidadeNova.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(46 , ( entidadeNova.getSemestre() != null ? new BigDecimal( entidadeNova.getSemestre().byteValue() ) : null ));
			stmt.setString(47 , entidadeNova.getProva());
			stmt.setString(48 , entidadeNova.getNome());
			stmt.setTimestamp(49 , (entidadeNova.getDt_divulgacao() != null ? new java.sql.Timestamp(entidadeNova.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(50 , (entidadeNova.getDt_prova() != null ? new java.sql.Timestamp(entidadeNova.getDt_prova().getTime()) : null));
			stmt.setTimestamp(51 , (entidadeNova.getDt_max_revisao() != null ? new java.sql.Timestamp(entidadeNova.getDt_max_revisao().getTime()) : null));
			stmt.setString(52 , entidadeNova.getClassificacao());
			stmt.setString(53 , entidadeNova.getE_oficial());
			stmt.setString(54 , entidadeNova.getFormula());
			stmt.setBigDecimal(55 , ( entidadeNova.getOrdem() != null ? new BigDecimal( entidadeNova.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(56 , ( entidadeNova.getSubperiodo() != null ? new BigDecimal( entidadeNova.getSubperiodo().byteValue() ) : null ));
			stmt.setString(57 , entidadeNova.getOn_line());
			stmt.setBigDecimal(58 , ( entidadeNova.getNum_func() != null ? new BigDecimal( entidadeNova.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(59 , (entidadeNova.getDt_inicio() != null ? new java.sql.Timestamp(entidadeNova.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(60 , (entidadeNova.getDt_limite() != null ? new java.sql.Timestamp(entidadeNova.getDt_limite().getTime()) : null));
			stmt.setString(61 , entidadeNova.getComplemento());
			stmt.setString(62 , entidadeNova.getPode_alterar_formula());
			stmt.setString(63 , entidadeNova.getNota_max());
			stmt.setString(64 , entidadeNova.getResult_nulo());
			stmt.setString(65 , entidadeNova.getE_recuperacao());
			stmt.setString(66 , entidadeNova.getNota_base_rec());
			stmt.setString(67 , entidadeNova.getE_prova_base_rec());
			stmt.setString(68 , entidadeNova.getProva_base_recuperacao());
			stmt.setString(69 , entidadeNova.getSubdisciplina());
			stmt.setTimestamp(70 , (entidadeNova.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(71 , entidadeNova.getSimulado());
			stmt.setString(72 , entidadeNova.getTrabalho());
			stmt.setString(73 , entidadeNova.getLocal_trabalho());
			stmt.setString(74 , entidadeNova.getFl_field_01());
			stmt.setString(75 , entidadeNova.getFl_field_02());
			stmt.setString(76 , entidadeNova.getFl_field_03());
			stmt.setString(77 , entidadeNova.getFl_field_04());
			stmt.setString(78 , entidadeNova.getFl_field_05());
			stmt.setString(79 , entidadeNova.getFl_field_06());
			stmt.setString(80 , entidadeNova.getFl_field_07());
			stmt.setString(81 , entidadeNova.getFl_field_08());
			stmt.setString(82 , entidadeNova.getFl_field_09());
			stmt.setString(83 , entidadeNova.getFl_field_10());
		
			// No column slot is registered, so entidadeNova is read but not updated here.
			stmt.registerOutParameter(1 , Types.VARCHAR);
		
			stmt.execute();
			// Only slot 1 is read back, giving the procedure's text or null.
			erro = stmt.getString(1);
			

		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()> 50000)
			    throw new TechneApplicationException(e.getMessage());
			else
			    throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APrD_LY_PROVA the same way executePrI calls its procedure: one row in slots 2 to 42,
	 * every slot in-out, and the row's fields replaced by what the procedure returns. Returns null
	 * when the procedure is absent.
	 */
	@Override
	protected String executePrD(Ly_prova entidade) 
	{
		// A missing procedure returns null and leaves entidade as it was.
		if (!existeEP("a_APrD_LY_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setString(2 , entidade.getDisciplina());
			stmt.setString(3 , entidade.getTurma());
			stmt.setBigDecimal(4 , ( entidade.getAno() != null ? new BigDecimal( entidade.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(5 , ( entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre().byteValue() ) : null ));
			stmt.setString(6 , entidade.getProva());
			stmt.setString(7 , entidade.getNome());
			stmt.setTimestamp(8 , (entidade.getDt_divulgacao() != null ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(9 , (entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(10 , (entidade.getDt_max_revisao() != null ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(11 , entidade.getClassificacao());
			stmt.setString(12 , entidade.getE_oficial());
			stmt.setString(13 , entidade.getFormula());
			stmt.setBigDecimal(14 , ( entidade.getOrdem() != null ? new BigDecimal( entidade.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(15 , ( entidade.getSubperiodo() != null ? new BigDecimal( entidade.getSubperiodo().byteValue() ) : null ));
			stmt.setString(16 , entidade.getOn_line());
			stmt.setBigDecimal(17 , ( entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(18 , (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(19 , (entidade.getDt_limite() != null ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(20 , entidade.getComplemento());
			stmt.setString(21 , entidade.getPode_alterar_formula());
			stmt.setString(22 , entidade.getNota_max());
			stmt.setString(23 , entidade.getResult_nulo());
			stmt.setString(24 , entidade.getE_recuperacao());
			stmt.setString(25 , entidade.getNota_base_rec());
			stmt.setString(26 , entidade.getE_prova_base_rec());
			stmt.setString(27 , entidade.getProva_base_recuperacao());
			stmt.setString(28 , entidade.getSubdisciplina());
			stmt.setTimestamp(29 , (entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(30 , entidade.getSimulado());
			stmt.setString(31 , entidade.getTrabalho());
			stmt.setString(32 , entidade.getLocal_trabalho());
			stmt.setString(33 , entidade.getFl_field_01());
			stmt.setString(34 , entidade.getFl_field_02());
			stmt.setString(35 , entidade.getFl_field_03());
			stmt.setString(36 , entidade.getFl_field_04());
			stmt.setString(37 , entidade.getFl_field_05());
			stmt.setString(38 , entidade.getFl_field_06());
			stmt.setString(39 , entidade.getFl_field_07());
			stmt.setString(40 , entidade.getFl_field_08());
			stmt.setString(41 , entidade.getFl_field_09());
			stmt.setString(42 , entidade.getFl_field_10());
		
			// These registrations match executePrI slot for slot. A type change for one column has
			// to be made here, in executePrI and in executePrU at the same slot plus 41.
			stmt.registerOutParameter(1 , Types.VARCHAR);
			stmt.registerOutParameter(2 , Types.VARCHAR);
			stmt.registerOutParameter(3 , Types.VARCHAR);
			stmt.registerOutParameter(4 , Types.NUMERIC);
			stmt.registerOutParameter(5 , Types.NUMERIC);
			stmt.registerOutParameter(6 , Types.VARCHAR);
			stmt.registerOutParameter(7 , Types.VARCHAR);
			stmt.registerOutParameter(8 , Types.TIMESTAMP);
			stmt.registerOutParameter(9 , Types.TIMESTAMP);
			stmt.registerOutParameter(10 , Types.TIMESTAMP);
			stmt.registerOutParameter(11 , Types.VARCHAR);
			stmt.registerOutParameter(12 , Types.CHAR);
			stmt.registerOutParameter(13 , Types.VARCHAR);
			stmt.registerOutParameter(14 , Types.NUMERIC);
			stmt.registerOutParameter(15 , Types.NUMERIC);
			stmt.registerOutParameter(16 , Types.CHAR);
			stmt.registerOutParameter(17 , Types.NUMERIC);
			stmt.registerOutParameter(18 , Types.TIMESTAMP);
			stmt.registerOutParameter(19 , Types.TIMESTAMP);
			stmt.registerOutParameter(20 , Types.VARCHAR);
			stmt.registerOutParameter(21 , Types.CHAR);
			stmt.registerOutParameter(22 , Types.VARCHAR);
			stmt.registerOutParameter(23 , Types.CHAR);
			stmt.registerOutParameter(24 , Types.CHAR);
			stmt.registerOutParameter(25 , Types.VARCHAR);
			stmt.registerOutParameter(26 , Types.CHAR);
			stmt.registerOutParameter(27 , Types.VARCHAR);
			stmt.registerOutParameter(28 , Types.VARCHAR);
			stmt.registerOutParameter(29 , Types.TIMESTAMP);
			stmt.registerOutParameter(30 , Types.CHAR);
			stmt.registerOutParameter(31 , Types.CHAR);
			stmt.registerOutParameter(32 , Types.VARCHAR);
			stmt.registerOutParameter(33 , Types.VARCHAR);
			stmt.registerOutParameter(34 , Types.VARCHAR);
			stmt.registerOutParameter(35 , Types.VARCHAR);
			stmt.registerOutParameter(36 , Types.VARCHAR);
			stmt.registerOutParameter(37 , Types.VARCHAR);
			stmt.registerOutParameter(38 , Types.VARCHAR);
			stmt.registerOutParameter(39 , Types.VARCHAR);
			stmt.registerOutParameter(40 , Types.VARCHAR);
			stmt.registerOutParameter(41 , Types.VARCHAR);
			stmt.registerOutParameter(42 , Types.VARCHAR);
		
			stmt.execute();
			// Slot 1 is read first and becomes the method's result.
			erro = stmt.getString(1);
			// Copy-back runs in the same order as executePrI, so the entity passed in ends up
			// holding the procedure's values.
			entidade.setDisciplina(stmt.getString(2));
			entidade.setTurma(stmt.getString(3));
			entidade.setAno(stmt.getShort(4));
			entidade.setSemestre(stmt.getByte(5));
			entidade.setProva(stmt.getString(6));
			entidade.setNome(stmt.getString(7));
			entidade.setDt_divulgacao(stmt.getTimestamp(8));
			entidade.setDt_prova(stmt.getTimestamp(9));
			entidade.setDt_max_revisao(stmt.getTimestamp(10));
			entidade.setClassificacao(stmt.getString(11));
			entidade.setE_oficial(stmt.getString(12));
			entidade.setFormula(stmt.getString(13));
			entidade.setOrdem(stmt.getShort(14));
			entidade.setSubperiodo(stmt.getObject(15) == null ? null : stmt.getByte(15));
			entidade.setOn_line(stmt.getString(16));
			entidade.setNum_func(stmt.getObject(17) == null ? null : stmt.getLong(17));
			entidade.setDt_inicio(stmt.getTimestamp(18));
			entidade.setDt_limite(stmt.getTimestamp(19));
			entidade.setComplemento(stmt.getString(20));
			entidade.setPode_alterar_formula(stmt.getString(21));
			entidade.setNota_max(stmt.getString(22));
			entidade.setResult_nulo(stmt.getString(23));
			entidade.setE_recuperacao(stmt.getString(24));
			entidade.setNota_base_rec(stmt.getString(25));
			entidade.setE_prova_base_rec(stmt.getString(26));
			entidade.setProva_base_recuperacao(stmt.getString(27));
			entidade.setSubdisciplina(stmt.getString(28));
			entidade.setData_divulgacao_aol(stmt.getTimestamp(29));
			entidade.setSimulado(stmt.getString(30));
			entidade.setTrabalho(stmt.getString(31));
			entidade.setLocal_trabalho(stmt.getString(32));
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
			

		} 
		catch (SQLException e) 
		{
			if (e.getErrorCode()> 50000)
			    throw new TechneApplicationException(e.getMessage());
			else
			    throw new TechneApplicationException(e.getMessage());
		}

		return erro;
	}

	/**
	 * Calls a_APoD_LY_PROVA the same way executePoI calls its procedure: one row as input, only
	 * slot 1 as output, and the entity left unchanged.
	 */
	@Override
	protected String executePoD(Ly_prova entidade) 
	{
		// Returns null without binding anything when existeEP does not find the procedure.
		if (!existeEP("a_APoD_LY_PROVA"))
			return null;

		Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_PROVA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// Slot 1 is sent as NULL and is the only slot registered below.
			stmt.setString(1, null);
			stmt.setString(2 , entidade.getDisciplina());
			stmt.setString(3 , entidade.getTurma());
			stmt.setBigDecimal(4 , ( entidade.getAno() != null ? new BigDecimal( entidade.getAno().shortValue() ) : null ));
			stmt.setBigDecimal(5 , ( entidade.getSemestre() != null ? new BigDecimal( entidade.getSemestre().byteValue() ) : null ));
			stmt.setString(6 , entidade.getProva());
			stmt.setString(7 , entidade.getNome());
			stmt.setTimestamp(8 , (entidade.getDt_divulgacao() != null ? new java.sql.Timestamp(entidade.getDt_divulgacao().getTime()) : null));
			stmt.setTimestamp(9 , (entidade.getDt_prova() != null ? new java.sql.Timestamp(entidade.getDt_prova().getTime()) : null));
			stmt.setTimestamp(10 , (entidade.getDt_max_revisao() != null ? new java.sql.Timestamp(entidade.getDt_max_revisao().getTime()) : null));
			stmt.setString(11 , entidade.getClassificacao());
			stmt.setString(12 , entidade.getE_oficial());
			stmt.setString(13 , entidade.getFormula());
			stmt.setBigDecimal(14 , ( entidade.getOrdem() != null ? new BigDecimal( entidade.getOrdem().shortValue() ) : null ));
			stmt.setBigDecimal(15 , ( entidade.getSubperiodo() != null ? new BigDecimal( entidade.getSubperiodo().byteValue() ) : null ));
			stmt.setString(16 , entidade.getOn_line());
			stmt.setBigDecimal(17 , ( entidade.getNum_func() != null ? new BigDecimal( entidade.getNum_func().longValue() ) : null ));
			stmt.setTimestamp(18 , (entidade.getDt_inicio() != null ? new java.sql.Timestamp(entidade.getDt_inicio().getTime()) : null));
			stmt.setTimestamp(19 , (entidade.getDt_limite() != null ? new java.sql.Timestamp(entidade.getDt_limite().getTime()) : null));
			stmt.setString(20 , entidade.getComplemento());
			stmt.setString(21 , entidade.getPode_alterar_formula());
			stmt.setString(22 , entidade.getNota_max());
			stmt.setString(23 , entidade.getResult_nulo());
			stmt.setString(24 , entidade.getE_recuperacao());
			stmt.setString(25 , entidade.getNota_base_rec());
			stmt.setString(26 , entidade.getE_prova_base_rec());
			stmt.setString(27 , entidade.getProva_base_recuperacao());
			stmt.setString(28 , entidade.getSubdisciplina());
			stmt.setTimestamp(29 , (entidade.getData_divulgacao_aol() != null ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null));
			stmt.setString(30 , entidade.getSimulado());
			stmt.setString(31 , entidade.getTrabalho());
			stmt.setString(32 , entidade.getLocal_trabalho());
			stmt.setString(33 , entidade.getFl_field_01());
			stmt.setString(34 , entidade.getFl_field_02());
			stmt.setString(35 , entidade.getFl_field_03());
			stmt.setString(36 , entidade.getFl_field_04());
			stmt.setString(37 , entidade.getFl_field_05());
			stmt.setString(38 , entidade.getFl_field_06());
			stmt.setString(39 , entidade.getFl_field_07());
			stmt.setString(40 , entidade.getFl_field_08());
			stmt.setString(41 , entidade.getFl_field_09());
			stmt.setString(42 , entidade.getFl_field_10());
		
			// With only slot 1 registered, the 41 column slots are input only.
			stmt.registerOutParameter(1 , Types.VARCHAR);
		
			stmt.execute();
			// The returned text is whatever slot 1 holds after the call, possibly null.
			erro = stmt.getString(1);
			

		} 
		catch (SQLException e) 
		{
			// As in the other execute methods, every SQLException becomes a
			// TechneApplicationException with the driver's message.
			if (e.getErrorCode()> 50000)
			    throw new TechneApplicationException(e.getMessage());
			else
			    throw new TechneApplicationException(e.getMessage());
		}

		// A null result can mean either that the procedure was not found or that it ran and left
		// slot 1 as NULL, so the two cases give the same return value.
		return erro;
	}

}
