/*
 * Defines the data-access rules for the LY_ESTAGIO_DOCS table: its column metadata, error-message
 * lookup, field validation, key and reference checks, and calls to optional stored procedures
 * around insert, update and delete. Each overridden hook receives an OperacaoDAO value and the old
 * entity, the new entity or both, and branches on the operation. Every validation failure is
 * thrown as a LyceumException whose text comes from getErrorMessage. Each procedure hook first
 * asks existeEP whether its procedure exists and returns null if it does not. Otherwise it binds
 * every column, executes the procedure and returns its first parameter as error text. The "Pr"
 * hooks also copy values the procedure writes back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_estagio_docs;

/**
 * Classe base para o serviço de acesso aos dados para manipulações em objetos da entidade EstagioDocs.
 */
public abstract class ServicoEstagioDocsDAOBase extends ServicoDAO<Ly_estagio_docs> {
	/**
	 * Obtém o nome da tabela relacionada com a entidade.
	 * @return o nome da tabela.
	 */
	public String getTabela() {
		// The same table name is also hard-coded in the SQL of
		// validarUniqueKeyEstagioDocsMatriculaFk and in every procedure name below, so renaming
		// the table means changing all of them together.
		return "LY_ESTAGIO_DOCS";
	}

	/**
	 * Obtém a definição das colunas da tabela relacionada com a entidade.
	 * @return a definição das colunas da tabela.
	 */
	public List<DataMap> getDefinicaoColunas() {
		// Each entry is a DataMap with the column name, its domain type and its size. The sizes of
		// the text and numeric columns are the same limits that validarTamanhoCampos enforces: 20
		// for the code columns, 4 for ANO, 2 for SEMESTRE, 10 for CHAVE and 100 for DESCRICAO.
		List<DataMap> listaColunas = new ArrayList<>();
		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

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

		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		// ANO is checked by the length of its decimal text, so 2024 passes, while 12345 has five
		// characters and is rejected.
		listaColunas.add(ano);

		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		// SEMESTRE is held as a Byte, so any value of 100 or more has three characters and fails
		// the two-character limit.
		listaColunas.add(semestre);

		DataMap estagio_trab = new DataMap();
		estagio_trab.put("nomeColuna", "ESTAGIO_TRAB");
		estagio_trab.put("tipoColuna", "T_CODIGO");
		estagio_trab.put("tamanhoColuna", 20);
		listaColunas.add(estagio_trab);

		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		// CHAVE is a Long limited to ten characters: 9999999999 passes and 10000000000 is
		// rejected. It is only required when validarNull is called with validaIdentity set.
		listaColunas.add(chave);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		// DESCRICAO is the only column here without a "not informed" check, so it may be null.
		// Only its length is validated.
		listaColunas.add(descricao);

		DataMap prev_entrega = new DataMap();
		prev_entrega.put("nomeColuna", "PREV_ENTREGA");
		prev_entrega.put("tipoColuna", "T_DATA");
		prev_entrega.put("tamanhoColuna", 23);
		// Neither date column is validated anywhere in this class. Their size of 23 is metadata
		// only.
		listaColunas.add(prev_entrega);

		DataMap entrega = new DataMap();
		entrega.put("nomeColuna", "ENTREGA");
		entrega.put("tipoColuna", "T_DATA");
		entrega.put("tamanhoColuna", 23);
		listaColunas.add(entrega);


		return listaColunas;
	}

