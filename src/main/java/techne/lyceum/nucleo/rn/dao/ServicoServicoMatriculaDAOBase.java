/*
 * Validates and writes rows of the LY_SERVICO_MATRICULA table through the generic ServicoDAO base,
 * using getRepositorio() for existence queries and the JDBC connection. Column metadata from
 * getDefinicaoColunas lists the same sizes that validarTamanhoCampos enforces, and every
 * validation failure is raised as a LyceumException whose text is resolved by getErrorMessage.
 * Validation is split into three overridden hooks: required and length checks, primary-key
 * existence, and one existence query per referenced table, each skipping absent or unchanged
 * values. The execute hooks call the stored procedure named in each hook when existeEP finds it.
 * They pass the row's fields and return the procedure's message, and some of them copy the values
 * the procedure returns back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_servico_matricula;

/**
 * Abstract, so a concrete subclass is what gets instantiated; every hook here works on
 * Ly_servico_matricula entities and relies on getRepositorio() for queries, key lookups and the
 * connection used by the procedure calls.
 */
public abstract class ServicoServicoMatriculaDAOBase extends ServicoDAO<Ly_servico_matricula>
{
	/**
	 * The same text is the suffix of every stored-procedure name called in the execute hooks, so a
	 * rename has to touch both places.
	 */
	public String getTabela()
	{
		return "LY_SERVICO_MATRICULA";
	}

