/*
 * Validates and writes rows of the LY_ESTAGIO_ATVS table through the generic ServicoDAO,
 * specialized here for Ly_estagio_atvs. The overridden validation hooks check required fields,
 * column lengths, primary-key existence, a seven-column unique key and a six-column reference into
 * LY_ESTAGIO, and each raises LyceumException with text resolved by getErrorMessage. The execute
 * hooks call optional stored procedures named after the table, and skip any procedure that
 * existeEP reports as absent. Each procedure takes an error string in its first parameter and the
 * row's ten columns in the order of getDefinicaoColunas. The PrI, PrU and PrD procedures can
 * rewrite the column values, which are copied back into the entity, while PoI, PoU and PoD only
 * return the error string.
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
import techne.lyceum.nucleo.tabela.Ly_estagio_atvs;

/**
 * Abstract: it supplies the table-specific validation and procedure calls for Ly_estagio_atvs,
 * while getRepositorio and existeEP come from ServicoDAO.
 */
public abstract class ServicoEstagioAtvsDAOBase extends ServicoDAO<Ly_estagio_atvs>
{
	/**
	 * The same table name also appears literally in the unique-key query and in every procedure
	 * name, so renaming the table means changing all of them.
	 */
	public String getTabela()
	{
		return "LY_ESTAGIO_ATVS";
	}

	/**
	 * Builds a new list on each call, with ten column descriptors in table order; that order
	 * matches parameters 2 to 11 of every procedure call below. Each descriptor is a DataMap with
	 * the keys nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		// The sizes here repeat the limits hard-coded in validarTamanhoCampos, such as 20 for
		// ALUNO, so a size change has to be made in both places.
		aluno.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(aluno);
		//-------------------------------------
		
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(disciplina);
		//-------------------------------------
		
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(turma);
		//-------------------------------------
		
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", Integer.valueOf(4));
		listaColunas.add(ano);
		//-------------------------------------
		
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", Integer.valueOf(2));
		listaColunas.add(semestre);
		//-------------------------------------
		
		DataMap estagio_trab = new DataMap();
		estagio_trab.put("nomeColuna", "ESTAGIO_TRAB");
		estagio_trab.put("tipoColuna", "T_CODIGO");
		estagio_trab.put("tamanhoColuna", Integer.valueOf(20));
		listaColunas.add(estagio_trab);
		//-------------------------------------
		
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", Integer.valueOf(10));
		listaColunas.add(chave);
		//-------------------------------------
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		// DESCRICAO is the only non-date column that validarNull leaves optional; only its length
		// of 100 is enforced.
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", Integer.valueOf(100));
		listaColunas.add(descricao);
		//-------------------------------------
		
		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		// validarTamanhoCampos checks neither DTINI nor DTFIM, so this class never enforces the
		// size given for the two date columns.
		dtini.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dtini);
		//-------------------------------------
		
		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", Integer.valueOf(23));
		listaColunas.add(dtfim);
		//-------------------------------------
		return listaColunas;
	}

	/**
	 * Maps a message key to display text: a known key first tries MensagemLyceum and falls back to
	 * the built-in Portuguese text, and an unknown key is returned as it is. chave must not be
	 * null, because every test starts with chave.equals.
	 */
	public String getErrorMessage(String chave)
	{
		// ------------------------------------------------------------------------------------
		// Mensagens para EstagioAtvs
		// ------------------------------------------------------------------------------------

		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.aluno.nao.informado"))
		{
			// MensagemLyceum.get is taken to return the key itself when it has no entry, so any
			// other result counts as an override and wins over the built-in text. The lookup runs
			// twice on the override path.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			// Built-in text, used only when MensagemLyceum gives back the key unchanged.
			return "Campo aluno não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.disciplina.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo disciplina não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo disciplina não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.turma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo turma não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.turma.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turma não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.ano.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.semestre.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo semestre não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.semestre.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo semestre não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.estagio_trab.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo estagio_trab não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.estagio_trab.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo estagio_trab não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.campo.chave.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.chave.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}
		
		// DESCRICAO has only a length key and no "nao.informado" key, which matches validarNull
		// never requiring it.
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.descricao.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.estagioatvs.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "EstagioAtvs não cadastrado.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.estagioatvs.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "EstagioAtvs já cadastrado.";
		}
		
		// Raised by validarUniqueKeyEstagioAtvsMatriculaFk; the column list in the text follows
		// the order of that method's WHERE clause.
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.estagioatvs.estagioatvsmatriculafk.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: ESTAGIO_TRAB,TURMA,CHAVE,DISCIPLINA,SEMESTRE,ANO,ALUNO";
		}
		