	/**
	 * Obtém a mensagem de erro a partir da chave passada.
	 * Caso a chave não exista, retorna a chave.
	 * 
	 * @param chave
	 *            a chave de mensagem.
	 * @return texto da mensagem.
	 */
	public String getErrorMessage(String chave) {
		// For each known key, a text from MensagemLyceum takes priority. A result equal to the key
		// itself is treated as "no catalog entry", and the built-in Portuguese text is used
		// instead. Example: if the catalog has no entry for the "campo.aluno.nao.informado" key,
		// the result is "Campo aluno não informado.".
		if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.disciplina.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo disciplina não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.disciplina.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo disciplina não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.turma.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo turma não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.turma.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo turma não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.semestre.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo semestre não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.semestre.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo semestre não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.estagio_trab.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo estagio_trab não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.estagio_trab.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo estagio_trab não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.campo.chave.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Campo chave não informado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.chave.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo chave não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Tamanho do campo descricao não permitido.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.estagiodocs.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "EstagioDocs não cadastrado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.estagiodocs.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "EstagioDocs já cadastrado.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.estagiodocs.estagiodocsmatriculafk.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			// The column list in this text follows the same order as the WHERE clause of the
			// uniqueness query.
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,TURMA,CHAVE,DISCIPLINA,SEMESTRE,ANO,ALUNO";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.insercao.nao.permitida.nao.existe.estagio.associado.a.estagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Inserção não permitida: não existe Estagio associado a EstagioDocs.";
		} else if (chave.equals("lyceum.ly_estagio_docs.cadastro.alteracao.nao.permitida.nao.existe.estagio.associado.a.estagiodocs")) {
			if (!chave.equals(MensagemLyceum.get(chave))) return MensagemLyceum.get(chave);

			return "Alteração não permitida: não existe Estagio associado a EstagioDocs.";
		}

