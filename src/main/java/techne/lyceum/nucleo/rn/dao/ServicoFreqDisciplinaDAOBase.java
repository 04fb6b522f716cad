/*
 * Validates and persists rows of the LY_FREQ_DISCIPLINA table by overriding the hooks of the
 * generic ServicoDAO base. It supplies column metadata, error texts and three kinds of checks,
 * each throwing LyceumException with text from getErrorMessage: required fields and sizes
 * (validarCampos), key existence in the repository (validarPrimaryKey), and lookups in LY_DOCENTE
 * and LY_DISCIPLINA (validarForeignKey). The execute methods call optional stored procedures named
 * after the table. Each receives an error slot in position 1 and the row's eighteen column values
 * in the order of getDefinicaoColunas. Three of them (PrI, PrU, PrD) write values back into the
 * entity, and all of them use the repository's connection.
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
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_freq_disciplina;

/**
 * Abstract and without fields of its own, so all state lives in the Ly_freq_disciplina entities
 * passed in and in the repository reached through getRepositorio.
 */
public abstract class ServicoFreqDisciplinaDAOBase extends ServicoDAO<Ly_freq_disciplina>{
	
	public ServicoFreqDisciplinaDAOBase(){
		super();
	}
	
	/**
	 * Fixed table name. The stored-procedure names below carry the same suffix, so a rename has to
	 * touch both.
	 */
	public String getTabela() {
		return "LY_FREQ_DISCIPLINA";
	}
	
