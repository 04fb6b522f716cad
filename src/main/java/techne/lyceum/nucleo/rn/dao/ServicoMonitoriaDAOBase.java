/*
 * Validates rows of the LY_MONITORIA table and calls optional database procedures around their
 * insert, update and delete, as the Ly_monitoria specialization of ServicoDAO. The validation
 * hooks check required fields, maximum lengths, primary key existence, that the referenced person
 * and class rows exist, and that no agenda rows point at a row being removed. Every failed check
 * throws LyceumException with text from getErrorMessage, which prefers MensagemLyceum and falls
 * back to a built-in Portuguese message. The execute* hooks first ask existeEP whether their
 * procedure exists. They then pass the entity's seven columns with output parameter 1 for error
 * text, and the Pr variants copy the returned column values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_monitoria;

/**
 * Abstract, so it is used through a subclass; it keeps no fields of its own and reaches the
 * database only through the inherited getRepositorio and existeEP.
 */
public abstract class ServicoMonitoriaDAOBase extends ServicoDAO<Ly_monitoria>
{
	/**
	 * The same table name is part of every stored procedure name called below, such as
	 * a_APrI_LY_MONITORIA.
	 */
	public String getTabela()
	{
		return "LY_MONITORIA";
	}

	/**
	 * Builds a new list on each call, with one DataMap per column holding nomeColuna, tipoColuna
	 * and tamanhoColuna. The sizes are the same limits that validarTamanhoCampos enforces: 20 for
	 * DISCIPLINA, TURMA and ALUNO, 4 for ANO, 2 for SEMESTRE, 10 for PESSOA and 1 for
	 * MONITORIA_PAGA.
	 */
	public List< DataMap > getDefinicaoColunas()
	{
		List< DataMap > listaColunas = new ArrayList< DataMap >();

		DataMap disciplina;
		disciplina = new DataMap();
		disciplina.put( "nomeColuna", "DISCIPLINA" );
		disciplina.put( "tipoColuna", "T_CODIGO" );
		disciplina.put( "tamanhoColuna", 20 );
		listaColunas.add( disciplina );
		
		DataMap turma;
		turma = new DataMap();
		turma.put( "nomeColuna", "TURMA" );
		turma.put( "tipoColuna", "T_CODIGO" );
		turma.put( "tamanhoColuna", 20 );
		listaColunas.add( turma );
		
		DataMap ano;
		ano = new DataMap();
		ano.put( "nomeColuna", "ANO" );
		ano.put( "tipoColuna", "T_ANO" );
		ano.put( "tamanhoColuna", 4 );
		listaColunas.add( ano );
		
		DataMap semestre;
		semestre = new DataMap();
		semestre.put( "nomeColuna", "SEMESTRE" );
		semestre.put( "tipoColuna", "T_SEMESTRE2" );
		semestre.put( "tamanhoColuna", 2 );
		listaColunas.add( semestre );
		
		DataMap pessoa;
		pessoa = new DataMap();
		pessoa.put( "nomeColuna", "PESSOA" );
		pessoa.put( "tipoColuna", "T_NUMERO" );
		pessoa.put( "tamanhoColuna", 10 );
		// PESSOA is numeric, so its size of 10 is checked against the digit count of the value's
		// decimal text, not against a string length.
		listaColunas.add( pessoa );
		
		DataMap aluno;
		aluno = new DataMap();
		aluno.put( "nomeColuna", "ALUNO" );
		aluno.put( "tipoColuna", "T_CODIGO" );
		aluno.put( "tamanhoColuna", 20 );
		// ALUNO is the only column that validarNull does not require, so it may be null on insert
		// and update.
		listaColunas.add( aluno );
		
		DataMap monitoria_paga;
		monitoria_paga = new DataMap();
		monitoria_paga.put( "nomeColuna", "MONITORIA_PAGA" );
		monitoria_paga.put( "tipoColuna", "T_SIMNAO" );
		monitoria_paga.put( "tamanhoColuna", 1 );
		listaColunas.add( monitoria_paga );
		
		return listaColunas;
	}

