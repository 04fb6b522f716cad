/*
 * Handles the LY_GRADE_FREQ table for Ly_grade_freq entities by filling in the ServicoDAO hooks:
 * it describes the twelve table columns, turns message keys into text, validates entities and
 * wraps optional database procedures. validarCampos runs the required-field and length checks on
 * the new entity, the old one or both, depending on the operation. validarPrimaryKey and
 * validarForeignKey ask the repository whether the key exists and whether the referenced
 * LY_DOCENTE and LY_GRADE_SERIE rows exist. Every failed check throws LyceumException with text
 * from getErrorMessage. Each of the six execute methods calls its procedure only when existeEP
 * finds it. Each call passes an error-text slot at position 1, followed by the column values in
 * the order that getDefinicaoColunas lists them.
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
import techne.lyceum.nucleo.tabela.Ly_grade_freq;

/**
 * Declared abstract, so it is used only through a subclass; every member here is bound to
 * Ly_grade_freq, the type argument given to ServicoDAO.
 */
public abstract class ServicoGradeFreqDAOBase extends ServicoDAO<Ly_grade_freq> {

	/**
	 * This is the table name as stored in the database. The procedure names in the execute methods
	 * repeat it as a literal suffix and do not read it from here.
	 */
	public String getTabela() {
		return "LY_GRADE_FREQ";
	}
	
	public List<DataMap> getDefinicaoColunas() {
		// A new list is built on every call, so a caller that changes it does not affect later
		// calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna,
		// and the entries follow the same order as procedure parameters 2 to 13 in the execute
		// methods.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		 	//inicio da definicao da coluna grade_id
			DataMap grade_id = new DataMap();
			grade_id.put("nomeColuna", "GRADE_ID");
			grade_id.put("tipoColuna", "T_NUMERO_GRANDE");
			// These sizes match the limits in validarTamanhoCampos: 15 for GRADE_ID, 4 for FREQ,
			// 100 for DESCRICAO, and so on. If one side is changed, the other must be changed with
			// it, or metadata and validation will disagree.
			grade_id.put("tamanhoColuna", 15);
			listaColunas.add(grade_id);
			//fim da definicao da coluna grade_id
	
		 	//inicio da definicao da coluna freq
			DataMap freq = new DataMap();
			freq.put("nomeColuna", "FREQ");
			freq.put("tipoColuna", "T_FALTA");
			freq.put("tamanhoColuna", 4);
			listaColunas.add(freq);
			//fim da definicao da coluna freq
	
		 	//inicio da definicao da coluna descricao
			DataMap descricao = new DataMap();
			descricao.put("nomeColuna", "DESCRICAO");
			descricao.put("tipoColuna", "T_ALFALARGE");
			descricao.put("tamanhoColuna", 100);
			listaColunas.add(descricao);
			//fim da definicao da coluna descricao
	
		 	//inicio da definicao da coluna ordem
			DataMap ordem = new DataMap();
			ordem.put("nomeColuna", "ORDEM");
			ordem.put("tipoColuna", "T_NUMERO_PEQUENO");
			ordem.put("tamanhoColuna", 3);
			listaColunas.add(ordem);
			//fim da definicao da coluna ordem
	
		 	//inicio da definicao da coluna dtini
			DataMap dtini = new DataMap();
			dtini.put("nomeColuna", "DTINI");
			dtini.put("tipoColuna", "T_DATA");
			// The three date columns carry a size here, but validarTamanhoCampos has no check for
			// any of them.
			dtini.put("tamanhoColuna", 23);
			listaColunas.add(dtini);
			//fim da definicao da coluna dtini
	
		 	//inicio da definicao da coluna dtfim
			DataMap dtfim = new DataMap();
			dtfim.put("nomeColuna", "DTFIM");
			dtfim.put("tipoColuna", "T_DATA");
			dtfim.put("tamanhoColuna", 23);
			listaColunas.add(dtfim);
			//fim da definicao da coluna dtfim
	
		 	//inicio da definicao da coluna aulas_dadas
			DataMap aulas_dadas = new DataMap();
			aulas_dadas.put("nomeColuna", "AULAS_DADAS");
			aulas_dadas.put("tipoColuna", "T_NUMERO_PEQUENO");
			aulas_dadas.put("tamanhoColuna", 3);
			listaColunas.add(aulas_dadas);
			//fim da definicao da coluna aulas_dadas
	
		 	//inicio da definicao da coluna on_line
			DataMap on_line = new DataMap();
			on_line.put("nomeColuna", "ON_LINE");
			on_line.put("tipoColuna", "T_SIMNAO");
			// The size of 1 matches the one-character limit in validarTamanhoCampos and the CHAR
			// out type registered for procedure parameters 9 and 21.
			on_line.put("tamanhoColuna", 1);
			listaColunas.add(on_line);
			//fim da definicao da coluna on_line
	
		 	//inicio da definicao da coluna subperiodo
			DataMap subperiodo = new DataMap();
			subperiodo.put("nomeColuna", "SUBPERIODO");
			subperiodo.put("tipoColuna", "T_SEMESTRE2");
			subperiodo.put("tamanhoColuna", 2);
			listaColunas.add(subperiodo);
			//fim da definicao da coluna subperiodo
	
		 	//inicio da definicao da coluna num_func
			DataMap num_func = new DataMap();
			num_func.put("nomeColuna", "NUM_FUNC");
			num_func.put("tipoColuna", "T_NUMFUNC");
			num_func.put("tamanhoColuna", 15);
			listaColunas.add(num_func);
			//fim da definicao da coluna num_func
	
		 	//inicio da definicao da coluna data_divulgacao_aol
			DataMap data_divulgacao_aol = new DataMap();
			data_divulgacao_aol.put("nomeColuna", "DATA_DIVULGACAO_AOL");
			data_divulgacao_aol.put("tipoColuna", "T_DATA");
			data_divulgacao_aol.put("tamanhoColuna", 23);
			listaColunas.add(data_divulgacao_aol);
			//fim da definicao da coluna data_divulgacao_aol
	
		 	//inicio da definicao da coluna subdisciplina
			DataMap subdisciplina = new DataMap();
			subdisciplina.put("nomeColuna", "SUBDISCIPLINA");
			subdisciplina.put("tipoColuna", "T_CODIGO");
			subdisciplina.put("tamanhoColuna", 20);
			listaColunas.add(subdisciplina);
			//fim da definicao da coluna subdisciplina
		return listaColunas;
	}