		// Any key not listed above is returned unchanged, so a misspelled key shows up in the
		// exception as the raw key text.
		return chave;
	}

	/**
	 * Checks the required fields in a fixed order and throws on the first empty one, so only one
	 * missing field is reported per call.
	 */
	protected void validarNull(Ly_estagio_docs entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.aluno.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.disciplina.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.turma.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.semestre.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab()))
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.estagio_trab.nao.informado"));
		// Insertion passes false here, so a new row may arrive without CHAVE. Removal and
		// alteration pass true, which makes all seven key fields mandatory.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.campo.chave.nao.informado"));
	}
	
	/**
	 * Null fields are skipped here, because presence is validarNull's job. Numeric fields are
	 * measured by their decimal text, so a minus sign counts as one character.
	 */
	protected void validarTamanhoCampos(Ly_estagio_docs entidade) {
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.aluno.nao.permitido"));
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.disciplina.nao.permitido"));
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.turma.nao.permitido"));
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.ano.nao.permitido"));
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.semestre.nao.permitido"));
		if (entidade.getEstagio_trab() != null && entidade.getEstagio_trab().length() > 20)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.chave.nao.permitido"));
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
		  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.tamanho.campo.descricao.nao.permitido"));
	}
	
	@Override
	protected void validarCampos(Ly_estagio_docs entidadeVelha, Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {
		// Insertion checks only the new entity, and removal checks only the old one. Alteration
		// checks the new entity before the old one, so problems in the incoming values are
		// reported first. Any other operation value passes without checks.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}


	@Override
	protected void validarPrimaryKey(Ly_estagio_docs entidadeVelha, Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {
		// On removal, a null primary key or one missing from the repository counts as "not
		// registered".
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_estagio_docs.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.estagiodocs.nao.cadastrado"));
		}
		else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration, the check runs only when the new entity has a primary key. A null key
			// passes here, and insertion is not checked at all.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_estagio_docs.class)) 
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.estagiodocs.nao.cadastrado"));
		}
	}

	/**
	 * Enforces uniqueness over the seven columns ESTAGIO_TRAB, TURMA, CHAVE, DISCIPLINA, SEMESTRE,
	 * ANO and ALUNO, using the new entity's values. Removal and any other operation return without
	 * a query.
	 */
	protected void validarUniqueKeyEstagioDocsMatriculaFk(Ly_estagio_docs entidadeVelha, Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			if (operacao == OperacaoDAO.ALTERACAO) {
				// On alteration, if all seven values are unchanged, the row is its own match, so
				// the method returns without querying. Text columns compare case-insensitively, so
				// turma "T1" changed to "t1" counts as unchanged. Numbers use equals. A null old
				// value paired with a non-null new value counts as changed.
				if (((entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null) || 
						 (entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab()))) &&
						((entidadeVelha.getTurma() == null && entidadeNova.getTurma() == null) || 
						 (entidadeVelha.getTurma() != null && entidadeVelha.getTurma().equalsIgnoreCase(entidadeNova.getTurma()))) &&
						((entidadeVelha.getChave() == null && entidadeNova.getChave() == null) || 
						 (entidadeVelha.getChave() != null && entidadeVelha.getChave().equals(entidadeNova.getChave()))) &&
						((entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null) || 
						 (entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina()))) &&
						((entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null) || 
						 (entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre()))) &&
						((entidadeVelha.getAno() == null && entidadeNova.getAno() == null) || 
						 (entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno()))) &&
						((entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null) || 
						 (entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno())))) {
						
					return;
					
				}
			}

			// The SQL text is fixed and values are supplied only through the named parameters in
			// the map below. Each placeholder name must match a map key exactly.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_ESTAGIO_DOCS WHERE ");

			query.append( " ESTAGIO_TRAB = :estagio_trab ");
			query.append( " AND ");
			query.append( " TURMA = :turma ");
			query.append( " AND ");
			query.append( " CHAVE = :chave ");
			query.append( " AND ");
			query.append( " DISCIPLINA = :disciplina ");
			query.append( " AND ");
			query.append( " SEMESTRE = :semestre ");
			query.append( " AND ");
			query.append( " ANO = :ano ");
			query.append( " AND ");
			query.append( " ALUNO = :aluno ");

			Map<String, Object> params = new HashMap<>();
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("turma", entidadeNova.getTurma());
			params.put("chave", entidadeNova.getChave());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("aluno", entidadeNova.getAluno());

			// Any existing row with the same seven values is reported as a key conflict. Only
			// existence matters, hence SELECT DISTINCT 1.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro.estagiodocs.estagiodocsmatriculafk.ja.cadastrado"));
				
		}
	}
	
	@Override
	protected void validarUniqueKey(Ly_estagio_docs entidadeVelha, Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {
		// There is a single unique key, so this simply delegates. A further unique check would
		// need its own call added here.
		validarUniqueKeyEstagioDocsMatriculaFk(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Requires a matching LY_ESTAGIO row for six of the key columns (all except CHAVE) on
	 * insertion and alteration. Removal is not checked.
	 */
	protected void validarForeignKeyFkLyEstagioDocsLyEstagio(Ly_estagio_docs entidadeVelha, Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {

		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {

			// If any of the six reference columns is null in the new entity, the check is skipped
			// entirely. This also keeps the equals calls on the new values below from receiving a
			// null target.
			if (entidadeNova.getAluno() == null || entidadeNova.getTurma() == null || entidadeNova.getEstagio_trab() == null || entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null || entidadeNova.getSemestre() == null) {
			return;
		}

			// Na alteração, só valida se a referência ao estágio mudou
			if (operacao == OperacaoDAO.ALTERACAO && 
				  (
						entidadeNova.getAluno().equals(entidadeVelha.getAluno()) &&
				  	entidadeNova.getTurma().equals(entidadeVelha.getTurma()) &&
				  	entidadeNova.getEstagio_trab().equals(entidadeVelha.getEstagio_trab()) &&
				  	entidadeNova.getAno().equals(entidadeVelha.getAno()) &&
				  	entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) &&
				  	entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())	
				  )) {
						return;
			}

			// Unlike the uniqueness check, these comparisons use plain equals, which is
			// case-sensitive. A changed letter case in TURMA therefore triggers this query but not
			// the uniqueness query.
			StringBuilder query = new StringBuilder(" SELECT DISTINCT 1 FROM LY_ESTAGIO WHERE ");
			query.append( " LY_ESTAGIO.ALUNO = :aluno ");
			query.append( " AND ");
			query.append( " LY_ESTAGIO.TURMA = :turma ");
			query.append( " AND ");
			query.append( " LY_ESTAGIO.ESTAGIO_TRAB = :estagio_trab ");
			query.append( " AND ");
			query.append( " LY_ESTAGIO.ANO = :ano ");
			query.append( " AND ");
			query.append( " LY_ESTAGIO.DISCIPLINA = :disciplina ");
			query.append( " AND ");
			query.append( " LY_ESTAGIO.SEMESTRE = :semestre ");

			Map<String, Object> params = new HashMap<>();
			params.put("aluno", entidadeNova.getAluno());
			params.put("turma", entidadeNova.getTurma());
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("ano", entidadeNova.getAno());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());

			// The message key embeds the lower-cased operation name. For an operation whose text
			// is INSERCAO, this yields
			// "lyceum.ly_estagio_docs.cadastro.insercao.nao.permitida.nao.existe.estagio.associado.a.estagiodocs".
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			  throw new LyceumException(getErrorMessage("lyceum.ly_estagio_docs.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.estagio.associado.a.estagiodocs"));
		}
	}

	@Override
	protected void validarForeignKey(Ly_estagio_docs entidadeVelha, Ly_estagio_docs entidadeNova, OperacaoDAO operacao) {
		// Only one foreign key is checked for this entity, so the hook delegates straight to it.
		validarForeignKeyFkLyEstagioDocsLyEstagio(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_estagio_docs entidade) {
		// When the pre-insert procedure does not exist, the method returns null without touching
		// the connection.
		if (!existeEP("a_APrI_LY_ESTAGIO_DOCS")) return null;
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is released, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The eleven placeholders follow the procedure's parameter order: slot 1 is the error
			// text, and slots 2 to 11 are the entity columns in the same order as
			// getDefinicaoColunas.
			// Slot 1 goes in as null and is read back after execution as the error text returned
			// to the caller.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno()); 
			stmt.setString(3, entidade.getDisciplina()); 
			stmt.setString(4, entidade.getTurma()); 
			// The numeric fields are passed as BigDecimal built from their short, byte and long
			// values. A null field is sent as SQL NULL.
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(7, entidade.getEstagio_trab()); 
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getDescricao()); 
			// Dates are converted to java.sql.Timestamp through getTime, so the milliseconds are
			// kept.
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);
			// Every slot is registered as in/out, so the procedure may rewrite any column of the
			// row before insertion. The numeric columns use NUMERIC and the dates use TIMESTAMP.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.execute();
			// The first parameter is read first, then slots 2 to 11 overwrite the entity's fields
			// with whatever the procedure left in them.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			// JDBC getShort and getByte return 0 for SQL NULL, so a null ANO or SEMESTRE coming
			// back becomes 0 on the entity.
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
			// getObject is checked first so that a NULL CHAVE stays null instead of becoming 0.
			entidade.setChave(stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setDescricao(stmt.getString(9));
			entidade.setPrev_entrega(stmt.getTimestamp(10));
			entidade.setEntrega(stmt.getTimestamp(11));
			// Returns the first parameter as the procedure left it, which may be null.
			return erro;
		} catch (SQLException e) {
			// Every SQLException, whatever its error code, is rethrown as
			// TechneApplicationException carrying only the driver's message text.
			if (e.getErrorCode() > 50000) { 
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_estagio_docs entidade) {
		// Uses the same eleven-slot layout as the pre-insert call, but only slot 1 is registered
		// as output, so the entity is never modified after insertion.
		if (!existeEP("a_APoI_LY_ESTAGIO_DOCS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno()); 
			stmt.setString(3, entidade.getDisciplina()); 
			stmt.setString(4, entidade.getTurma()); 
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(7, entidade.getEstagio_trab()); 
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getDescricao()); 
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);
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
	protected String executePrU(Ly_estagio_docs entidadeNova, Ly_estagio_docs entidadeVelha) {
		if (!existeEP("a_APrU_LY_ESTAGIO_DOCS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The update procedure takes 21 slots: slot 1 for the error text, slots 2 to 11 for the
		// old entity and slots 12 to 21 for the new one, each group in column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno()); 
			stmt.setString(3, entidadeVelha.getDisciplina()); 
			stmt.setString(4, entidadeVelha.getTurma()); 
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(7, entidadeVelha.getEstagio_trab()); 
			stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(9, entidadeVelha.getDescricao()); 
			stmt.setTimestamp(10, entidadeVelha.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeVelha.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidadeVelha.getEntrega() != null ? new java.sql.Timestamp(entidadeVelha.getEntrega().getTime()) : null);
			stmt.setString(12, entidadeNova.getAluno()); 
			stmt.setString(13, entidadeNova.getDisciplina()); 
			stmt.setString(14, entidadeNova.getTurma()); 
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(17, entidadeNova.getEstagio_trab()); 
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(19, entidadeNova.getDescricao()); 
			stmt.setTimestamp(20, entidadeNova.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeNova.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(21, entidadeNova.getEntrega() != null ? new java.sql.Timestamp(entidadeNova.getEntrega().getTime()) : null);
			// Only slot 1 and the new-entity slots 12 to 21 are outputs. The old values are input
			// only, so the procedure can adjust the incoming row but cannot change the record
			// being replaced.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.TIMESTAMP);
			stmt.registerOutParameter(21, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova is overwritten with the procedure's output. entidadeVelha keeps
			// its original values.
			entidadeNova.setAluno(stmt.getString(12));
			entidadeNova.setDisciplina(stmt.getString(13));
			entidadeNova.setTurma(stmt.getString(14));
			entidadeNova.setAno(stmt.getShort(15));
			entidadeNova.setSemestre(stmt.getByte(16));
			entidadeNova.setEstagio_trab(stmt.getString(17));
			// JDBC getLong reads a SQL NULL in slot 18 as 0, so the new entity's CHAVE is set to 0
			// in that case.
			entidadeNova.setChave(stmt.getLong(18));
			entidadeNova.setDescricao(stmt.getString(19));
			entidadeNova.setPrev_entrega(stmt.getTimestamp(20));
			entidadeNova.setEntrega(stmt.getTimestamp(21));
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
	protected String executePoU(Ly_estagio_docs entidadeNova, Ly_estagio_docs entidadeVelha) {
		// Binds old and new values in the same 21-slot layout as the pre-update call, but reads
		// back only the error text. Neither entity changes.
		if (!existeEP("a_APoU_LY_ESTAGIO_DOCS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno()); 
			stmt.setString(3, entidadeVelha.getDisciplina()); 
			stmt.setString(4, entidadeVelha.getTurma()); 
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre().byteValue()) : null);
			stmt.setString(7, entidadeVelha.getEstagio_trab()); 
			stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave().longValue()) : null);
			stmt.setString(9, entidadeVelha.getDescricao()); 
			stmt.setTimestamp(10, entidadeVelha.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeVelha.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidadeVelha.getEntrega() != null ? new java.sql.Timestamp(entidadeVelha.getEntrega().getTime()) : null);
			stmt.setString(12, entidadeNova.getAluno()); 
			stmt.setString(13, entidadeNova.getDisciplina()); 
			stmt.setString(14, entidadeNova.getTurma()); 
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()) : null);
			stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre().byteValue()) : null);
			stmt.setString(17, entidadeNova.getEstagio_trab()); 
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave().longValue()) : null);
			stmt.setString(19, entidadeNova.getDescricao()); 
			stmt.setTimestamp(20, entidadeNova.getPrev_entrega() != null ? new java.sql.Timestamp(entidadeNova.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(21, entidadeNova.getEntrega() != null ? new java.sql.Timestamp(entidadeNova.getEntrega().getTime()) : null);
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
	protected String executePrD(Ly_estagio_docs entidade) {
		// Mirrors the pre-insert call against the deletion procedure. All eleven slots are in/out,
		// and their returned values are written back into the entity being removed.
		if (!existeEP("a_APrD_LY_ESTAGIO_DOCS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno()); 
			stmt.setString(3, entidade.getDisciplina()); 
			stmt.setString(4, entidade.getTurma()); 
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(7, entidade.getEstagio_trab()); 
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getDescricao()); 
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
			// Here too getLong turns a SQL NULL CHAVE into 0 on the entity.
			entidade.setChave(stmt.getLong(8));
			entidade.setDescricao(stmt.getString(9));
			entidade.setPrev_entrega(stmt.getTimestamp(10));
			entidade.setEntrega(stmt.getTimestamp(11));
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
	protected String executePoD(Ly_estagio_docs entidade) {
		// The post-delete call binds the removed row's values and returns only the procedure's
		// error text. The entity is left as it was.
		if (!existeEP("a_APoD_LY_ESTAGIO_DOCS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ESTAGIO_DOCS(?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno()); 
			stmt.setString(3, entidade.getDisciplina()); 
			stmt.setString(4, entidade.getTurma()); 
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre().byteValue()) : null);
			stmt.setString(7, entidade.getEstagio_trab()); 
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave().longValue()) : null);
			stmt.setString(9, entidade.getDescricao()); 
			stmt.setTimestamp(10, entidade.getPrev_entrega() != null ? new java.sql.Timestamp(entidade.getPrev_entrega().getTime()) : null);
			stmt.setTimestamp(11, entidade.getEntrega() != null ? new java.sql.Timestamp(entidade.getEntrega().getTime()) : null);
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

}