	/**
	 * Retorna a mensagem de erro correspondente ao arquivo de propriedades ou a mensagem default
	 * 
	 * @param chave uma @String com a chave para pesquisa
	 * @return a mensagem de erro
	 */
	public String getErrorMessage(String chave)
	{
		// The keys are compared one after another against fixed strings. A null chave throws
		// NullPointerException here, because chave.equals is called on it.
		if (chave.equals("lyceum.ly_monitoria.cadastro.campo.disciplina.nao.informado"))
		{
			// A lookup result that equals the key itself counts as no configured text, so the
			// hard-coded default in the else branch is returned instead. MensagemLyceum.get is
			// called a second time when the text is returned.
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo disciplina não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.disciplina.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo disciplina não permitido.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.campo.turma.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo turma não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.turma.nao.permitido"))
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
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.campo.ano.nao.informado"))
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
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.ano.nao.permitido"))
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
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.campo.semestre.nao.informado"))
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
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.semestre.nao.permitido"))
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
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.campo.pessoa.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo pessoa não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.pessoa.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo pessoa não permitido.";
			}
		}
		
		// There is no "campo.aluno.nao.informado" key, which matches validarNull never requiring
		// aluno.
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.aluno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo aluno não permitido.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.campo.monitoria_paga.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Campo monitoria_paga não informado.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.tamanho.campo.monitoria_paga.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Tamanho do campo monitoria_paga não permitido.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.monitoria.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Monitoria não cadastrado.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.monitoria.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Monitoria já cadastrado.";
			}
		}
		
		// The keys from here down are not literals at their call sites. They are built at run time
		// from operacao.toString().toLowerCase(), so these branches match only when that text is
		// exactly "insercao", "alteracao" or "remocao".
		if (chave.equals("lyceum.ly_monitoria.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.monitoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe Pessoa associado a Monitoria.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.monitoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe Pessoa associado a Monitoria.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.monitoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Inserção não permitida: não existe Turma associado a Monitoria.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.monitoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: não existe Turma associado a Monitoria.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.remocao.nao.permitida.existe.monitoria.associado.a.agendamonitoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Remoção não permitida: existe Monitoria associado a AgendaMonitoria.";
			}
		}
		
		if (chave.equals("lyceum.ly_monitoria.cadastro.alteracao.nao.permitida.existe.monitoria.associado.a.agendamonitoria"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			else
			{
				return "Alteração não permitida: existe Monitoria associado a AgendaMonitoria.";
			}
		}
		
		
		// An unknown key comes back unchanged, so a misspelled key shows up as the raw key text in
		// the exception message rather than failing.
		return chave;
	}

	/**
	 * Validações propostas pela regra de negócio 0 - Verifica Not Null.
	 * 
	 * @param entidade - Entidade com a qual está sendo realizada a operação.
	 * @param validaIdentity - Não utilizado nesta validação.
	 */
	protected void validarNull(Ly_monitoria entidade, boolean validaIdentity)
	{
		// The fields are checked in a fixed order and the first missing one throws, so a caller
		// sees only one missing-field message even when several fields are absent.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.campo.disciplina.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.campo.turma.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.campo.ano.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.campo.semestre.nao.informado"));
		}
		
		if (Validacoes.ehNullOuVazio(entidade.getPessoa()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.campo.pessoa.nao.informado"));
		}
		
		// Aluno is left out on purpose here; only the six key and flag columns are mandatory.
		if (Validacoes.ehNullOuVazio(entidade.getMonitoria_paga()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.campo.monitoria_paga.nao.informado"));
		}
		
	}

	/**
	 * Validações propostas pela regra de negócio 1 - Verifica se o tamanho dos campos está correto.
	 * 
	 * @param entidade - Entidade com a qual está sendo realizada a operação.
	 * 
	 */
	protected void validarTamanhoCampos(Ly_monitoria entidade)
	{
		// Null fields are skipped here, so this method alone accepts a missing value; the
		// required-field rule comes only from validarNull.
		if (entidade.getDisciplina() != null && entidade.getDisciplina().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.disciplina.nao.permitido"));
		}
		
		if (entidade.getTurma() != null && entidade.getTurma().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.turma.nao.permitido"));
		}
		
		// Ano is measured by the length of its decimal text: 2024 gives "2024" of length 4 and
		// passes, 10000 gives length 5 and fails. A minus sign counts too, so -100 gives "-100" of
		// length 4 and passes.
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		
		// With a limit of 2 characters, 12 passes and 100 fails, and a negative value such as -1
		// ("-1") still passes.
		if (entidade.getSemestre() != null && entidade.getSemestre().toString().length() > 2)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.semestre.nao.permitido"));
		}
		
		// Pessoa may have at most 10 digits: 9999999999 passes, 10000000000 has 11 characters and
		// is rejected.
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.pessoa.nao.permitido"));
		}
		
		if (entidade.getAluno() != null && entidade.getAluno().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		
		// MONITORIA_PAGA holds at most one character, so any value of two or more characters is
		// rejected here.
		if (entidade.getMonitoria_paga() != null && entidade.getMonitoria_paga().length() > 1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.tamanho.campo.monitoria_paga.nao.permitido"));
		}
		
	}

	@Override
	protected void validarCampos(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		// Insert checks only the new entity and remove only the old one. Update checks the new
		// entity first and then the old one, so a problem in the new values is reported before one
		// in the stored values. Any other operation value passes with no checks.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			
			validarTamanhoCampos(entidadeNova);
		}
		else
			if (operacao == OperacaoDAO.REMOCAO)
			{
				validarNull(entidadeVelha, true);
				
				validarTamanhoCampos(entidadeVelha);
			}
			else
				if (operacao == OperacaoDAO.ALTERACAO)
				{
					validarNull(entidadeNova, true);
					
					validarTamanhoCampos(entidadeNova);
					
					validarNull(entidadeVelha, true);
					
					validarTamanhoCampos(entidadeVelha);
				}
		
	}

	/**
	 * 4- Verifica Primary Key.
	 * 
	 * @param entidadeVelha - Entidade velha (quando existe)
	 * @param entidadeNova - Entidade com a qual está sendo realizada a operação.
	 * @param operacao - Operação a ser realizada sobre a entidade
	 * 
	 */
	@Override
	protected void validarPrimaryKey(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		// On remove, the old entity must have a non-null primary key that the repository reports
		// as existing; otherwise the row counts as not registered.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_monitoria.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.monitoria.nao.cadastrado"));
			}
		}
		else
		{
			if (operacao == OperacaoDAO.ALTERACAO)
			{
				// On update, a null primary key on the new entity passes. A non-null key must
				// exist, so an update whose key columns now name a row that is not stored is
				// rejected as not registered.
				if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_monitoria.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.monitoria.nao.cadastrado"));
				}
			}
			else
			{
				// On insert, the error is raised only when the key is non-null and already stored;
				// a null key skips the lookup.
				if (operacao == OperacaoDAO.INSERCAO && entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_monitoria.class))
				{
					throw new LyceumException(getErrorMessage("lyceum.ly_monitoria.cadastro.monitoria.ja.cadastrado"));
				}
			}
		}
	}

	/**
	 * Validações propostas pela regra de negócio 5.1- Quando Ly_monitoria fizer referência a Ly_pessoa, não permitir inserção se não existir a pessoa associada à
	 * monitoria.
	 * 
	 * @param entidadeVelha - Entidade velha (quando existe)
	 * @param entidadeNova - Entidade com a qual está sendo realizada a operação.
	 * @param operacao - Operação a ser realizada sobre a entidade
	 * 
	 */
	protected void validarForeignKeyFkLyMonitoriaLyPessoa(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		// Runs only for insert and update; on remove the referenced person does not need to exist.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null pessoa skips the lookup and leaves the required-field rule to validarNull.
			if (entidadeNova.getPessoa() == null)
			{
				return;
			}
			
			// On update, a person number equal to the stored one is not checked again, which saves
			// a query when the reference did not change.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
			{
				return;
			}
			
			// The value is bound through the named parameter :pessoa from the map below instead of
			// being joined into the SQL text. Only the existence of a matching row matters, so the
			// query selects the constant 1.
			String query = " SELECT DISTINCT 1" + " FROM LY_PESSOA" + " WHERE " + " LY_PESSOA.PESSOA = :pessoa ";
			
			Map< String, Object > params = new HashMap< String, Object >();
			
			params.put("pessoa", entidadeNova.getPessoa());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key depends on the operation. If toString gives the constant name, INSERCAO
				// builds
				// "lyceum.ly_monitoria.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.monitoria",
				// which matches a branch in getErrorMessage.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_monitoria.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.pessoa.associado.a.monitoria").toString()));
			}
			
		}
	}

	/**
	 * Validações propostas pela regra de negócio 5.2- Quando Ly_monitoria fizer referência a Ly_turma, não permitir inserção se não existir a turma associada à
	 * monitoria.
	 * 
	 * @param entidadeVelha - Entidade velha (quando existe)
	 * @param entidadeNova - Entidade com a qual está sendo realizada a operação.
	 * @param operacao - Operação a ser realizada sobre a entidade
	 * 
	 */
	protected void validarForeignKeyFkLyMonitoriaLyTurma(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// The class reference is made of four columns. If any one of them is null the lookup
			// is skipped, since a partial key cannot match a LY_TURMA row.
			if (entidadeNova.getSemestre() == null || entidadeNova.getDisciplina() == null || entidadeNova.getTurma() == null || entidadeNova.getAno() == null)
			{
				return;
			}
			
			// On update, the lookup is skipped only when all four key columns equal the stored
			// ones; a change in any single column forces the check.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getSemestre().equals(entidadeVelha.getSemestre()) && entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && entidadeNova.getAno().equals(entidadeVelha.getAno()))
			{
				return;
			}
			
			// All four columns must match a single LY_TURMA row, so a disciplina and turma that
			// exist in some other ano or semestre still fail.
			String query = " SELECT DISTINCT 1" + " FROM LY_TURMA" + " WHERE " + " LY_TURMA.SEMESTRE = :semestre "
					+ " AND " + " LY_TURMA.DISCIPLINA = :disciplina "
					+ " AND " + " LY_TURMA.TURMA = :turma "
					+ " AND " + " LY_TURMA.ANO = :ano ";
			
			Map< String, Object > params = new HashMap< String, Object >();
			
			params.put("semestre", entidadeNova.getSemestre());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("turma", entidadeNova.getTurma());
			params.put("ano", entidadeNova.getAno());
			
			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The key is built the same way as for the person check, for example ending in
				// ".alteracao.nao.permitida.nao.existe.turma.associado.a.monitoria" on update.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_monitoria.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.turma.associado.a.monitoria").toString()));
			}
			
		}
	}

	/**
	 * 5- Validações propostas pela regra de negócio de chaves estrangeiras (Foreign Key)
	 * 
	 * @param entidadeVelha - Entidade velha (quando existe)
	 * @param entidadeNova - Entidade com a qual está sendo realizada a operação.
	 * @param operacao - Operação a ser realizada sobre a entidade
	 * 
	 */
	@Override
	protected void validarForeignKey(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyMonitoriaLyPessoa(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyMonitoriaLyTurma(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Validações propostas pela regra de negócio 6.1- Quando Ly_monitoria possuir registros associados em Ly_agendamonitoria, não permitir a remoção.
	 * 
	 * @param entidadeVelha - Entidade velha (quando existe)
	 * @param entidadeNova - Entidade com a qual está sendo realizada a operação.
	 * @param operacao - Operação a ser realizada sobre a entidade
	 * 
	 */
	protected void validarReferenceFkLyAgeMonitLyMonitoria(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		// Runs only on remove and reads only the old entity, because that is the row being
		// deleted; entidadeNova is not used.
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// The agenda table names the period column PERIODO, and it is matched to this entity's
			// semestre value. Aluno and monitoria_paga take no part in the match.
			String query = " SELECT DISTINCT 1" + " FROM LY_AGENDA_MONITORIA" + " WHERE " + " LY_AGENDA_MONITORIA.ANO = :ano "
					+ " AND " + " LY_AGENDA_MONITORIA.TURMA = :turma "
					+ " AND " + " LY_AGENDA_MONITORIA.PESSOA = :pessoa "
					+ " AND " + " LY_AGENDA_MONITORIA.DISCIPLINA = :disciplina "
					+ " AND " + " LY_AGENDA_MONITORIA.PERIODO = :semestre ";
			
			Map< String, Object > params = new HashMap< String, Object >();
			
			params.put("ano", entidadeVelha.getAno());
			params.put("turma", entidadeVelha.getTurma());
			params.put("pessoa", entidadeVelha.getPessoa());
			params.put("disciplina", entidadeVelha.getDisciplina());
			params.put("semestre", entidadeVelha.getSemestre());
			
			if (this.getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// With REMOCAO this builds the key for "Remoção não permitida: existe Monitoria
				// associado a AgendaMonitoria."; a single matching agenda row is enough to block
				// the delete.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_monitoria.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.monitoria.associado.a.agendamonitoria").toString()));
			}
			
		}
	}

	/**
	 * 6- Validações propostas pela regra de negócio de Referências (Reference)
	 * 
	 * @param entidadeVelha - Entidade velha (quando existe)
	 * @param entidadeNova - Entidade com a qual está sendo realizada a operação.
	 * @param operacao - Operação a ser realizada sobre a entidade
	 * 
	 */
	@Override
	protected void validarReferencias(Ly_monitoria entidadeVelha, Ly_monitoria entidadeNova, OperacaoDAO operacao)
	{
		// The agenda check is the only reference rule for this table.
		validarReferenceFkLyAgeMonitLyMonitoria(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_monitoria entidade)
	{
		// When existeEP reports that the procedure is absent, null is returned and the database is
		// not called.
		if (!this.existeEP("a_APrI_LY_MONITORIA"))
		{
			return null;
		}
		
		// The connection belongs to the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		// There are eight parameters: position 1 carries error text, and positions 2 to 8 carry
		// the columns in the order of getDefinicaoColunas.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_MONITORIA(?,?,?,?,?,?,?,?)}"))
		{
			
			// Parameter 1 goes in as null and comes back through the output registration below, so
			// a procedure that never sets it leaves erro null.
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getTurma());
			
			// The numeric columns go over as BigDecimal, and a null field is sent as SQL NULL
			// instead of being converted.
			stmt.setBigDecimal(4, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre()) : null);
			
			stmt.setBigDecimal(6, entidade.getPessoa() != null ? new java.math.BigDecimal(entidade.getPessoa()) : null);
			
			stmt.setString(7, entidade.getAluno());
			
			stmt.setString(8, entidade.getMonitoria_paga());
			
			// Every position is registered as output as well as input, so the procedure can change
			// any column value before it is read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(2, Types.VARCHAR);
			
			stmt.registerOutParameter(3, Types.VARCHAR);
			
			stmt.registerOutParameter(4, Types.NUMERIC);
			
			stmt.registerOutParameter(5, Types.NUMERIC);
			
			stmt.registerOutParameter(6, Types.NUMERIC);
			
			stmt.registerOutParameter(7, Types.VARCHAR);
			
			stmt.registerOutParameter(8, Types.CHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidade.setDisciplina(stmt.getString(2));
			
			entidade.setTurma(stmt.getString(3));
			
			// getString is used first to detect SQL NULL, because getShort returns 0 for NULL and
			// a missing ano would otherwise become 0. The same pattern protects semestre and
			// pessoa below.
			entidade.setAno(stmt.getString(4) != null ? stmt.getShort(4) : null);
			
			entidade.setSemestre(stmt.getString(5) != null ? stmt.getByte(5) : null);
			
			entidade.setPessoa(stmt.getString(6) != null ? stmt.getLong(6) : null);
			
			entidade.setAluno(stmt.getString(7));
			
			entidade.setMonitoria_paga(stmt.getString(8));
			
			// The error text is returned to the caller as it is, and the entity has already been
			// overwritten with the procedure's values.
			return erro;
		}
		catch (SQLException e)
		{
			// Any SQLException is rethrown as TechneApplicationException carrying only the
			// driver's message text.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Takes the same eight inputs as executePrI, but only parameter 1 is registered as output, so
	 * the entity is never changed by this call.
	 */
	@Override
	protected String executePoI(Ly_monitoria entidade)
	{
		if (!this.existeEP("a_APoI_LY_MONITORIA"))
		{
			return null;
		}
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_MONITORIA(?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getTurma());
			
			stmt.setBigDecimal(4, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre()) : null);
			
			stmt.setBigDecimal(6, entidade.getPessoa() != null ? new java.math.BigDecimal(entidade.getPessoa()) : null);
			
			stmt.setString(7, entidade.getAluno());
			
			stmt.setString(8, entidade.getMonitoria_paga());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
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
			
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * There are fifteen parameters: 1 is the error text, 2 to 8 are the old values and 9 to 15 are
	 * the new ones. The old values come first even though the method receives entidadeNova first.
	 */
	@Override
	protected String executePrU(Ly_monitoria entidadeNova, Ly_monitoria entidadeVelha)
	{
		if (!this.existeEP("a_APrU_LY_MONITORIA"))
		{
			return null;
		}
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_MONITORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			// Positions 2 to 8 are input only, so the procedure can read the stored row but cannot
			// change what is passed back for it.
			stmt.setString(2, entidadeVelha.getDisciplina());
			
			stmt.setString(3, entidadeVelha.getTurma());
			
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new java.math.BigDecimal(entidadeVelha.getSemestre()) : null);
			
			stmt.setBigDecimal(6, entidadeVelha.getPessoa() != null ? new java.math.BigDecimal(entidadeVelha.getPessoa()) : null);
			
			stmt.setString(7, entidadeVelha.getAluno());
			
			stmt.setString(8, entidadeVelha.getMonitoria_paga());
			
			stmt.setString(9, entidadeNova.getDisciplina());
			
			stmt.setString(10, entidadeNova.getTurma());
			
			stmt.setBigDecimal(11, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			
			stmt.setBigDecimal(12, entidadeNova.getSemestre() != null ? new java.math.BigDecimal(entidadeNova.getSemestre()) : null);
			
			stmt.setBigDecimal(13, entidadeNova.getPessoa() != null ? new java.math.BigDecimal(entidadeNova.getPessoa()) : null);
			
			stmt.setString(14, entidadeNova.getAluno());
			
			stmt.setString(15, entidadeNova.getMonitoria_paga());
			
			// Only parameter 1 and the new values at positions 9 to 15 are registered as output,
			// so only entidadeNova is updated afterwards.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(9, Types.VARCHAR);
			
			stmt.registerOutParameter(10, Types.VARCHAR);
			
			stmt.registerOutParameter(11, Types.NUMERIC);
			
			stmt.registerOutParameter(12, Types.NUMERIC);
			
			stmt.registerOutParameter(13, Types.NUMERIC);
			
			stmt.registerOutParameter(14, Types.VARCHAR);
			
			stmt.registerOutParameter(15, Types.CHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidadeNova.setDisciplina(stmt.getString(9));
			
			entidadeNova.setTurma(stmt.getString(10));
			
			// The NULL check through getString keeps a NULL ano, semestre or pessoa as null
			// instead of the 0 that getShort, getByte and getLong would return.
			entidadeNova.setAno(stmt.getString(11) != null ? stmt.getShort(11) : null);
			
			entidadeNova.setSemestre(stmt.getString(12) != null ? stmt.getByte(12) : null);
			
			entidadeNova.setPessoa(stmt.getString(13) != null ? stmt.getLong(13) : null);
			
			entidadeNova.setAluno(stmt.getString(14));
			
			entidadeNova.setMonitoria_paga(stmt.getString(15));
			
			return erro;
		}
		catch (SQLException e)
		{
			// Failures are wrapped the same way as in executePrI, with only the message kept.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Sends the same old-then-new layout as executePrU, but reads back only the error text, so
	 * neither entity is changed.
	 */
	@Override
	protected String executePoU(Ly_monitoria entidadeNova, Ly_monitoria entidadeVelha)
	{
		if (!this.existeEP("a_APoU_LY_MONITORIA"))
		{
			return null;
		}
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_MONITORIA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidadeVelha.getDisciplina());
			
			stmt.setString(3, entidadeVelha.getTurma());
			
			stmt.setBigDecimal(4, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			
			stmt.setBigDecimal(5, entidadeVelha.getSemestre() != null ? new java.math.BigDecimal(entidadeVelha.getSemestre()) : null);
			
			stmt.setBigDecimal(6, entidadeVelha.getPessoa() != null ? new java.math.BigDecimal(entidadeVelha.getPessoa()) : null);
			
			stmt.setString(7, entidadeVelha.getAluno());
			
			stmt.setString(8, entidadeVelha.getMonitoria_paga());
			
			stmt.setString(9, entidadeNova.getDisciplina());
			
			stmt.setString(10, entidadeNova.getTurma());
			
			stmt.setBigDecimal(11, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			
			stmt.setBigDecimal(12, entidadeNova.getSemestre() != null ? new java.math.BigDecimal(entidadeNova.getSemestre()) : null);
			
			stmt.setBigDecimal(13, entidadeNova.getPessoa() != null ? new java.math.BigDecimal(entidadeNova.getPessoa()) : null);
			
			stmt.setString(14, entidadeNova.getAluno());
			
			stmt.setString(15, entidadeNova.getMonitoria_paga());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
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
			
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Mirrors executePrI for deletes: all eight positions are in-out and the procedure's values
	 * are copied back into the entity being removed.
	 */
	@Override
	protected String executePrD(Ly_monitoria entidade)
	{
		if (!this.existeEP("a_APrD_LY_MONITORIA"))
		{
			return null;
		}
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_MONITORIA(?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getTurma());
			
			stmt.setBigDecimal(4, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre()) : null);
			
			stmt.setBigDecimal(6, entidade.getPessoa() != null ? new java.math.BigDecimal(entidade.getPessoa()) : null);
			
			stmt.setString(7, entidade.getAluno());
			
			stmt.setString(8, entidade.getMonitoria_paga());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.registerOutParameter(2, Types.VARCHAR);
			
			stmt.registerOutParameter(3, Types.VARCHAR);
			
			stmt.registerOutParameter(4, Types.NUMERIC);
			
			stmt.registerOutParameter(5, Types.NUMERIC);
			
			stmt.registerOutParameter(6, Types.NUMERIC);
			
			stmt.registerOutParameter(7, Types.VARCHAR);
			
			stmt.registerOutParameter(8, Types.CHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			entidade.setDisciplina(stmt.getString(2));
			
			entidade.setTurma(stmt.getString(3));
			
			// SQL NULL is detected through getString before the numeric read, as in the insert
			// path.
			entidade.setAno(stmt.getString(4) != null ? stmt.getShort(4) : null);
			
			entidade.setSemestre(stmt.getString(5) != null ? stmt.getByte(5) : null);
			
			entidade.setPessoa(stmt.getString(6) != null ? stmt.getLong(6) : null);
			
			entidade.setAluno(stmt.getString(7));
			
			entidade.setMonitoria_paga(stmt.getString(8));
			
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Only the error text is read back, so the entity passed in stays as it was.
	 */
	@Override
	protected String executePoD(Ly_monitoria entidade)
	{
		if (!this.existeEP("a_APoD_LY_MONITORIA"))
		{
			return null;
		}
		
		java.sql.Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_MONITORIA(?,?,?,?,?,?,?,?)}"))
		{
			
			stmt.setString(1, null);
			
			stmt.setString(2, entidade.getDisciplina());
			
			stmt.setString(3, entidade.getTurma());
			
			stmt.setBigDecimal(4, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			
			stmt.setBigDecimal(5, entidade.getSemestre() != null ? new java.math.BigDecimal(entidade.getSemestre()) : null);
			
			stmt.setBigDecimal(6, entidade.getPessoa() != null ? new java.math.BigDecimal(entidade.getPessoa()) : null);
			
			stmt.setString(7, entidade.getAluno());
			
			stmt.setString(8, entidade.getMonitoria_paga());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
			return erro;
		}
		catch (SQLException e)
		{
			// Rethrown as TechneApplicationException with the driver's message, like the other
			// procedure hooks.
			if (e.getErrorCode() > 50000)
			{
				throw new TechneApplicationException(e.getMessage());
			}
			
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