	/**
	 * Obtem mensagem de erro.
	 * 
	 * @param chave
	 */
	public String getErrorMessage(String chave) {
	
		// Each branch looks the key up in MensagemLyceum. If the lookup returns the key itself,
		// the built-in Portuguese text is returned instead; any other result is returned as it is,
		// which costs a second get call. A key that matches no branch comes back unchanged from
		// the final else. A null key throws NullPointerException at the first equals.
		if(chave.equals("lyceum.ly_grade_freq.cadastro.campo.grade_id.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Campo grade_id não informado.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.grade_id.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo grade_id não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.campo.freq.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Campo freq não informado.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.freq.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo freq não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo descricao não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.ordem.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo ordem não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.aulas_dadas.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo aulas_dadas não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.campo.on_line.nao.informado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Campo on_line não informado.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.on_line.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo on_line não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.subperiodo.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo subperiodo não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.num_func.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo num_func não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.tamanho.campo.subdisciplina.nao.permitido")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Tamanho do campo subdisciplina não permitido.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.gradefreq.nao.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "GradeFreq não cadastrado.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.gradefreq.ja.cadastrado")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "GradeFreq já cadastrado.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.gradefreq")) {
			// This key and the next three never appear literally in a throw. The foreign-key
			// checks build them from operacao.toString().toLowerCase(), so they match only when
			// that text is insercao or alteracao. Any other text produces a key that falls through
			// to the final else and is returned raw.
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Inserção não permitida: não existe Docente associado a GradeFreq.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.gradefreq")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Alteração não permitida: não existe Docente associado a GradeFreq.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.insercao.nao.permitida.nao.existe.gradeserie.associado.a.gradefreq")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Inserção não permitida: não existe GradeSerie associado a GradeFreq.";
		} else
	
		if(chave.equals("lyceum.ly_grade_freq.cadastro.alteracao.nao.permitida.nao.existe.gradeserie.associado.a.gradefreq")) {
			if (!(chave.equals(MensagemLyceum.get(chave)))) 
				return MensagemLyceum.get(chave); 
			else 
				return "Alteração não permitida: não existe GradeSerie associado a GradeFreq.";
		} else
			return chave;
	}

	/**
	* Valida campos NULL.
	* 
	* @param entidade 
	*/
	protected void validarNull(Ly_grade_freq entidade, boolean validaIdentity) {
		// Only grade_id, freq and on_line are required, and they are checked in that order. The
		// first missing one throws, so a later missing field is not reported in the same call.
		// Validacoes.ehNullOuVazio decides whether a value counts as missing.
		if(Validacoes.ehNullOuVazio(entidade.getGrade_id())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.campo.grade_id.nao.informado"));
		} 
	
		if(Validacoes.ehNullOuVazio(entidade.getFreq())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.campo.freq.nao.informado"));
		} 
	
		if(Validacoes.ehNullOuVazio(entidade.getOn_line())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.campo.on_line.nao.informado"));
		} 
	
	}

	/**
	* Valida tamanho dos campos.
	* 
	* @param entidade 
	*/
	protected void validarTamanhoCampos(Ly_grade_freq entidade) {
		// Numeric fields are measured by the length of their decimal text, so a minus sign counts.
		// A null value is skipped here; required fields are caught by validarNull instead.
		if(entidade.getGrade_id() != null && entidade.getGrade_id().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.grade_id.nao.permitido"));
		} 
	
		// Text fields are measured in Java chars, so a FREQ of five characters fails the limit of
		// 4, whatever the characters are.
		if(entidade.getFreq() != null && entidade.getFreq().length() > 4) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.freq.nao.permitido"));
		} 
	
		// DESCRICAO is optional because validarNull does not check it. Only its length is limited,
		// to 100.
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.descricao.nao.permitido"));
		} 
	
		// Worked example for ORDEM: 999 and -99 both have text length 3 and pass, while 1000 and
		// -100 have length 4 and fail.
		if(entidade.getOrdem() != null && entidade.getOrdem().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.ordem.nao.permitido"));
		} 
	
		if(entidade.getAulas_dadas() != null && entidade.getAulas_dadas().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.aulas_dadas.nao.permitido"));
		} 
	
		if(entidade.getOn_line() != null && entidade.getOn_line().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.on_line.nao.permitido"));
		} 
	
		// SUBPERIODO allows two characters of text. So 10 passes and 100 fails, and -1 has length
		// 2 and also passes.
		if(entidade.getSubperiodo() != null && entidade.getSubperiodo().toString().length() > 2) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.subperiodo.nao.permitido"));
		} 
	
		if(entidade.getNum_func() != null && entidade.getNum_func().toString().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.num_func.nao.permitido"));
		} 
	
		if(entidade.getSubdisciplina() != null && entidade.getSubdisciplina().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.tamanho.campo.subdisciplina.nao.permitido"));
		} 
	
	}

	/**
	 * Valida campos.
	 * 
	 * @param entidadeVelha 
	 * @param entidadeNova 
	 * @param operacao 		determina se o método está sendo chamado no momento da 
	 * 						inserção da Entidade no banco ou se está sendo chamado no momento da
	 * 						alteração.
	 */
	@Override
	protected void validarCampos(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova, OperacaoDAO operacao) {
		// INSERCAO validates only the new entity and REMOCAO only the old one. ALTERACAO validates
		// the new entity first, so a bad new value is reported before a bad old one. Any other
		// operation passes with no checks. The chosen entity must be non-null, or the first getter
		// in validarNull throws NullPointerException.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// Deletion also runs the required-field and length checks on the stored row. For
			// example, an old entity with a null FREQ cannot be removed through this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Valida campos de Primary Key.
	 * 
	 * @param entidadeVelha 
	 * @param entidadeNova 
	 * @param operacao 		determina se o método está sendo chamado no momento da 
	 * 						inserção da Entidade no banco ou se está sendo chamado no momento da
	 * 						alteração.
	 */
	@Override
	protected void validarPrimaryKey(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova, OperacaoDAO operacao) {
	
		// REMOCAO needs a non-null PK that exists in the repository. ALTERACAO accepts a null PK
		// and otherwise needs it to exist. INSERCAO rejects only a non-null PK that already
		// exists, so an entity whose getPK() returns null is not checked for duplicates here.
		if (operacao == OperacaoDAO.REMOCAO) {
			if(!(entidadeVelha.getPK() != null && getRepositorio().existePK(entidadeVelha.getPK(), Ly_grade_freq.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.gradefreq.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Worked example: an update whose PK is null skips the lookup and passes. An update
			// whose PK is not found throws the same nao.cadastrado message used for removal.
			if(!(entidadeNova.getPK() == null || getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_freq.class))) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.gradefreq.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grade_freq.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grade_freq.cadastro.gradefreq.ja.cadastrado"));
			}
		}
	
	}

	/**
	 * Método para validar a integridade referencial dos Docentes com o Gradefreq
	 * 
	 * @param entidadeVelha 
	 * @param entidadeNova 
	 */
	protected void validarForeignKeyFkLyGradeFreqLyDocen(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova, OperacaoDAO operacao) {
		
		// Only insertion and update are checked, so removal never reaches the query. A null
		// NUM_FUNC is accepted without a lookup. On update, an unchanged value is also accepted,
		// so the query runs only when the reference is new or changed.
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			if(entidadeNova.getNum_func() == null) return;
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				// On ALTERACAO, entidadeVelha must be non-null. If its NUM_FUNC is null, equals
				// returns false and the lookup runs.
				if (entidadeNova.getNum_func().equals(entidadeVelha.getNum_func())) return;
			}
			
			// The value goes into params under the name num_func, which matches the :num_func
			// placeholder. The boolean returned by existeRegistroSql decides whether to throw.
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :num_func ";
			Map<String, Object> params = new HashMap<String, Object>();
		
			params.put("num_func", entidadeNova.getNum_func());
			if (!((getRepositorio().existeRegistroSql(query.toString(),params)))) {
				// The message key is assembled from the operation. For example, if operacao prints
				// as ALTERACAO, the key becomes
				// lyceum.ly_grade_freq.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.gradefreq,
				// which getErrorMessage resolves.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grade_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.gradefreq").toString()));
			}
		}
		
	}
	
	/**
	 * Método para validar a integridade referencial do GradeSerie com o Gradefreq
	 * 
	 * @param entidadeVelha 
	 * @param entidadeNova 
	 */
	protected void validarForeignKeyFkLyGradeFreLyGrade(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova, OperacaoDAO operacao) {
		
		if ((operacao == OperacaoDAO.INSERCAO) || (operacao == OperacaoDAO.ALTERACAO)) {
			// Same rules as the docente check, applied to GRADE_ID. The check is skipped when
			// GRADE_ID is null, or unchanged on update; otherwise a LY_GRADE_SERIE row with that
			// GRADE_ID must exist.
			if(entidadeNova.getGrade_id() == null) return;
			
			if (operacao == OperacaoDAO.ALTERACAO) {
				if (entidadeNova.getGrade_id().equals(entidadeVelha.getGrade_id())) return;
			}
			
			String query = " SELECT DISTINCT 1 FROM LY_GRADE_SERIE WHERE  LY_GRADE_SERIE.GRADE_ID = :grade_id ";
			Map<String, Object> params = new HashMap<String, Object>();
		
			params.put("grade_id", entidadeNova.getGrade_id());
			// For an insertion, the key built here ends in
			// insercao.nao.permitida.nao.existe.gradeserie.associado.a.gradefreq, provided
			// operacao prints as INSERCAO.
			if (!((getRepositorio().existeRegistroSql(query.toString(),params)))) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_grade_freq.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.gradeserie.associado.a.gradefreq").toString()));
			}
		}
		
	}
	
	/**
	 * Valida campos de chaves estrangeiras.
	 * 
	 * @param entidadeVelha 
	 * @param entidadeNova 
	 * @param operacao 		determina se o método está sendo chamado no momento da 
	 * 						inserção da Entidade no banco ou se está sendo chamado no momento da
	 * 						alteração.
	 */
	@Override
	protected void validarForeignKey(Ly_grade_freq entidadeVelha, Ly_grade_freq entidadeNova, OperacaoDAO operacao) {
		// The docente reference is checked before the grade serie reference. When both are
		// invalid, only the docente message is thrown.
		validarForeignKeyFkLyGradeFreqLyDocen(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyGradeFreLyGrade(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ly_grade_freq entidade) {
		// Null here means the procedure was not called and the database was not touched. After a
		// call, the return is whatever the procedure put in parameter 1, and that may also be
		// null.
		if (!existeEP("a_APrI_LY_GRADE_FREQ")) return null;
			
		// The connection comes from the repository and is not closed here. Only the statement is
		// closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are thirteen placeholders: position 1 carries the error text back, and positions 2
		// to 13 carry the twelve columns in table order.
		try (CallableStatement stmt = conn
				.prepareCall("{call a_APrI_LY_GRADE_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
			/* campos para execução da procedure */
			stmt.setString(1, null);
			// A null numeric field is bound as SQL NULL. A non-null one is converted to BigDecimal
			// for the NUMERIC parameter.
			stmt.setBigDecimal(2, (entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getFreq());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			// Dates are passed as java.sql.Timestamp built from the same epoch milliseconds. A null
			// date stays SQL NULL.
			stmt.setTimestamp(6, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(8, (entidade.getAulas_dadas() != null) ? new BigDecimal(entidade.getAulas_dadas()) : null);
			stmt.setString(9, entidade.getOn_line());
			stmt.setBigDecimal(10, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setTimestamp(12, (entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(13, entidade.getSubdisciplina());
			
	
			// Every position is registered as an out parameter, so the procedure can return a
			// changed value for any column as well as the error text.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.VARCHAR);
				
			stmt.execute();
	
			// The entity is then overwritten field by field with the returned values. The caller's
			// object therefore reflects whatever the procedure set.
			erro = stmt.getString(1);
			// getLong returns 0 for SQL NULL, so a NULL GRADE_ID from the procedure arrives as 0
			// rather than null.
			entidade.setGrade_id(stmt.getLong(2));
			entidade.setFreq(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			// Checking getObject first keeps SQL NULL as Java null for ORDEM. A bare getShort
			// would turn it into 0, as happens to GRADE_ID above.
			entidade.setOrdem(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setDtini(stmt.getTimestamp(6));
			entidade.setDtfim(stmt.getTimestamp(7));
			entidade.setAulas_dadas(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setOn_line(stmt.getString(9));
			// SUBPERIODO is read back as a byte, the same narrow type that the two-character limit
			// in validarTamanhoCampos fits.
			entidade.setSubperiodo(stmt.getObject(10) == null ? null : stmt.getByte(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setData_divulgacao_aol(stmt.getTimestamp(12));
			entidade.setSubdisciplina(stmt.getString(13));
			return erro;
		} catch (SQLException e) {
			// With either error code, the SQLException is rethrown as TechneApplicationException
			// carrying only its message text. The same wrapping appears in every execute method
			// below.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePoI(Ly_grade_freq entidade) {
		// The call has the same shape as executePrI, but only parameter 1 is registered as out.
		// The entity is therefore not updated, and only the error text comes back.
		if (!existeEP("a_APoI_LY_GRADE_FREQ")) return null;
	
		Connection conn =  getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRADE_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
			/* campos para execução da procedure */
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getFreq());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setTimestamp(6, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(8, (entidade.getAulas_dadas() != null) ? new BigDecimal(entidade.getAulas_dadas()) : null);
			stmt.setString(9, entidade.getOn_line());
			stmt.setBigDecimal(10, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setTimestamp(12, (entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(13, entidade.getSubdisciplina());
			
	
			stmt.registerOutParameter(1, Types.VARCHAR);
				
			stmt.execute();
	
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePrU(Ly_grade_freq entidadeNova, Ly_grade_freq entidadeVelha) {
		// Parameters 2 to 13 send the old row and 14 to 25 the new one, both in column order. The
		// method itself takes the new entity first, so keep the two orders apart when editing.
		if (!existeEP("a_APrU_LY_GRADE_FREQ")) return null;
				
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	
		// There are twenty-five placeholders: the error text at 1, then two blocks of twelve
		// column values.
		try (CallableStatement stmt = conn
			.prepareCall("{call a_APrU_LY_GRADE_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			/* campos para execução da procedure */
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidadeVelha.getGrade_id() != null) ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setString(3, entidadeVelha.getFreq());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setBigDecimal(5, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setTimestamp(6, (entidadeVelha.getDtini() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(7, (entidadeVelha.getDtfim() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setBigDecimal(8, (entidadeVelha.getAulas_dadas() != null) ? new BigDecimal(entidadeVelha.getAulas_dadas()) : null);
			stmt.setString(9, entidadeVelha.getOn_line());
			stmt.setBigDecimal(10, (entidadeVelha.getSubperiodo() != null) ? new BigDecimal(entidadeVelha.getSubperiodo()) : null);
			stmt.setBigDecimal(11, (entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setTimestamp(12, (entidadeVelha.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(13, entidadeVelha.getSubdisciplina());
			
			stmt.setBigDecimal(14, (entidadeNova.getGrade_id() != null) ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.setString(15, entidadeNova.getFreq());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setBigDecimal(17, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setTimestamp(18, (entidadeNova.getDtini() != null) ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(19, (entidadeNova.getDtfim() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setBigDecimal(20, (entidadeNova.getAulas_dadas() != null) ? new BigDecimal(entidadeNova.getAulas_dadas()) : null);
			stmt.setString(21, entidadeNova.getOn_line());
			stmt.setBigDecimal(22, (entidadeNova.getSubperiodo() != null) ? new BigDecimal(entidadeNova.getSubperiodo()) : null);
			stmt.setBigDecimal(23, (entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setTimestamp(24, (entidadeNova.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()) : null);
			
			stmt.setString(25, entidadeNova.getSubdisciplina());
			
			
				
			// Only the error slot and the new-row block are registered as out. The old-row block
			// at positions 2 to 13 is input only, so entidadeVelha is never changed here.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.NUMERIC);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.NUMERIC);
			stmt.registerOutParameter(18, Types.TIMESTAMP);
			stmt.registerOutParameter(19, Types.TIMESTAMP);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.CHAR);
			stmt.registerOutParameter(22, Types.NUMERIC);
			stmt.registerOutParameter(23, Types.NUMERIC);
			stmt.registerOutParameter(24, Types.TIMESTAMP);
			stmt.registerOutParameter(25, Types.VARCHAR);
			
			
			stmt.execute();		
			
			erro = stmt.getString(1);
			// GRADE_ID is read through getLong, so a NULL at position 14 sets the new entity's
			// GRADE_ID to 0 instead of null.
			entidadeNova.setGrade_id(stmt.getLong(14));
			entidadeNova.setFreq(stmt.getString(15));
			entidadeNova.setDescricao(stmt.getString(16));
			entidadeNova.setOrdem(stmt.getObject(17) == null ? null : stmt.getShort(17));
			entidadeNova.setDtini(stmt.getTimestamp(18));
			entidadeNova.setDtfim(stmt.getTimestamp(19));
			entidadeNova.setAulas_dadas(stmt.getObject(20) == null ? null : stmt.getShort(20));
			entidadeNova.setOn_line(stmt.getString(21));
			entidadeNova.setSubperiodo(stmt.getObject(22) == null ? null : stmt.getByte(22));
			entidadeNova.setNum_func(stmt.getObject(23) == null ? null : stmt.getLong(23));
			entidadeNova.setData_divulgacao_aol(stmt.getTimestamp(24));
			entidadeNova.setSubdisciplina(stmt.getString(25));
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}		
	}

	@Override
	protected String executePoU(Ly_grade_freq entidadeNova, Ly_grade_freq entidadeVelha) {
		// Binds the same twenty-five values as executePrU but reads back only the error text. Both
		// entities are left untouched.
		if (!existeEP("a_APoU_LY_GRADE_FREQ")) return null;
				
		Connection conn = getRepositorio().getConnection();
		String erro = "";
	
		try (CallableStatement stmt = conn
			.prepareCall("{call a_APoU_LY_GRADE_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
		
			/* campos para execução da procedure */
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidadeVelha.getGrade_id() != null) ? new BigDecimal(entidadeVelha.getGrade_id()) : null);
			stmt.setString(3, entidadeVelha.getFreq());
			stmt.setString(4, entidadeVelha.getDescricao());
			stmt.setBigDecimal(5, (entidadeVelha.getOrdem() != null) ? new BigDecimal(entidadeVelha.getOrdem()) : null);
			stmt.setTimestamp(6, (entidadeVelha.getDtini() != null) ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(7, (entidadeVelha.getDtfim() != null) ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setBigDecimal(8, (entidadeVelha.getAulas_dadas() != null) ? new BigDecimal(entidadeVelha.getAulas_dadas()) : null);
			stmt.setString(9, entidadeVelha.getOn_line());
			stmt.setBigDecimal(10, (entidadeVelha.getSubperiodo() != null) ? new BigDecimal(entidadeVelha.getSubperiodo()) : null);
			stmt.setBigDecimal(11, (entidadeVelha.getNum_func() != null) ? new BigDecimal(entidadeVelha.getNum_func()) : null);
			stmt.setTimestamp(12, (entidadeVelha.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeVelha.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(13, entidadeVelha.getSubdisciplina());
			
			stmt.setBigDecimal(14, (entidadeNova.getGrade_id() != null) ? new BigDecimal(entidadeNova.getGrade_id()) : null);
			stmt.setString(15, entidadeNova.getFreq());
			stmt.setString(16, entidadeNova.getDescricao());
			stmt.setBigDecimal(17, (entidadeNova.getOrdem() != null) ? new BigDecimal(entidadeNova.getOrdem()) : null);
			stmt.setTimestamp(18, (entidadeNova.getDtini() != null) ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(19, (entidadeNova.getDtfim() != null) ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setBigDecimal(20, (entidadeNova.getAulas_dadas() != null) ? new BigDecimal(entidadeNova.getAulas_dadas()) : null);
			stmt.setString(21, entidadeNova.getOn_line());
			stmt.setBigDecimal(22, (entidadeNova.getSubperiodo() != null) ? new BigDecimal(entidadeNova.getSubperiodo()) : null);
			stmt.setBigDecimal(23, (entidadeNova.getNum_func() != null) ? new BigDecimal(entidadeNova.getNum_func()) : null);
			stmt.setTimestamp(24, (entidadeNova.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidadeNova.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(25, entidadeNova.getSubdisciplina());
			
				
			stmt.registerOutParameter(1, Types.VARCHAR);
				
			stmt.execute();		
			
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}		
	}
	
	@Override
	protected String executePrD(Ly_grade_freq entidade) {
		// Uses the same thirteen-parameter layout as executePrI, including reading every column
		// back into the entity. It receives a single entity, not separate old and new rows.
		if (!existeEP("a_APrD_LY_GRADE_FREQ")) return null;
	
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
				.prepareCall("{call a_APrD_LY_GRADE_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
			/* campos para execução da procedure */
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getFreq());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setTimestamp(6, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(8, (entidade.getAulas_dadas() != null) ? new BigDecimal(entidade.getAulas_dadas()) : null);
			stmt.setString(9, entidade.getOn_line());
			stmt.setBigDecimal(10, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setTimestamp(12, (entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(13, entidade.getSubdisciplina());
			
	
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.CHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.NUMERIC);
			stmt.registerOutParameter(12, Types.TIMESTAMP);
			stmt.registerOutParameter(13, Types.VARCHAR);
				
			stmt.execute();
	
			erro = stmt.getString(1);
			// As in executePrI, a NULL GRADE_ID returned at position 2 becomes 0 through getLong.
			entidade.setGrade_id(stmt.getLong(2));
			entidade.setFreq(stmt.getString(3));
			entidade.setDescricao(stmt.getString(4));
			entidade.setOrdem(stmt.getObject(5) == null ? null : stmt.getShort(5));
			entidade.setDtini(stmt.getTimestamp(6));
			entidade.setDtfim(stmt.getTimestamp(7));
			entidade.setAulas_dadas(stmt.getObject(8) == null ? null : stmt.getShort(8));
			entidade.setOn_line(stmt.getString(9));
			entidade.setSubperiodo(stmt.getObject(10) == null ? null : stmt.getByte(10));
			entidade.setNum_func(stmt.getObject(11) == null ? null : stmt.getLong(11));
			entidade.setData_divulgacao_aol(stmt.getTimestamp(12));
			entidade.setSubdisciplina(stmt.getString(13));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
	
	@Override
	protected String executePoD(Ly_grade_freq entidade) {
		// Binds the same thirteen values as executePrD but reads back only the error text, so the
		// entity is not changed.
		if (!existeEP("a_APoD_LY_GRADE_FREQ")) return null;
	
		Connection conn =  getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRADE_FREQ(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
	
			/* campos para execução da procedure */
			stmt.setString(1, null);
			stmt.setBigDecimal(2, (entidade.getGrade_id() != null) ? new BigDecimal(entidade.getGrade_id()) : null);
			stmt.setString(3, entidade.getFreq());
			stmt.setString(4, entidade.getDescricao());
			stmt.setBigDecimal(5, (entidade.getOrdem() != null) ? new BigDecimal(entidade.getOrdem()) : null);
			stmt.setTimestamp(6, (entidade.getDtini() != null) ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(7, (entidade.getDtfim() != null) ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setBigDecimal(8, (entidade.getAulas_dadas() != null) ? new BigDecimal(entidade.getAulas_dadas()) : null);
			stmt.setString(9, entidade.getOn_line());
			stmt.setBigDecimal(10, (entidade.getSubperiodo() != null) ? new BigDecimal(entidade.getSubperiodo()) : null);
			stmt.setBigDecimal(11, (entidade.getNum_func() != null) ? new BigDecimal(entidade.getNum_func()) : null);
			stmt.setTimestamp(12, (entidade.getData_divulgacao_aol() != null) ? new java.sql.Timestamp(entidade.getData_divulgacao_aol().getTime()) : null);
			stmt.setString(13, entidade.getSubdisciplina());
			
	
			stmt.registerOutParameter(1, Types.VARCHAR);
				
			stmt.execute();
	
			// Returns the procedure's error text, which is null when the procedure leaves
			// parameter 1 NULL.
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