	/**
	 * Builds a new list on every call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The thirteen entries follow the same order as positions 2 to 14 of the
	 * stored-procedure calls, and each tamanhoColuna equals the limit checked in
	 * validarTamanhoCampos, for example CURSO 20 and SERIE 3, so a size changed here needs the
	 * matching change there.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// For the numeric columns (ano, periodo, chave, serie) the size is a count of characters
		// in the value's decimal text, which is how validarTamanhoCampos measures them.
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);

		DataMap periodo = new DataMap();
		periodo.put("nomeColuna", "PERIODO");
		periodo.put("tipoColuna", "T_SEMESTRE2");
		periodo.put("tamanhoColuna", 2);
		listaColunas.add(periodo);

		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		// CHAVE is one of the five columns validarNull requires, and like the other numeric
		// columns it is sent to the procedures as a BigDecimal rather than a string.
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);

		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);

		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);

		DataMap planopag = new DataMap();
		planopag.put("nomeColuna", "PLANOPAG");
		planopag.put("tipoColuna", "T_CODIGO");
		planopag.put("tamanhoColuna", 20);
		listaColunas.add(planopag);

		DataMap grupo_encargo = new DataMap();
		grupo_encargo.put("nomeColuna", "GRUPO_ENCARGO");
		grupo_encargo.put("tipoColuna", "T_CODIGO");
		grupo_encargo.put("tamanhoColuna", 20);
		listaColunas.add(grupo_encargo);

		DataMap grupo_desconto = new DataMap();
		grupo_desconto.put("nomeColuna", "GRUPO_DESCONTO");
		grupo_desconto.put("tipoColuna", "T_CODIGO");
		grupo_desconto.put("tamanhoColuna", 20);
		listaColunas.add(grupo_desconto);

		DataMap turno = new DataMap();
		turno.put("nomeColuna", "TURNO");
		turno.put("tipoColuna", "T_CODIGO");
		turno.put("tamanhoColuna", 20);
		listaColunas.add(turno);

		DataMap curriculo = new DataMap();
		curriculo.put("nomeColuna", "CURRICULO");
		curriculo.put("tipoColuna", "T_CODIGO");
		curriculo.put("tamanhoColuna", 20);
		listaColunas.add(curriculo);

		DataMap serie = new DataMap();
		serie.put("nomeColuna", "SERIE");
		serie.put("tipoColuna", "T_NUMERO_PEQUENO");
		serie.put("tamanhoColuna", 3);
		listaColunas.add(serie);

		// BOLETO_CUMULATIVO is the only column registered as CHAR in the procedure calls; its
		// one-character limit is checked by length only, not by content.
		DataMap boleto_cumulativo = new DataMap();
		boleto_cumulativo.put("nomeColuna", "BOLETO_CUMULATIVO");
		boleto_cumulativo.put("tipoColuna", "T_SIMNAO");
		boleto_cumulativo.put("tamanhoColuna", 1);
		listaColunas.add(boleto_cumulativo);

		return listaColunas;
	}

	/**
	 * Resolves a message key to display text: when MensagemLyceum.get returns something other than
	 * the key itself, that text wins; otherwise each known key falls back to a built-in Portuguese
	 * sentence. A key not listed here is returned unchanged, so the exception message is then the
	 * raw key. chave must not be null, because the first test calls equals on it.
	 */
	public String getErrorMessage(String chave)
	{
		// Example: for this key, if the lookup gives the key back, the result is "Campo ano não
		// informado."; if it gives a configured text, that text is returned instead. The lookup is
		// made a second time for the return rather than stored.
		if (chave.equals("lyceum.ly_servico_matricula.cadastro.campo.ano.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo ano não informado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.ano.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo ano não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.campo.periodo.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo periodo não informado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.periodo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo periodo não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.campo.curso.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo curso não informado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.curso.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.campo.chave.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.chave.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.unidade_fisica.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_fisica não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.campo.servico.nao.informado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Campo servico não informado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.servico.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo servico não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.planopag.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo planopag não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.grupo_encargo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grupo_encargo não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.grupo_desconto.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo grupo_desconto não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.turno.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo turno não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.curriculo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curriculo não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.serie.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo serie não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.tamanho.campo.boleto_cumulativo.nao.permitido"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo boleto_cumulativo não permitido.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.servicomatricula.nao.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "ServicoMatricula não cadastrado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.servicomatricula.ja.cadastrado"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "ServicoMatricula já cadastrado.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.insercao.nao.permitida.nao.existe.grupodescontos.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe GrupoDescontos associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.alteracao.nao.permitida.nao.existe.grupodescontos.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe GrupoDescontos associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.insercao.nao.permitida.nao.existe.grupoencargos.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe GrupoEncargos associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.alteracao.nao.permitida.nao.existe.grupoencargos.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe GrupoEncargos associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curso associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curso associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe UnidadeFisica associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe UnidadeFisica associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.insercao.nao.permitida.nao.existe.planopagtopadrao.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Planopagtopadrao associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.alteracao.nao.permitida.nao.existe.planopagtopadrao.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Planopagtopadrao associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.insercao.nao.permitida.nao.existe.periodoletivo.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe PeriodoLetivo associado a ServicoMatricula.";
		} else if (chave.equals("lyceum.ly_servico_matricula.cadastro.alteracao.nao.permitida.nao.existe.periodoletivo.associado.a.servicomatricula"))
		{
			if (!chave.equals(MensagemLyceum.get(chave)))
			{
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe PeriodoLetivo associado a ServicoMatricula.";
		}

		// Reached for any key not matched above, including one built with an operation text other
		// than insercao or alteracao.
		return chave;
	}

	/**
	 * Throws for the first of ano, periodo, curso, chave and servico that Validacoes.ehNullOuVazio
	 * flags, in that order, so a row missing both ano and servico reports only ano. The other
	 * eight columns are optional and are not checked here.
	 */
	protected void validarNull(Ly_servico_matricula entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.campo.ano.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getPeriodo()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.campo.periodo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getCurso()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.campo.curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getChave()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.campo.chave.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getServico()))
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.campo.servico.nao.informado"));
		}
	}

	/**
	 * Checks each non-null field against its column size; null fields pass here because the
	 * required ones are caught in validarNull. Numeric fields are measured by the length of their
	 * toString form, so the sign counts: ano 2024 gives "2024", length 4, and passes, 12345 gives
	 * length 5 and fails, and periodo -1 gives "-1", length 2, and passes.
	 */
	protected void validarTamanhoCampos(Ly_servico_matricula entidade)
	{
		if (entidade.getAno() != null && entidade.getAno().toString().length() > 4)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if (entidade.getPeriodo() != null && entidade.getPeriodo().toString().length() > 2)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.periodo.nao.permitido"));
		}
		if (entidade.getCurso() != null && entidade.getCurso().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		// chave allows up to ten characters, so 9999999999 passes and 10000000000, eleven
		// characters, is rejected.
		if (entidade.getChave() != null && entidade.getChave().toString().length() > 10)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if (entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		if (entidade.getServico() != null && entidade.getServico().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.servico.nao.permitido"));
		}
		if (entidade.getPlanopag() != null && entidade.getPlanopag().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.planopag.nao.permitido"));
		}
		if (entidade.getGrupo_encargo() != null && entidade.getGrupo_encargo().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.grupo_encargo.nao.permitido"));
		}
		if (entidade.getGrupo_desconto() != null && entidade.getGrupo_desconto().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.grupo_desconto.nao.permitido"));
		}
		if (entidade.getTurno() != null && entidade.getTurno().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.turno.nao.permitido"));
		}
		if (entidade.getCurriculo() != null && entidade.getCurriculo().length() > 20)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.curriculo.nao.permitido"));
		}
		// serie passes from -99 to 999; 1000 gives four characters and is rejected.
		if (entidade.getSerie() != null && entidade.getSerie().toString().length() > 3)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.serie.nao.permitido"));
		}
		if (entidade.getBoleto_cumulativo() != null && entidade.getBoleto_cumulativo().length() > 1)
		{
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.tamanho.campo.boleto_cumulativo.nao.permitido"));
		}
	}

	/**
	 * Chooses which entity to check by operation: the new one on insertion, the old one on
	 * removal, and both on alteration, new first, so errors in the incoming data surface before
	 * any in the stored row. Any other operation value is not validated here.
	 */
	@Override
	protected void validarCampos(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal only entidadeVelha is examined; none of the validation hooks in this
			// class read entidadeNova for removal, so it may be null then.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO)
		{
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Checks the key with existePK. Removal fails when the old key is null or not found.
	 * Alteration fails only when a non-null new key is not found, so a null new key skips the
	 * check. Insertion fails when a non-null new key already exists, and a null key passes.
	 */
	@Override
	protected void validarPrimaryKey(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_servico_matricula.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.servicomatricula.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_matricula.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.servicomatricula.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO)
		{
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_matricula.class))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro.servicomatricula.ja.cadastrado"));
			}
		}
	}

	/**
	 * Confirms that a new or changed grupo_desconto exists in LY_GRUPO_DESCONTOS. A null value
	 * skips the query, and on alteration so does a value equal to the old one. An old null never
	 * equals a non-null new value, so the query then runs. An empty string is not null and is
	 * looked up like any other code.
	 */
	protected void validarForeignKeyFkLyServMatDescLyGrupo(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getGrupo_desconto() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_desconto().equals(entidadeVelha.getGrupo_desconto()))
			{
				return;
			}

			// SELECT DISTINCT 1 only tests for presence, and only the boolean from
			// existeRegistroSql is used; the value is bound through the :grupo_desconto
			// placeholder, not pasted into the text.
			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_DESCONTOS WHERE " + " LY_GRUPO_DESCONTOS.GRUPO_DESCONTO = :grupo_desconto ";

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("grupo_desconto", entidadeNova.getGrupo_desconto());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				// The lowercased operation text must be "insercao" for INSERCAO and "alteracao"
				// for ALTERACAO to match the entries in getErrorMessage; any other text leaves the
				// raw key as the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupodescontos.associado.a.servicomatricula"));
			}
		}
	}

	/**
	 * Same pattern as the discount check, against LY_GRUPO_ENCARGOS.GRUPO_ENCARGO: skipped when
	 * the value is null or, on alteration, unchanged; otherwise one existence query decides.
	 */
	protected void validarForeignKeyFkLyServMatEncLyGrupo(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getGrupo_encargo() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getGrupo_encargo().equals(entidadeVelha.getGrupo_encargo()))
			{
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_GRUPO_ENCARGOS WHERE " + " LY_GRUPO_ENCARGOS.GRUPO_ENCARGO = :grupo_encargo ";

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("grupo_encargo", entidadeNova.getGrupo_encargo());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.grupoencargos.associado.a.servicomatricula"));
			}
		}
	}

	/**
	 * Checks curso against LY_CURSO, skipping null and, on alteration, unchanged values; this null
	 * guard is separate from the required-field check in validarNull.
	 */
	protected void validarForeignKeyFkLyServMatLyCurCurso(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getCurso() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))
			{
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE " + " LY_CURSO.CURSO = :curso ";

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("curso", entidadeNova.getCurso());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.curso.associado.a.servicomatricula"));
			}
		}
	}

	/**
	 * Checks unidade_fisica against LY_UNIDADE_FISICA, whose column is named UNIDADE_FIS; the
	 * placeholder keeps the entity's name, so the map key must stay "unidade_fisica" even though
	 * the column name differs.
	 */
	protected void validarForeignKeyFkLyServMatLyFacUnfis(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getUnidade_fisica() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica()))
			{
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE " + " LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("unidade_fisica", entidadeNova.getUnidade_fisica());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.servicomatricula"));
			}
		}
	}

	/**
	 * Checks planopag against LY_PLANOPAGTOPADRAO.PLANOPAG, skipping null and, on alteration,
	 * unchanged values.
	 */
	protected void validarForeignKeyFkLyServMatPadLyPlano(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPlanopag() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPlanopag().equals(entidadeVelha.getPlanopag()))
			{
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_PLANOPAGTOPADRAO WHERE " + " LY_PLANOPAGTOPADRAO.PLANOPAG = :planopag ";

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("planopag", entidadeNova.getPlanopag());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.planopagtopadrao.associado.a.servicomatricula"));
			}
		}
	}

	/**
	 * Checks the ano/periodo pair against LY_PERIODO_LETIVO as one unit. If either part is null
	 * the check is skipped. On alteration it is skipped only when both parts are unchanged, so
	 * changing ano from 2023 to 2024 while keeping periodo 1 still queries for periodo 1 with ano
	 * 2024.
	 */
	protected void validarForeignKeyFkLyServMatPerletLyPerio(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			if (entidadeNova.getPeriodo() == null || entidadeNova.getAno() == null)
			{
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPeriodo().equals(entidadeVelha.getPeriodo()) && entidadeNova.getAno().equals(entidadeVelha.getAno()))
			{
				return;
			}

			String query = " SELECT DISTINCT 1 FROM LY_PERIODO_LETIVO WHERE " + " LY_PERIODO_LETIVO.PERIODO = :periodo " + " AND " + " LY_PERIODO_LETIVO.ANO = :ano ";

			Map<String, Object> params = new HashMap<String, Object>();

			// Both values go into one map, so the query needs a single row matching both, not one
			// row per value.
			params.put("periodo", entidadeNova.getPeriodo());
			params.put("ano", entidadeNova.getAno());

			if (!getRepositorio().existeRegistroSql(query.toString(), params))
			{
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_matricula.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.periodoletivo.associado.a.servicomatricula"));
			}
		}
	}

	/**
	 * Runs the six reference checks in a fixed order and the first failing one throws, so a row
	 * with both an unknown grupo_desconto and an unknown curso reports only grupo_desconto. Each
	 * check does nothing on removal.
	 */
	@Override
	protected void validarForeignKey(Ly_servico_matricula entidadeVelha, Ly_servico_matricula entidadeNova, OperacaoDAO operacao)
	{
		validarForeignKeyFkLyServMatDescLyGrupo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyServMatEncLyGrupo(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyServMatLyCurCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyServMatLyFacUnfis(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyServMatPadLyPlano(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyServMatPerletLyPerio(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Returns null when existeEP does not find a_APrI_LY_SERVICO_MATRICULA; otherwise it returns
	 * whatever the procedure left in position 1. The connection comes from the repository and is
	 * not closed here; only the statement is closed by try-with-resources.
	 */
	@Override
	protected String executePrI(Ly_servico_matricula entidade)
	{
		if (!existeEP("a_APrI_LY_SERVICO_MATRICULA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();

		// erro is returned only after it has been replaced by position 1, so callers get either
		// null or the procedure's own text.
		String erro = "";
		// Fourteen placeholders: position 1 carries the message, and positions 2 to 14 carry the
		// columns in getDefinicaoColunas order.
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERVICO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			// Position 1 starts as SQL NULL and is registered as an output below, so the procedure
			// can hand back a message there.
			stmt.setString(1, null);
			// Numeric fields go as BigDecimal, and a null field is sent as SQL NULL; for example,
			// ano 2024 is sent as BigDecimal 2024.
			stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getPlanopag());
			stmt.setString(9, entidade.getGrupo_encargo());
			stmt.setString(10, entidade.getGrupo_desconto());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setString(14, entidade.getBoleto_cumulativo());

			// Registering positions that were already set makes all fourteen in/out, so the
			// procedure may rewrite any column value before it is copied back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(14, java.sql.Types.CHAR);

			// If execute throws, control jumps to the catch, so no field of entidade is
			// overwritten by a failed call.
			stmt.execute();

			// From here every returned value is copied back into entidade in parameter order,
			// replacing what the caller set.
			erro = stmt.getString(1);

			// JDBC getShort, getByte and getLong return 0 when a key parameter is SQL NULL; serie
			// is checked first and keeps null.
			entidade.setAno(stmt.getShort(2));

			entidade.setPeriodo(stmt.getByte(3));

			entidade.setCurso(stmt.getString(4));

			entidade.setChave(stmt.getLong(5));

			entidade.setUnidade_fisica(stmt.getString(6));

			entidade.setServico(stmt.getString(7));

			entidade.setPlanopag(stmt.getString(8));

			entidade.setGrupo_encargo(stmt.getString(9));

			entidade.setGrupo_desconto(stmt.getString(10));

			entidade.setTurno(stmt.getString(11));

			entidade.setCurriculo(stmt.getString(12));

			entidade.setSerie(stmt.getObject(13) == null ? null : stmt.getShort(13));

			entidade.setBoleto_cumulativo(stmt.getString(14));

		} catch (java.sql.SQLException e)
		{
			// Every SQLException becomes a TechneApplicationException carrying only
			// e.getMessage(), whichever side of 50000 the error code falls on.
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			} else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Same fourteen inputs and null-when-absent rule as executePrI, but only position 1 is
	 * registered as an output, so entidade is never modified and only the message comes back.
	 */
	@Override
	protected String executePoI(Ly_servico_matricula entidade)
	{
		if (!existeEP("a_APoI_LY_SERVICO_MATRICULA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERVICO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getPlanopag());
			stmt.setString(9, entidade.getGrupo_encargo());
			stmt.setString(10, entidade.getGrupo_desconto());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setString(14, entidade.getBoleto_cumulativo());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// A failure here leaves the method through the catch, so the initial value of erro is
			// never returned.
			stmt.execute();

			erro = stmt.getString(1);

		} catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			} else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * The method takes entidadeNova first, yet the procedure receives entidadeVelha in positions 2
	 * to 14 and entidadeNova in positions 15 to 27, with position 1 for the message. Only the
	 * new-row positions are registered as outputs and copied back into entidadeNova; entidadeVelha
	 * is sent as input only and left unchanged.
	 */
	@Override
	protected String executePrU(Ly_servico_matricula entidadeNova, Ly_servico_matricula entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_SERVICO_MATRICULA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERVICO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			// Positions 2 to 14 hold the old row, with the same order and BigDecimal conversion as
			// the single-entity hooks.
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setBigDecimal(5, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(6, entidadeVelha.getUnidade_fisica());
			stmt.setString(7, entidadeVelha.getServico());
			stmt.setString(8, entidadeVelha.getPlanopag());
			stmt.setString(9, entidadeVelha.getGrupo_encargo());
			stmt.setString(10, entidadeVelha.getGrupo_desconto());
			stmt.setString(11, entidadeVelha.getTurno());
			stmt.setString(12, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(13, entidadeVelha.getSerie() != null ? new java.math.BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(14, entidadeVelha.getBoleto_cumulativo());
			// Positions 15 to 27 hold the new row, in the same column order.
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(17, entidadeNova.getCurso());
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(19, entidadeNova.getUnidade_fisica());
			stmt.setString(20, entidadeNova.getServico());
			stmt.setString(21, entidadeNova.getPlanopag());
			stmt.setString(22, entidadeNova.getGrupo_encargo());
			stmt.setString(23, entidadeNova.getGrupo_desconto());
			stmt.setString(24, entidadeNova.getTurno());
			stmt.setString(25, entidadeNova.getCurriculo());
			stmt.setBigDecimal(26, entidadeNova.getSerie() != null ? new java.math.BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setString(27, entidadeNova.getBoleto_cumulativo());

			// Position 1 and the thirteen new-row positions are in/out; positions 2 to 14 stay
			// plain inputs.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(18, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(26, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(27, java.sql.Types.CHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// After a successful call entidadeNova holds the values the procedure returned, not
			// the ones the caller set, read with the same getter types as executePrI.
			entidadeNova.setAno(stmt.getShort(15));

			entidadeNova.setPeriodo(stmt.getByte(16));

			entidadeNova.setCurso(stmt.getString(17));

			entidadeNova.setChave(stmt.getLong(18));

			entidadeNova.setUnidade_fisica(stmt.getString(19));

			entidadeNova.setServico(stmt.getString(20));

			entidadeNova.setPlanopag(stmt.getString(21));

			entidadeNova.setGrupo_encargo(stmt.getString(22));

			entidadeNova.setGrupo_desconto(stmt.getString(23));

			entidadeNova.setTurno(stmt.getString(24));

			entidadeNova.setCurriculo(stmt.getString(25));

			entidadeNova.setSerie(stmt.getObject(26) == null ? null : stmt.getShort(26));

			entidadeNova.setBoleto_cumulativo(stmt.getString(27));

		} catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			} else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Sends the same twenty-seven values as executePrU, old row then new row, but reads back only
	 * the message, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_servico_matricula entidadeNova, Ly_servico_matricula entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_SERVICO_MATRICULA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERVICO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new java.math.BigDecimal(entidadeVelha.getAno()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getPeriodo() != null ? new java.math.BigDecimal(entidadeVelha.getPeriodo()) : null);
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setBigDecimal(5, entidadeVelha.getChave() != null ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setString(6, entidadeVelha.getUnidade_fisica());
			stmt.setString(7, entidadeVelha.getServico());
			stmt.setString(8, entidadeVelha.getPlanopag());
			stmt.setString(9, entidadeVelha.getGrupo_encargo());
			stmt.setString(10, entidadeVelha.getGrupo_desconto());
			stmt.setString(11, entidadeVelha.getTurno());
			stmt.setString(12, entidadeVelha.getCurriculo());
			stmt.setBigDecimal(13, entidadeVelha.getSerie() != null ? new java.math.BigDecimal(entidadeVelha.getSerie()) : null);
			stmt.setString(14, entidadeVelha.getBoleto_cumulativo());
			stmt.setBigDecimal(15, entidadeNova.getAno() != null ? new java.math.BigDecimal(entidadeNova.getAno()) : null);
			stmt.setBigDecimal(16, entidadeNova.getPeriodo() != null ? new java.math.BigDecimal(entidadeNova.getPeriodo()) : null);
			stmt.setString(17, entidadeNova.getCurso());
			stmt.setBigDecimal(18, entidadeNova.getChave() != null ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setString(19, entidadeNova.getUnidade_fisica());
			stmt.setString(20, entidadeNova.getServico());
			stmt.setString(21, entidadeNova.getPlanopag());
			stmt.setString(22, entidadeNova.getGrupo_encargo());
			stmt.setString(23, entidadeNova.getGrupo_desconto());
			stmt.setString(24, entidadeNova.getTurno());
			stmt.setString(25, entidadeNova.getCurriculo());
			stmt.setBigDecimal(26, entidadeNova.getSerie() != null ? new java.math.BigDecimal(entidadeNova.getSerie()) : null);
			stmt.setString(27, entidadeNova.getBoleto_cumulativo());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

		} catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			} else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Single-entity counterpart of executePrI for a_APrD_LY_SERVICO_MATRICULA, with the same
	 * binding and the same in/out read-back, so the returned values overwrite the fields of
	 * entidade.
	 */
	@Override
	protected String executePrD(Ly_servico_matricula entidade)
	{
		if (!existeEP("a_APrD_LY_SERVICO_MATRICULA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERVICO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getPlanopag());
			stmt.setString(9, entidade.getGrupo_encargo());
			stmt.setString(10, entidade.getGrupo_desconto());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setString(14, entidade.getBoleto_cumulativo());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);

			stmt.registerOutParameter(13, java.sql.Types.NUMERIC);

			stmt.registerOutParameter(14, java.sql.Types.CHAR);

			// As in executePrI, a failing execute skips all the setters below, leaving entidade as
			// the caller passed it.
			stmt.execute();

			erro = stmt.getString(1);

			entidade.setAno(stmt.getShort(2));

			entidade.setPeriodo(stmt.getByte(3));

			entidade.setCurso(stmt.getString(4));

			entidade.setChave(stmt.getLong(5));

			entidade.setUnidade_fisica(stmt.getString(6));

			entidade.setServico(stmt.getString(7));

			entidade.setPlanopag(stmt.getString(8));

			entidade.setGrupo_encargo(stmt.getString(9));

			entidade.setGrupo_desconto(stmt.getString(10));

			entidade.setTurno(stmt.getString(11));

			entidade.setCurriculo(stmt.getString(12));

			entidade.setSerie(stmt.getObject(13) == null ? null : stmt.getShort(13));

			entidade.setBoleto_cumulativo(stmt.getString(14));

		} catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			} else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	/**
	 * Passes the fourteen values to a_APoD_LY_SERVICO_MATRICULA and returns only the message from
	 * position 1; entidade is not changed. When existeEP does not find the procedure, it returns
	 * null without opening a statement.
	 */
	@Override
	protected String executePoD(Ly_servico_matricula entidade)
	{
		if (!existeEP("a_APoD_LY_SERVICO_MATRICULA"))
			return null;
		java.sql.Connection conn = getRepositorio().getConnection();

		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERVICO_MATRICULA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new java.math.BigDecimal(entidade.getAno()) : null);
			stmt.setBigDecimal(3, entidade.getPeriodo() != null ? new java.math.BigDecimal(entidade.getPeriodo()) : null);
			stmt.setString(4, entidade.getCurso());
			stmt.setBigDecimal(5, entidade.getChave() != null ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setString(6, entidade.getUnidade_fisica());
			stmt.setString(7, entidade.getServico());
			stmt.setString(8, entidade.getPlanopag());
			stmt.setString(9, entidade.getGrupo_encargo());
			stmt.setString(10, entidade.getGrupo_desconto());
			stmt.setString(11, entidade.getTurno());
			stmt.setString(12, entidade.getCurriculo());
			stmt.setBigDecimal(13, entidade.getSerie() != null ? new java.math.BigDecimal(entidade.getSerie()) : null);
			stmt.setString(14, entidade.getBoleto_cumulativo());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			// Only position 1 is read after execute; any values the procedure writes to the other
			// positions are ignored.
			stmt.execute();

			erro = stmt.getString(1);

		} catch (java.sql.SQLException e)
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			} else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