		// This key and the next one are never written out by a caller.
		// validarForeignKeyFkLyEstagioAtvsLyEstagio builds them from the lowercased operation, so
		// they match only when the operation's toString yields "insercao" or "alteracao".
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.insercao.nao.permitida.nao.existe.estagio.associado.a.estagioatvs"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Estagio associado a EstagioAtvs.";
		}
		
		if (chave.equals("lyceum.ly_estagio_atvs.cadastro.alteracao.nao.permitida.nao.existe.estagio.associado.a.estagioatvs"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Estagio associado a EstagioAtvs.";
		}
		// Any key not matched above comes back unchanged, so a caller that builds a wrong key
		// shows the raw key as its message.
		return chave;
	}

	/**
	 * Checks the required columns in table order and throws on the first one
	 * Validacoes.ehNullOuVazio flags, so only one message is ever reported. validaIdentity decides
	 * whether CHAVE is required as well.
	 */
	protected void validarNull(Ly_estagio_atvs entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getAluno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.aluno.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.disciplina.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.turma.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.semestre.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getEstagio_trab()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.estagio_trab.nao.informado"));
		}
		// CHAVE is checked last and only when validaIdentity is true. validarCampos passes false
		// for INSERCAO, so a new row may arrive without CHAVE.
		if (Validacoes.ehNullOuVazio(entidade.getChave()) && validaIdentity)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.campo.chave.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than their column size; null values pass here and are left to
	 * validarNull. Numeric fields are measured by the length of their decimal string.
	 */
	protected void validarTamanhoCampos(Ly_estagio_atvs entidade)
	{
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		// For example, ano 2024 gives "2024", 4 characters, and passes, while 10000 gives 5
		// characters and fails. A minus sign counts too, so -999 already uses all 4.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		// Semestre allows two characters, so 1 or 12 pass and 100 fails.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		if (entidade.getEstagio_trab() != null && entidade.getEstagio_trab().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.estagio_trab.nao.permitido"));
		}
		// CHAVE allows ten characters: 1234567890 passes and 12345678901, with 11 digits, fails.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Chooses the entity to check by operation; any operation other than the three handled here
	 * gets no field validation.
	 */
	@Override
	protected void validarCampos(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// false lets an insert through without CHAVE; the length check still applies to
			// whatever values are set.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// For REMOCAO only the stored entity is checked, and CHAVE is required because the row
			// must already exist.
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// The new values are checked before the old ones, so when both are invalid the error
			// reported is the one about the new entity.
			validarNull(entidadeNova,true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha,true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks that the primary key exists in the repository; INSERCAO is not checked here and falls
	 * through with no effect.
	 */
	@Override
	protected void validarPrimaryKey(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The null test comes first so that existePK is never called with a null key; a
			// missing key and an unknown key give the same message.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_estagio_atvs.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.estagioatvs.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			//se PK for nula, é cadastro novo, ainda não tem PK (identity)
			if (entidadeNova.getPK() != null)
			{
				if (!this.getRepositorio().existePK(entidadeNova.getPK(), Ly_estagio_atvs.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.estagioatvs.nao.cadastrado"));
				}
			}
		}
	}

	/**
	 * Rejects an insert or update whose seven key columns (ESTAGIO_TRAB, TURMA, CHAVE, DISCIPLINA,
	 * SEMESTRE, ANO, ALUNO) already match a stored row. REMOCAO and other operations skip the
	 * check.
	 */
	protected void validarUniqueKeyEstagioAtvsMatriculaFk(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (operacao == OperacaoDAO.ALTERACAO) 
			{
				// Each column counts as unchanged when both sides are null or when they are equal,
				// with text compared ignoring case and numbers with equals. For example, turma
				// "t1" changed to "T1" with all else equal counts as unchanged, so no lookup runs.
				// A column null on the old side but set on the new side counts as changed.
				if ((entidadeVelha.getEstagio_trab() == null && entidadeNova.getEstagio_trab() == null || 
						(entidadeVelha.getEstagio_trab() != null && entidadeVelha.getEstagio_trab().equalsIgnoreCase(entidadeNova.getEstagio_trab()))) &&
					(entidadeVelha.getTurma() == null && entidadeNova.getTurma() == null || 
						(entidadeVelha.getTurma() != null && entidadeVelha.getTurma().equalsIgnoreCase(entidadeNova.getTurma()))) &&
					(entidadeVelha.getChave() == null && entidadeNova.getChave() == null || 
						(entidadeVelha.getChave() != null && entidadeVelha.getChave().equals(entidadeNova.getChave()))) &&
					(entidadeVelha.getDisciplina() == null && entidadeNova.getDisciplina() == null || 
						(entidadeVelha.getDisciplina() != null && entidadeVelha.getDisciplina().equalsIgnoreCase(entidadeNova.getDisciplina()))) &&
					(entidadeVelha.getSemestre() == null && entidadeNova.getSemestre() == null || 
						(entidadeVelha.getSemestre() != null && entidadeVelha.getSemestre().equals(entidadeNova.getSemestre()))) &&
					(entidadeVelha.getAno() == null && entidadeNova.getAno() == null || 
						(entidadeVelha.getAno() != null && entidadeVelha.getAno().equals(entidadeNova.getAno()))) &&
					(entidadeVelha.getAluno() == null && entidadeNova.getAluno() == null || 
						(entidadeVelha.getAluno() != null && entidadeVelha.getAluno().equalsIgnoreCase(entidadeNova.getAluno()))))					
				{
					//mesmo valor na chave nova e antiga significa que não alterou nada nas colunas que compõem a chave,
					//então não é necessário verificar se já existe registro na tabela
					return;
				}
			}
			
			// Existence query: DISTINCT 1 returns at most one row, which is enough for
			// existeRegistroSql. Under SQL rules "= :param" with a null value matches nothing, so
			// a null key column never reports a conflict.
			String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO_ATVS WHERE " + 
				" ESTAGIO_TRAB = :estagio_trab " + 
				" AND " + 
				" TURMA = :turma " + 
				" AND " + 
				" CHAVE = :chave " + 
				" AND " + 
				" DISCIPLINA = :disciplina " + 
				" AND " + 
				" SEMESTRE = :semestre " + 
				" AND " + 
				" ANO = :ano " + 
				" AND " + 
				" ALUNO = :aluno ";
			
			// Only the new entity's values are bound, under names matching the placeholders in the
			// query.
			Map<String, Object> params = new HashMap<String, Object>();
			
			params.put("estagio_trab", entidadeNova.getEstagio_trab());
			params.put("turma", entidadeNova.getTurma());
			params.put("chave", entidadeNova.getChave());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("semestre", entidadeNova.getSemestre());
			params.put("ano", entidadeNova.getAno());
			params.put("aluno", entidadeNova.getAluno());
			
			// On ALTERACAO the row being edited can't match, because this point is reached only
			// when at least one key column changed by more than letter case.
			if (getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro.estagioatvs.estagioatvsmatriculafk.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * The table has a single unique key, so this hook only delegates to that key's check.
	 */
	@Override
	protected void validarUniqueKey(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao)
	{
		validarUniqueKeyEstagioAtvsMatriculaFk(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Requires a matching LY_ESTAGIO row for the six shared columns on insert and update; CHAVE,
	 * DESCRICAO and the dates take no part in the reference.
	 */
	protected void validarForeignKeyFkLyEstagioAtvsLyEstagio(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// When any of the six columns is null the reference is not checked at all, so a partly
			// filled key passes this method.
			if (entidadeNova.getEstagio_trab() != null && entidadeNova.getTurma() != null && entidadeNova.getAno() != null && entidadeNova.getDisciplina() != null && entidadeNova.getAluno() != null && entidadeNova.getSemestre() != null)
			{			
				if (operacao == OperacaoDAO.ALTERACAO) 
				{
					// This comparison uses equals, which is case-sensitive, unlike the unique-key
					// check; a change only in letter case still runs the lookup. entidadeVelha's
					// fields are used only as arguments, so null values there simply count as
					// changed.
					if (entidadeNova.getEstagio_trab().equals(entidadeVelha.getEstagio_trab()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getAno().equals(entidadeVelha.getAno()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getAluno().equals(entidadeVelha.getAluno()) && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()))
					{
						//mesmo valor na chave nova e antiga significa que não alterou nada nas colunas da FK,
						//então não é necessário verificar
						return;
					}
				}
						
				// Same existence pattern as the unique-key query, this time against LY_ESTAGIO
				// with the six reference columns.
				String query = " SELECT DISTINCT 1 FROM LY_ESTAGIO WHERE " + 
					" LY_ESTAGIO.ESTAGIO_TRAB = :estagio_trab " + 
					" AND " + 
					" LY_ESTAGIO.TURMA = :turma " + 
					" AND " + 
					" LY_ESTAGIO.ANO = :ano " + 
					" AND " + 
					" LY_ESTAGIO.DISCIPLINA = :disciplina " + 
					" AND " + 
					" LY_ESTAGIO.ALUNO = :aluno " + 
					" AND " + 
					" LY_ESTAGIO.SEMESTRE = :semestre ";
				
				Map<String, Object> params = new HashMap<String, Object>();
				
				params.put("estagio_trab", entidadeNova.getEstagio_trab());
				params.put("turma", entidadeNova.getTurma());
				params.put("ano", entidadeNova.getAno());
				params.put("disciplina", entidadeNova.getDisciplina());
				params.put("aluno", entidadeNova.getAluno());
				params.put("semestre", entidadeNova.getSemestre());
				
				// The error is raised when no parent row exists. The message key is built from the
				// operation, giving the insert or update variant handled in getErrorMessage.
				if (!getRepositorio().existeRegistroSql(query.toString(), params))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_estagio_atvs.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.estagio.associado.a.estagioatvs"));
				}
			}
		}
	}

	/**
	 * One reference is checked, so this hook only delegates to it.
	 */
	@Override
	protected void validarForeignKey(Ly_estagio_atvs entidadeVelha, Ly_estagio_atvs entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyEstagioAtvsLyEstagio(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls a_APrI_LY_ESTAGIO_ATVS with the entity's columns and copies the values it returns back
	 * into the same entity. The result is the procedure's error string, null when the procedure
	 * does not exist.
	 */
	@Override
	protected String executePrI(Ly_estagio_atvs entidade)
	{
		// When the procedure is absent the method returns null at once, without opening a
		// statement or changing the entity.
		if (!existeEP("a_APrI_LY_ESTAGIO_ATVS"))
		{
			return null;
		}

		
		// try-with-resources closes only the statement; the connection comes from the repository
		// and is not closed here.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Eleven placeholders: the error output first, then the ten columns in the order of
		// getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Parameter 1 is sent as null and read back as the error output.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			// Numeric columns are sent as BigDecimal and null is kept as SQL NULL, matching the
			// NUMERIC type registered for output below.
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			// Dates are converted through getTime to java.sql.Timestamp.
			stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			// Registering parameters 2 to 11 as outputs turns every column into an in-out
			// parameter, so the procedure can rewrite any value before it is copied back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			//alterado na base de dados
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
			//--------------------------------------
			stmt.execute();
			// Every column is copied back into the entity, overwriting what the caller set.
			// getShort and getByte return 0 for an SQL NULL, so a NULL from the procedure arrives
			// as 0 in ano and semestre; chave keeps null.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
			// getObject is checked first so that an SQL NULL for CHAVE stays null instead of
			// turning into 0.
			entidade.setChave(stmt.getObject(8) == null ? null : stmt.getLong(8));
			entidade.setDescricao(stmt.getString(9));
			entidade.setDtini(stmt.getTimestamp(10));
			entidade.setDtfim(stmt.getTimestamp(11));
			// The entity has already been overwritten by the time erro is returned, even when erro
			// is not empty.
			return erro;
		}
		catch (SQLException e)
		{
			// Both branches wrap the exception the same way: a TechneApplicationException with the
			// driver message only, so neither the SQL error code nor the original exception
			// reaches the caller.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoI_LY_ESTAGIO_ATVS with the same eleven parameters as executePrI but leaves the
	 * entity untouched; only the error string comes back.
	 */
	@Override
	protected String executePoI(Ly_estagio_atvs entidade)
	{
		if (!existeEP("a_APoI_LY_ESTAGIO_ATVS"))
		{
			return null;
		}

		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			// Only parameter 1 is an output, so the values bound in parameters 2 to 11 are input
			// only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			//--------------------------------------
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrU_LY_ESTAGIO_ATVS with both versions of the row and copies the procedure's values
	 * back into entidadeNova only. Note the parameter order: the method takes the new entity
	 * first, but the procedure receives the old values first.
	 */
	@Override
	protected String executePrU(Ly_estagio_atvs entidadeNova, Ly_estagio_atvs entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_ESTAGIO_ATVS"))
		{
			return null;
		}

		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// 21 placeholders: the error output, then the ten old columns in parameters 2 to 11, then
		// the ten new columns in parameters 12 to 21.
		try (CallableStatement stmt  = conn.prepareCall("{call a_APrU_LY_ESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// The old values in parameters 2 to 11 are input only and are never read back, so
			// entidadeVelha is left as it was.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(9, entidadeVelha.getDescricao());
			stmt.setTimestamp(10, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(11, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			// The new values in parameters 12 to 21 are registered as in-out parameters below, so
			// the procedure can replace them.
			stmt.setString(12, entidadeNova.getAluno());
			stmt.setString(13, entidadeNova.getDisciplina());
			stmt.setString(14, entidadeNova.getTurma());
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(17, entidadeNova.getEstagio_trab());
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(19, entidadeNova.getDescricao());
			stmt.setTimestamp(20, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(21, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			//alterado na base de dados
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
			//-------------------------------------
			stmt.execute();
			erro = stmt.getString(1);
			// All ten new columns are overwritten. Here CHAVE is also read with getLong, which
			// returns 0 for an SQL NULL, just as getShort and getByte do for ano and semestre.
			entidadeNova.setAluno(stmt.getString(12));
			entidadeNova.setDisciplina(stmt.getString(13));
			entidadeNova.setTurma(stmt.getString(14));
			entidadeNova.setAno(stmt.getShort(15));
			entidadeNova.setSemestre(stmt.getByte(16));
			entidadeNova.setEstagio_trab(stmt.getString(17));
			entidadeNova.setChave(stmt.getLong(18));
			entidadeNova.setDescricao(stmt.getString(19));
			entidadeNova.setDtini(stmt.getTimestamp(20));
			entidadeNova.setDtfim(stmt.getTimestamp(21));
			return erro;
		}
		catch (SQLException e) {
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoU_LY_ESTAGIO_ATVS with the same 21-parameter layout as executePrU but reads back
	 * only the error string; neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_estagio_atvs entidadeNova, Ly_estagio_atvs entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_ESTAGIO_ATVS"))
		{
			return null;
		}

		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(6, entidadeVelha.getSemestre() != null ? new BigDecimal(entidadeVelha.getSemestre()) : null);
			stmt.setString(7, entidadeVelha.getEstagio_trab());
			stmt.setBigDecimal(8, entidadeVelha.getChave() != null ? new BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(9, entidadeVelha.getDescricao());
			stmt.setTimestamp(10, entidadeVelha.getDtini() != null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(11, entidadeVelha.getDtfim() != null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(12, entidadeNova.getAluno());
			stmt.setString(13, entidadeNova.getDisciplina());
			stmt.setString(14, entidadeNova.getTurma());
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16, entidadeNova.getSemestre() != null ? new BigDecimal(entidadeNova.getSemestre()) : null);
			stmt.setString(17, entidadeNova.getEstagio_trab());
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(19, entidadeNova.getDescricao());
			stmt.setTimestamp(20, entidadeNova.getDtini() != null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(21, entidadeNova.getDtfim() != null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			// Only the error parameter is an output, so the old and new column values go in as
			// inputs only.
			stmt.registerOutParameter(1, Types.VARCHAR);
			//--------------------------------------
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APrD_LY_ESTAGIO_ATVS with the entity's columns and copies all ten returned values
	 * back into it, using the same layout as executePrI.
	 */
	@Override
	protected String executePrD(Ly_estagio_atvs entidade)
	{
		if (!existeEP("a_APrD_LY_ESTAGIO_ATVS"))
		{
			return null;
		}

		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			// As in executePrI, parameters 2 to 11 are registered below as outputs, so the
			// procedure can rewrite the entity's columns.
			stmt.registerOutParameter(1, Types.VARCHAR);
			//alterado na base de dados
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
			//--------------------------------------
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getShort(5));
			entidade.setSemestre(stmt.getByte(6));
			entidade.setEstagio_trab(stmt.getString(7));
			// Unlike executePrI, CHAVE is read with getLong without a getObject check, so an SQL
			// NULL becomes 0 here.
			entidade.setChave(stmt.getLong(8));
			entidade.setDescricao(stmt.getString(9));
			entidade.setDtini(stmt.getTimestamp(10));
			entidade.setDtfim(stmt.getTimestamp(11));
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Calls a_APoD_LY_ESTAGIO_ATVS with the entity's eleven parameters and returns only the error
	 * string, leaving the entity unchanged.
	 */
	@Override
	protected String executePoD(Ly_estagio_atvs entidade)
	{
		if (!existeEP("a_APoD_LY_ESTAGIO_ATVS"))
		{
			return null;
		}

		
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ESTAGIO_ATVS(?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno() != null ? new BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(6, entidade.getSemestre() != null ? new BigDecimal(entidade.getSemestre()) : null);
			stmt.setString(7, entidade.getEstagio_trab());
			stmt.setBigDecimal(8, entidade.getChave() != null ? new BigDecimal(entidade.getChave()) : null);
			stmt.setString(9, entidade.getDescricao());
			stmt.setTimestamp(10, entidade.getDtini() != null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(11, entidade.getDtfim() != null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			//--------------------------------------
			stmt.execute();
			// The error string is returned to the caller as it is; what it means is decided
			// outside this class.
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			else
			{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