	/**
	 * Builds a fresh list on every call, with one DataMap per column holding the keys nomeColuna,
	 * tipoColuna and tamanhoColuna. There are eighteen entries in table order, with the ten
	 * FL_FIELD columns last. The sizes match the limits in validarTamanhoCampos, and the order
	 * matches parameters 2 to 19 of every stored-procedure call. Adding or moving a column
	 * therefore means updating all three places together.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
			
		// DISCIPLINA is required by validarNull, limited to 20 characters, and must exist in
		// LY_DISCIPLINA on insert or update.
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
			
		// FREQ_DISCIPLINA is required and its 4-character limit is checked on the string length.
		DataMap freq_disciplina = new DataMap();
		freq_disciplina.put("nomeColuna", "FREQ_DISCIPLINA");
		freq_disciplina.put("tipoColuna", "T_FALTA");
		freq_disciplina.put("tamanhoColuna", 4);
		listaColunas.add(freq_disciplina);
			
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 200);
		listaColunas.add(descricao);
			
		// ORDEM is numeric, but its size 3 is enforced on the length of its decimal text rather
		// than on digits alone.
		DataMap ordem = new DataMap();
		ordem.put("nomeColuna", "ORDEM");
		ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
		ordem.put("tamanhoColuna", 3);
		listaColunas.add(ordem);
			
		// The column name is kept in lower case here, unlike every other entry. Its size of 1
		// matches the on_line length check.
		DataMap on_line = new DataMap();
		on_line.put("nomeColuna", "on_line");
		on_line.put("tipoColuna", "T_SIMNAO");
		on_line.put("tamanhoColuna", 1);
		listaColunas.add(on_line);
			
		// SUBPERIODO is numeric with size 2, checked on the length of its text, so a leading minus
		// sign uses one of the two characters.
		DataMap subperiodo = new DataMap();
		subperiodo.put("nomeColuna", "SUBPERIODO");
		subperiodo.put("tipoColuna", "T_SEMESTRE2");
		subperiodo.put("tamanhoColuna", 2);
		listaColunas.add(subperiodo);
			
		// NUM_FUNC is optional, but when present it must match a LY_DOCENTE row on insert or
		// update.
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
			
		DataMap subdisciplina = new DataMap();
		subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
		subdisciplina.put("tipoColuna", "T_CODIGO");
		subdisciplina.put("tamanhoColuna", 20);
		listaColunas.add(subdisciplina);
			
		// FL_FIELD_01 through FL_FIELD_10 share one definition, T_ALFAEXTRALARGE with 2000
		// characters, and none of them is required.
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
		
		return listaColunas;
	}
	
	/**
	 * Maps a message key to display text. For each recognised key it asks MensagemLyceum for text.
	 * If the lookup hands back the key itself, the built-in Portuguese text is returned; otherwise
	 * the looked-up text is returned. Unrecognised keys come back unchanged, so a mistyped key
	 * shows up as the raw key in the exception message. chave must not be null, because the first
	 * comparison calls chave.equals on it.
	 */
	public String getErrorMessage(String chave) {
		
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.campo.disciplina.nao.informado"))
		{
			// Example: if get returns
			// "lyceum.ly_freq_disciplina.cadastro.campo.disciplina.nao.informado" unchanged, the
			// result is "Campo disciplina não informado."; any other returned text is passed
			// through by the next return.
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Campo disciplina não informado.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo disciplina não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		// Required-field keys exist only for the four columns checked in validarNull: disciplina,
		// freq_disciplina, descricao and ordem.
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.campo.freq_disciplina.nao.informado"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Campo freq_disciplina não informado.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.freq_disciplina.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo freq_disciplina não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.campo.descricao.nao.informado"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Campo descricao não informado.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo descricao não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.campo.ordem.nao.informado"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Campo ordem não informado.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.ordem.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo ordem não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		// For on_line, subperiodo, num_func, subdisciplina and the FL_FIELD columns there is only
		// a size key, because validarNull does not require those fields.
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.on_line.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo on_line não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.subperiodo.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo subperiodo não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.num_func.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo num_func não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.subdisciplina.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo subdisciplina não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_01.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_01 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_02.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_02 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_03.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_03 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_04.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_04 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_05.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_05 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_06.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_06 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_07.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_07 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_08.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_08 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_09.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_09 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_10.nao.permitido"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Tamanho do campo fl_field_10 não permitido.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		// The two record-existence keys are the ones validarPrimaryKey throws. nao.cadastrado
		// covers a missing row on update or delete, and ja.cadastrado covers a duplicate on
		// insert.
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.freqdisciplina.nao.cadastrado"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "FreqDisciplina não cadastrado.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.freqdisciplina.ja.cadastrado"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "FreqDisciplina já cadastrado.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		// The four association keys below are reached through keys the foreign-key checks build at
		// run time from the lower-cased operation text. Only the insercao and alteracao spellings
		// are listed, matching the two operations those checks act on.
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.freqdisciplina"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Inserção não permitida: não existe Docente associado a FreqDisciplina.";  
			}

			return MensagemLyceum.get(chave);
		}

		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.freqdisciplina"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Alteração não permitida: não existe Docente associado a FreqDisciplina.";  
			}

			return MensagemLyceum.get(chave);
		}
				
		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.insercao.nao.permitida.nao.existe.disciplina.associado.a.freqdisciplina"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Inserção não permitida: não existe Disciplina associado a FreqDisciplina.";  
			}

			return MensagemLyceum.get(chave);
		}

		if (chave.equals ("lyceum.ly_freq_disciplina.cadastro.alteracao.nao.permitida.nao.existe.disciplina.associado.a.freqdisciplina"))
		{
			if (chave.equals(MensagemLyceum.get(chave)))
			{
				return "Alteração não permitida: não existe Disciplina associado a FreqDisciplina.";  
			}

			return MensagemLyceum.get(chave);
		} 
		
		// Fallback for any key not listed above, including one built from an operation text that
		// is neither insercao nor alteracao.
		return chave;
	}
	
	/**
	 * Requires the four mandatory columns DISCIPLINA, FREQ_DISCIPLINA, DESCRICAO and ORDEM. They
	 * are checked in that order, so the first missing one decides the message. Emptiness is judged
	 * by Validacoes.ehNullOuVazio for the string fields and for the numeric ORDEM alike.
	 */
	protected void validarNull(Ly_freq_disciplina entidade, boolean validaIdentity) {
		
			if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.campo.disciplina.nao.informado"));
		}	
			if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getFreq_disciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.campo.freq_disciplina.nao.informado"));
		}	
			if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getDescricao()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.campo.descricao.nao.informado"));
		}	
			if(techne.lyceum.util.Validacoes.ehNullOuVazio(entidade.getOrdem()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.campo.ordem.nao.informado"));
		}	
	
	}
	
	/**
	 * Rejects values longer than the column sizes given in getDefinicaoColunas. Null values pass,
	 * since presence is enforced only in validarNull. Strings are measured with length(); ORDEM,
	 * SUBPERIODO and NUM_FUNC are measured by the length of their toString text. The checks stop
	 * at the first oversized field, so only one message is ever reported per call.
	 */
	protected void validarTamanhoCampos(Ly_freq_disciplina entidade) {
		
			if (entidade.getDisciplina()!=null && entidade.getDisciplina().length()>20)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
			if (entidade.getFreq_disciplina()!=null && entidade.getFreq_disciplina().length()>4)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.freq_disciplina.nao.permitido"));
		}
			if (entidade.getDescricao()!=null && entidade.getDescricao().length()>200)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
			// Example: ordem 999 gives "999", three characters, and passes, while 1000 gives four
			// characters and throws. Likewise -99 passes but -100 throws.
			if (entidade.getOrdem()!=null && entidade.getOrdem().toString().length()>3)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.ordem.nao.permitido"));
		}
			if (entidade.getOn_line()!=null && entidade.getOn_line().length()>1)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.on_line.nao.permitido"));
		}
			// Two characters allow SUBPERIODO values from -9 to 99. Both 100 and -10 produce three
			// characters and throw.
			if (entidade.getSubperiodo()!=null && entidade.getSubperiodo().toString().length()>2)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.subperiodo.nao.permitido"));
		}
			// NUM_FUNC may have up to fifteen characters of text, so 999999999999999 passes and
			// 1000000000000000 fails.
			if (entidade.getNum_func()!=null && entidade.getNum_func().toString().length()>15)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.num_func.nao.permitido"));
		}
			if (entidade.getSubdisciplina()!=null && entidade.getSubdisciplina().length()>20)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		}
			// Each FL_FIELD check is independent and uses the same 2000-character limit; a string
			// of exactly 2000 characters passes.
			if (entidade.getFl_field_01()!=null && entidade.getFl_field_01().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
			if (entidade.getFl_field_02()!=null && entidade.getFl_field_02().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
			if (entidade.getFl_field_03()!=null && entidade.getFl_field_03().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
			if (entidade.getFl_field_04()!=null && entidade.getFl_field_04().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
			if (entidade.getFl_field_05()!=null && entidade.getFl_field_05().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
			if (entidade.getFl_field_06()!=null && entidade.getFl_field_06().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
			if (entidade.getFl_field_07()!=null && entidade.getFl_field_07().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
			if (entidade.getFl_field_08()!=null && entidade.getFl_field_08().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
			if (entidade.getFl_field_09()!=null && entidade.getFl_field_09().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
			if (entidade.getFl_field_10()!=null && entidade.getFl_field_10().length()>2000)
		{	
			throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	
	}
	
	/**
	 * Chooses which entity to check for each operation. Insert checks only the new entity and
	 * delete only the old one. Update checks the new entity first and then the old, so a bad new
	 * value is reported before any problem in the stored row. Any other operation value runs no
	 * checks.
	 */
	@Override
	protected void validarCampos(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO)
		{
			// On delete the stored row is validated with the same rules as a new one, so a stored
			// row that breaks them cannot be removed through this path.
			validarNull(entidadeVelha, true);
			
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Uses existePK against the repository for each case. On delete, a null key or a key that is
	 * not found both fail with nao.cadastrado. On update, only a non-null key that is not found
	 * fails, so a null new key passes. On insert, only a non-null key that already exists fails,
	 * with ja.cadastrado.
	 */
	@Override
	protected void validarPrimaryKey(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
		
		if(operacao == OperacaoDAO.REMOCAO)
		{
			if(entidadeVelha.getPK()== null || (getRepositorio().existePK(entidadeVelha.getPK(), Ly_freq_disciplina.class) == false))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.freqdisciplina.nao.cadastrado"));	
			}
		}
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			if( (entidadeNova.getPK()!= null) &&  (getRepositorio().existePK(entidadeNova.getPK(), Ly_freq_disciplina.class) == false))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.freqdisciplina.nao.cadastrado"));	
			}
		} 
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_freq_disciplina.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_freq_disciplina.cadastro.freqdisciplina.ja.cadastrado"));	
			}
		}
	}
	
				/**
				 * On insert or update, requires a non-null NUM_FUNC to match a LY_DOCENTE row. A
				 * null value passes, which makes this reference optional. Delete is not checked.
				 * The value is bound as the named parameter num_func rather than written into the
				 * SQL text.
				 */
				protected void validarForeignKeyFkLyFreqDisLyDocen(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
		 if(entidadeNova.getNum_func()==null) return;
		 // unchanged on update: no need to check again
		 if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) return;
			StringBuilder query = new StringBuilder();
			// The query yields at most the constant 1, so only whether a matching row exists
			// matters to existeRegistroSql.
			query.append(" SELECT DISTINCT 1 FROM LY_DOCENTE WHERE ");
						query.append (" LY_DOCENTE.NUM_FUNC = :num_func ");
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("num_func", entidadeNova.getNum_func());
										
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is built from the operation's lower-cased text. For example, text
				// ALTERACAO gives
				// lyceum.ly_freq_disciplina.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.freqdisciplina,
				// which getErrorMessage translates; any text outside its list comes back as the
				// raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_freq_disciplina.cadastro.").append(operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.docente.associado.a.freqdisciplina").toString()));
			}
		}
	}

				
				/**
				 * Same pattern as the docente check, but against LY_DISCIPLINA by the DISCIPLINA
				 * column. A null DISCIPLINA returns early here; the rule that requires it is
				 * enforced separately in validarNull.
				 */
				protected void validarForeignKeyFkLyFreqFreqDiscLyDisci(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
		 if(entidadeNova.getDisciplina()==null) return;
		 // unchanged on update: no need to check again
		 if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina())) return;
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE ");
						query.append (" LY_DISCIPLINA.DISCIPLINA = :disciplina ");
			Map<String, Object> params = new HashMap<String, Object>();
				params.put("disciplina", entidadeNova.getDisciplina());
										
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// Example: with operation text INSERCAO the key ends in
				// insercao.nao.permitida.nao.existe.disciplina.associado.a.freqdisciplina, giving
				// the insertion message.
				throw new LyceumException(getErrorMessage(new StringBuilder().append("lyceum.ly_freq_disciplina.cadastro.").append(operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.disciplina.associado.a.freqdisciplina").toString()));
			}
		}
	}

	
	/**
	 * Runs the docente check before the discipline check. When both references are missing, the
	 * docente message is the one thrown.
	 */
	@Override 
	protected void validarForeignKey(Ly_freq_disciplina entidadeVelha, Ly_freq_disciplina entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyFreqDisLyDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyFreqFreqDiscLyDisci(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Calls a_APrI_LY_FREQ_DISCIPLINA only if existeEP reports it. Otherwise it returns null
	 * without touching the entity. Every parameter is both input and output, so after the call the
	 * procedure's values replace all eighteen fields of the entity and the caller sees any values
	 * it changed. Parameter 1 carries the procedure's error text, which is returned as is.
	 */
	@Override
	protected String executePrI(Ly_freq_disciplina entidade) {
		if (!existeEP("a_APrI_LY_FREQ_DISCIPLINA"))
			return null;
		
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
		
		
        try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_FREQ_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            
        	
			// Parameter 1 starts as SQL NULL and serves as the error output. Parameters 2 to 19
			// follow the column order of getDefinicaoColunas, and shifting one would misalign
			// every later column.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getFreq_disciplina());
			stmt.setString(4, entidade.getDescricao());
			// Numeric fields are sent as BigDecimal built from their short, byte or long value, or
			// as SQL NULL when the field is null.
			stmt.setBigDecimal(5, entidade.getOrdem()    != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(6, entidade.getOn_line());
			stmt.setBigDecimal(7, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(9, entidade.getSubdisciplina());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			
            // Registering parameters 2 to 19 as outputs makes them INOUT, which allows the
            // copy-back after execute. The SQL types here must line up with the setters above:
            // NUMERIC for the three numbers and CHAR for on_line.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            
            // If execute fails, control jumps to the catch before erro or any entity field is
            // changed, so the entity keeps its input values.
            stmt.execute();
            erro = stmt.getString(1);
            
           
			entidade.setDisciplina(stmt.getString(2));
			entidade.setFreq_disciplina(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			// Under JDBC, getShort returns 0 for SQL NULL, so a NULL ORDEM comes back as 0.
			// SUBPERIODO and NUM_FUNC test getObject first and keep null.
			entidade.setOrdem        (stmt.getShort(5));
			entidade.setOn_line(stmt.getString(6));
			// getByte narrows SUBPERIODO to the byte range, matching the byteValue used when
			// sending it.
			entidade.setSubperiodo    (stmt.getObject(7) == null ? null : stmt.getByte(7));
			entidade.setNum_func    (stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setSubdisciplina(stmt.getString(9));
			entidade.setFl_field_01(stmt.getString(10));
			entidade.setFl_field_02(stmt.getString(11));
			entidade.setFl_field_03(stmt.getString(12));
			entidade.setFl_field_04(stmt.getString(13));
			entidade.setFl_field_05(stmt.getString(14));
			entidade.setFl_field_06(stmt.getString(15));
			entidade.setFl_field_07(stmt.getString(16));
			entidade.setFl_field_08(stmt.getString(17));
			entidade.setFl_field_09(stmt.getString(18));
			entidade.setFl_field_10(stmt.getString(19));
			
        } catch (SQLException e) {
			
        	// Any SQLException, with an error code above 50000 or not, is rethrown as
        	// TechneApplicationException carrying its message.
        	if (e.getErrorCode() > 50000)
    		{
        		throw new TechneApplicationException(e.getMessage());
    		}

        	throw new TechneApplicationException(e.getMessage());
        }
        // The empty initial value is overwritten before this point on every path that reaches it,
        // because failures throw. The result is whatever the procedure left in parameter 1,
        // possibly null.
        return erro;
	}
	
	/**
	 * Same call shape as executePrI, against a_APoI_LY_FREQ_DISCIPLINA. Only parameter 1 is
	 * registered as output, so the procedure receives the entity's values without being able to
	 * change them, and only its error text comes back.
	 */
	@Override
	protected String executePoI(Ly_freq_disciplina entidade) {
		if (!existeEP("a_APoI_LY_FREQ_DISCIPLINA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_FREQ_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            
        	
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getFreq_disciplina());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, entidade.getOrdem()    != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(6, entidade.getOn_line());
			stmt.setBigDecimal(7, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(9, entidade.getSubdisciplina());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			
            // Parameters 2 to 19 stay input-only here, which is why no values are copied back
            // after execute.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
			
        	if (e.getErrorCode() > 50000)
    		{
        		throw new TechneApplicationException(e.getMessage());
    		}

        	throw new TechneApplicationException(e.getMessage());
        }
        return erro;
	}
		
	/**
	 * Passes both versions of the row to a_APrU_LY_FREQ_DISCIPLINA in 37 parameters. Position 1
	 * holds the error text, 2 to 19 the old values and 20 to 37 the new values, each block in
	 * column order. The method takes entidadeNova first, but the procedure receives the old block
	 * first. Only the error slot and the new block are outputs, so entidadeNova is overwritten and
	 * entidadeVelha is left untouched.
	 */
	@Override
	protected String executePrU(Ly_freq_disciplina entidadeNova, Ly_freq_disciplina entidadeVelha) {
		if (!existeEP("a_APrU_LY_FREQ_DISCIPLINA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_FREQ_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            
        	
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getFreq_disciplina());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setBigDecimal(5, entidadeVelha.getOrdem()    != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(6, entidadeVelha.getOn_line());
			stmt.setBigDecimal(7, entidadeVelha.getSubperiodo() != null ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setString(9, entidadeVelha.getSubdisciplina());
			stmt.setString(10, entidadeVelha.getFl_field_01());
			stmt.setString(11, entidadeVelha.getFl_field_02());
			stmt.setString(12, entidadeVelha.getFl_field_03());
			stmt.setString(13, entidadeVelha.getFl_field_04());
			stmt.setString(14, entidadeVelha.getFl_field_05());
			stmt.setString(15, entidadeVelha.getFl_field_06());
			stmt.setString(16, entidadeVelha.getFl_field_07());
			stmt.setString(17, entidadeVelha.getFl_field_08());
			stmt.setString(18, entidadeVelha.getFl_field_09());
			stmt.setString(19, entidadeVelha.getFl_field_10());
			// The new block starts at 20, offset by exactly 18 from the old block, so a column at
			// position p among the old values sits at p + 18 among the new ones.
			stmt.setString(20, entidadeNova.getDisciplina());
			stmt.setString(21, entidadeNova.getFreq_disciplina());
			stmt.setString(22, entidadeNova.getDescricao());
			stmt.setBigDecimal(23, entidadeNova.getOrdem()    != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(24, entidadeNova.getOn_line());
			stmt.setBigDecimal(25, entidadeNova.getSubperiodo() != null ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setString(27, entidadeNova.getSubdisciplina());
			stmt.setString(28, entidadeNova.getFl_field_01());
			stmt.setString(29, entidadeNova.getFl_field_02());
			stmt.setString(30, entidadeNova.getFl_field_03());
			stmt.setString(31, entidadeNova.getFl_field_04());
			stmt.setString(32, entidadeNova.getFl_field_05());
			stmt.setString(33, entidadeNova.getFl_field_06());
			stmt.setString(34, entidadeNova.getFl_field_07());
			stmt.setString(35, entidadeNova.getFl_field_08());
			stmt.setString(36, entidadeNova.getFl_field_09());
			stmt.setString(37, entidadeNova.getFl_field_10());
			
            
			// Parameters 2 to 19 are not registered, so the old values are input-only.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(24, java.sql.Types.CHAR);
			stmt.registerOutParameter(25, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
            
            stmt.execute();
            erro = stmt.getString(1);
            
           
			entidadeNova.setDisciplina(stmt.getString(20));
			entidadeNova.setFreq_disciplina(stmt.getString(21));
			entidadeNova.setDescricao(stmt.getString(22));
			// As in executePrI, a NULL at position 23 becomes 0 through getShort, while positions
			// 25 and 26 keep null.
			entidadeNova.setOrdem        (stmt.getShort(23));
			entidadeNova.setOn_line(stmt.getString(24));
			entidadeNova.setSubperiodo    (stmt.getObject(25) == null ? null : stmt.getByte(25));
			entidadeNova.setNum_func    (stmt.getObject(26) == null ? null : stmt.getLong(26));
			entidadeNova.setSubdisciplina(stmt.getString(27));
			entidadeNova.setFl_field_01(stmt.getString(28));
			entidadeNova.setFl_field_02(stmt.getString(29));
			entidadeNova.setFl_field_03(stmt.getString(30));
			entidadeNova.setFl_field_04(stmt.getString(31));
			entidadeNova.setFl_field_05(stmt.getString(32));
			entidadeNova.setFl_field_06(stmt.getString(33));
			entidadeNova.setFl_field_07(stmt.getString(34));
			entidadeNova.setFl_field_08(stmt.getString(35));
			entidadeNova.setFl_field_09(stmt.getString(36));
			entidadeNova.setFl_field_10(stmt.getString(37));
			
        } catch (SQLException e) {
			
        	if (e.getErrorCode() > 50000)
    		{
        		throw new TechneApplicationException(e.getMessage());
    		}

        	throw new TechneApplicationException(e.getMessage());
        }
        return erro;
	}
	
	/**
	 * Sends the same 37 values as executePrU to a_APoU_LY_FREQ_DISCIPLINA. Only parameter 1 is
	 * registered, so neither entity is modified and only the error text returns.
	 */
	@Override
	protected String executePoU(Ly_freq_disciplina entidadeNova, Ly_freq_disciplina entidadeVelha) {
		if (!existeEP("a_APoU_LY_FREQ_DISCIPLINA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		
        String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_FREQ_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            
        	
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getDisciplina());
			stmt.setString(3, entidadeVelha.getFreq_disciplina());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setBigDecimal(5, entidadeVelha.getOrdem()    != null ? new BigDecimal(entidadeVelha.getOrdem().shortValue()) : null);
			stmt.setString(6, entidadeVelha.getOn_line());
			stmt.setBigDecimal(7, entidadeVelha.getSubperiodo() != null ? new BigDecimal(entidadeVelha.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(8, entidadeVelha.getNum_func() != null ? new BigDecimal(entidadeVelha.getNum_func().longValue()) : null);
			stmt.setString(9, entidadeVelha.getSubdisciplina());
			stmt.setString(10, entidadeVelha.getFl_field_01());
			stmt.setString(11, entidadeVelha.getFl_field_02());
			stmt.setString(12, entidadeVelha.getFl_field_03());
			stmt.setString(13, entidadeVelha.getFl_field_04());
			stmt.setString(14, entidadeVelha.getFl_field_05());
			stmt.setString(15, entidadeVelha.getFl_field_06());
			stmt.setString(16, entidadeVelha.getFl_field_07());
			stmt.setString(17, entidadeVelha.getFl_field_08());
			stmt.setString(18, entidadeVelha.getFl_field_09());
			stmt.setString(19, entidadeVelha.getFl_field_10());
			stmt.setString(20, entidadeNova.getDisciplina());
			stmt.setString(21, entidadeNova.getFreq_disciplina());
			stmt.setString(22, entidadeNova.getDescricao());
			stmt.setBigDecimal(23, entidadeNova.getOrdem()    != null ? new BigDecimal(entidadeNova.getOrdem().shortValue()) : null);
			stmt.setString(24, entidadeNova.getOn_line());
			stmt.setBigDecimal(25, entidadeNova.getSubperiodo() != null ? new BigDecimal(entidadeNova.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(26, entidadeNova.getNum_func() != null ? new BigDecimal(entidadeNova.getNum_func().longValue()) : null);
			stmt.setString(27, entidadeNova.getSubdisciplina());
			stmt.setString(28, entidadeNova.getFl_field_01());
			stmt.setString(29, entidadeNova.getFl_field_02());
			stmt.setString(30, entidadeNova.getFl_field_03());
			stmt.setString(31, entidadeNova.getFl_field_04());
			stmt.setString(32, entidadeNova.getFl_field_05());
			stmt.setString(33, entidadeNova.getFl_field_06());
			stmt.setString(34, entidadeNova.getFl_field_07());
			stmt.setString(35, entidadeNova.getFl_field_08());
			stmt.setString(36, entidadeNova.getFl_field_09());
			stmt.setString(37, entidadeNova.getFl_field_10());
			
            
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
			
        	if (e.getErrorCode() > 50000)
    		{
        		throw new TechneApplicationException(e.getMessage());
    		}

        	throw new TechneApplicationException(e.getMessage());
        }
        return erro;
	}
	
	/**
	 * Sends the row being deleted to a_APrD_LY_FREQ_DISCIPLINA with all nineteen parameters as
	 * INOUT, then copies positions 2 to 19 back into the entity in the same way executePrI does.
	 */
	@Override
	protected String executePrD(Ly_freq_disciplina entidade) {
		if (!existeEP("a_APrD_LY_FREQ_DISCIPLINA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_FREQ_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            
        	
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getFreq_disciplina());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, entidade.getOrdem()    != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(6, entidade.getOn_line());
			stmt.setBigDecimal(7, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(9, entidade.getSubdisciplina());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
            
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
            
            stmt.execute();
            erro = stmt.getString(1);
            
           
			entidade.setDisciplina(stmt.getString(2));
			entidade.setFreq_disciplina(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			// A NULL at position 5 becomes 0 here as well, while SUBPERIODO and NUM_FUNC keep null
			// through the getObject test.
			entidade.setOrdem        (stmt.getShort(5));
			entidade.setOn_line(stmt.getString(6));
			entidade.setSubperiodo    (stmt.getObject(7) == null ? null : stmt.getByte(7));
			entidade.setNum_func    (stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setSubdisciplina(stmt.getString(9));
			entidade.setFl_field_01(stmt.getString(10));
			entidade.setFl_field_02(stmt.getString(11));
			entidade.setFl_field_03(stmt.getString(12));
			entidade.setFl_field_04(stmt.getString(13));
			entidade.setFl_field_05(stmt.getString(14));
			entidade.setFl_field_06(stmt.getString(15));
			entidade.setFl_field_07(stmt.getString(16));
			entidade.setFl_field_08(stmt.getString(17));
			entidade.setFl_field_09(stmt.getString(18));
			entidade.setFl_field_10(stmt.getString(19));
			
        } catch (SQLException e) {
			
        	if (e.getErrorCode() > 50000)
    		{
        		throw new TechneApplicationException(e.getMessage());
    		}

        	throw new TechneApplicationException(e.getMessage());
        }
        return erro;
	}
	
	/**
	 * Sends the deleted row's values to a_APoD_LY_FREQ_DISCIPLINA with only parameter 1 as output.
	 * The entity is left as it was, and the result is the procedure's error text, or null when
	 * existeEP does not report the procedure.
	 */
	@Override
	protected String executePoD(Ly_freq_disciplina entidade) {
		if (!existeEP("a_APoD_LY_FREQ_DISCIPLINA"))
			return null;
		
		Connection conn = getRepositorio().getConnection();
		
		String erro = "";
        try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_FREQ_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            
            
        	
			stmt.setString(1, null);
			stmt.setString(2, entidade.getDisciplina());
			stmt.setString(3, entidade.getFreq_disciplina());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, entidade.getOrdem()    != null ? new BigDecimal(entidade.getOrdem().shortValue()) : null);
			stmt.setString(6, entidade.getOn_line());
			stmt.setBigDecimal(7, entidade.getSubperiodo() != null ? new BigDecimal(entidade.getSubperiodo().byteValue()) : null);
			stmt.setBigDecimal(8, entidade.getNum_func() != null ? new BigDecimal(entidade.getNum_func().longValue()) : null);
			stmt.setString(9, entidade.getSubdisciplina());
			stmt.setString(10, entidade.getFl_field_01());
			stmt.setString(11, entidade.getFl_field_02());
			stmt.setString(12, entidade.getFl_field_03());
			stmt.setString(13, entidade.getFl_field_04());
			stmt.setString(14, entidade.getFl_field_05());
			stmt.setString(15, entidade.getFl_field_06());
			stmt.setString(16, entidade.getFl_field_07());
			stmt.setString(17, entidade.getFl_field_08());
			stmt.setString(18, entidade.getFl_field_09());
			stmt.setString(19, entidade.getFl_field_10());
			
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            
            stmt.execute();
            erro = stmt.getString(1);
            
        } catch (SQLException e) {
			
        	// Error handling matches the other execute methods: the driver message is wrapped in
        	// TechneApplicationException and the statement is still closed by try-with-resources.
        	if (e.getErrorCode() > 50000)
    		{
        		throw new TechneApplicationException(e.getMessage());
    		}

        	throw new TechneApplicationException(e.getMessage());
        }
        return erro;
	}
										
}
