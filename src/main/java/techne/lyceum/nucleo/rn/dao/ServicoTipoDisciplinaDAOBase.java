package techne.lyceum.nucleo.rn.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;

/**
 * Regra de negócio de inserção, atualização e remoção sobre a entidade <code>
 * TipoDisciplina</code>.
 */
public abstract class ServicoTipoDisciplinaDAOBase extends ServicoDAO<Ly_tipo_disciplina>
{
	/**
	 * Retornar tabela.
	 *
	 * @return tabela
	 */
	public String getTabela()
	{
		return "LY_TIPO_DISCIPLINA";
	}
	
	/**
	 * Retornar definição das colunas da entidade: [nome, tipo, tamanho]
	 *
	 * @return lista de mapas, onde o mapa tem: [nomeColuna, tipoColuna, tamanhoColuna]
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		// The sizes listed here match the limits in validarTamanhoCampos. Both must change
		// together.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap dados;


		// Each map holds nomeColuna, tipoColuna and tamanhoColuna. The columns appear in the same
		// order as the procedure parameters after the error position.
		dados = new DataMap();
		dados.put("nomeColuna", "TIPO");
		dados.put("tipoColuna", "T_CODIGO");
		dados.put("tamanhoColuna", 20);
		listaColunas.add(dados);
			
		dados = new DataMap();
		dados.put("nomeColuna", "DESCRICAO");
		dados.put("tipoColuna", "T_ALFALARGE");
		dados.put("tamanhoColuna", 100);
		listaColunas.add(dados);
			
		dados = new DataMap();
		dados.put("nomeColuna", "NIVEL0");
		dados.put("tipoColuna", "T_CODIGO");
		dados.put("tamanhoColuna", 20);
		listaColunas.add(dados);
			
		dados = new DataMap();
		dados.put("nomeColuna", "NIVEL1");
		dados.put("tipoColuna", "T_CODIGO");
		dados.put("tamanhoColuna", 20);
		listaColunas.add(dados);
			
		dados = new DataMap();
		dados.put("nomeColuna", "NIVEL2");
		dados.put("tipoColuna", "T_CODIGO");
		dados.put("tamanhoColuna", 20);
		listaColunas.add(dados);
			

		return listaColunas;
	}

	/**
	 * Obtenção da mensagem de erro associada a uma chave.
	 *
	 * @param chave 
	 * @return mensagem
	 */
	public String getErrorMessage(String chave)
	{
		// A message is taken from MensagemLyceum only when the lookup returns something other than
		// the key itself. A lookup that echoes the key means there is no entry, and the built-in
		// text is used instead. An unknown key is returned unchanged. The key must not be null,
		// since equals is called on it.
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.campo.tipo.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo não informado.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.tipo.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo não permitido.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.campo.descricao.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo descricao não informado.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.descricao.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.campo.nivel0.nao.informado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo nivel0 não informado.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.nivel0.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nivel0 não permitido.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.nivel1.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nivel1 não permitido.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.nivel2.nao.permitido"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo nivel2 não permitido.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tipodisciplina.nao.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TipoDisciplina não cadastrado.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.tipodisciplina.ja.cadastrado"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "TipoDisciplina já cadastrado.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.remocao.nao.permitida.existe.tipodisciplina.associado.a.disciplina"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe TipoDisciplina associado a Disciplina.";
		else
		if (chave.equals("lyceum.ly_tipo_disciplina.cadastro.alteracao.nao.permitida.existe.tipodisciplina.associado.a.disciplina"))
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe TipoDisciplina associado a Disciplina.";
		else
			return chave;
	}

	/**
	 * Validação dos campos obrigatórios: não podem ser null nem vazios.
	 *
	 * @param entidade
	 * @param validaIdentity 
	 */
	protected void validarNull(Ly_tipo_disciplina entidade, boolean validaIdentity)
	{
		// Tipo, descricao and nivel0 are required. Nivel1 and nivel2 may be null or empty.
		if (Validacoes.ehNullOuVazio(entidade.getTipo())) 
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.campo.tipo.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())) 
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.campo.descricao.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getNivel0())) 
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.campo.nivel0.nao.informado"));
		}
	}

	/**
	 * Validação de tamanho de campos conforme tamanho existente no banco de dados.
	 * @param entidade 
	 */
	protected void validarTamanhoCampos(Ly_tipo_disciplina entidade)
	{
		// Each check skips null, so optional fields pass when absent. Limits: tipo, nivel0, nivel1
		// and nivel2 up to 20 characters, descricao up to 100. A 21-character tipo fails, while
		// exactly 20 passes.
		if (entidade.getTipo() != null && entidade.getTipo().length() > 20)
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.tipo.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if (entidade.getNivel0() != null && entidade.getNivel0().length() > 20)
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.nivel0.nao.permitido"));
		}
		if (entidade.getNivel1() != null && entidade.getNivel1().length() > 20)
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.nivel1.nao.permitido"));
		}
		if (entidade.getNivel2() != null && entidade.getNivel2().length() > 20)
		{
			throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tamanho.campo.nivel2.nao.permitido"));
		}
	}

	/**
	 * Validação dos campos null e do tamanho dos campos para inserção, remoção e alteração.
	 *
	 * @param entidadeVelha em caso de remoção ou alteração
	 * @param entidadeNova em caso de inserção ou alteração
	 * @param operacao
	 */
	@Override
	protected void validarCampos(Ly_tipo_disciplina entidadeVelha, Ly_tipo_disciplina entidadeNova, OperacaoDAO operacao) 
	{
		// On insertion only the new entity exists, on removal only the old one, and on update both
		// are checked, new first. The first failing field stops the checks with its message.
		if (operacao == OperacaoDAO.INSERCAO)
		{
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// para fins de regra de negócio quando existe propriedades identity, deve-se validar tais propriedades
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// para fins de regra de negócio quando existe propriedades identity, deve-se validar tais propriedades
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * Validação das colunas que fazem parte da chave primária para inserção, remoção e alteração.
	 *
	 * @param entidadeVelha em caso de remoção ou alteração
	 * @param entidadeNova em caso de inserção ou alteração
	 * @param operacao
	 */
	@Override
	protected void validarPrimaryKey(Ly_tipo_disciplina entidadeVelha, Ly_tipo_disciplina entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal, a null key or a key absent from the repository both raise "not
			// registered".
			if (entidadeVelha.getPK() == null || 
				!getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_disciplina.class))
			{
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tipodisciplina.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update, a null key passes. Only a present key is checked, and it must already
			// exist.
			if (entidadeNova.getPK() != null &&
				!getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_disciplina.class))	
			{
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tipodisciplina.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO)
		{
			// On insertion, a null key passes. A key already stored raises "already registered".
			if (entidadeNova.getPK() != null &&
				getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_disciplina.class))
			{
				throw new techne.lyceum.LyceumException(getErrorMessage("lyceum.ly_tipo_disciplina.cadastro.tipodisciplina.ja.cadastrado"));
			}
		}
	}

	/**
	 * Validação dos objetos que referenciam via FK a entidade; somente a remoção
	 * é verificada.
	 *
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	// Referências: LY_DISCI_TIPO_DISC, LY_DISCIPLINA
	protected void validarReferenceFkLyDisciTipoDiscLyTipo(Ly_tipo_disciplina entidadeVelha, Ly_tipo_disciplina entidadeNova, OperacaoDAO operacao) 
	{
		if (operacao == OperacaoDAO.REMOCAO) 
		{
			// Only removal is blocked by linked disciplines. The search uses the old type value,
			// since it is the stored row being deleted.
			String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINA WHERE " +
					                      " LY_DISCIPLINA.TIPO = :tipo ";

			Map<String, Object> params = new HashMap<String, Object>(); 
			params.put("tipo",	entidadeVelha.getTipo());
			// Any single matching row in LY_DISCIPLINA is enough to refuse the removal.
			boolean existeRegistro = getRepositorio().existeRegistroSql(query.toString(), params);
			if (existeRegistro) 
			{
				// The key is built from the operation's text in lower case, so it matches the
				// removal message key only when that text reads "remocao". Only removal reaches
				// this point.
				throw new techne.lyceum.LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_disciplina.cadastro.")
							.append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tipodisciplina.associado.a.disciplina").toString()));				
			}						
		} 
	}

	/**
	 * Validação dos objetos que referenciam via FK a entidade para inserção, 
	 * atualização e remoção.
	 *
	 * @param entidadeVelha
	 * @param entidadeNova
	 * @param operacao
	 */
	@Override
	protected void validarReferencias(Ly_tipo_disciplina entidadeVelha, Ly_tipo_disciplina entidadeNova, OperacaoDAO operacao) 
	{		
		// Every operation passes through here, but the reference check acts only on removal.
		validarReferenceFkLyDisciTipoDiscLyTipo(entidadeVelha, entidadeNova, operacao); // LY_DISCI_TIPO_DISC
	}

	//
	//	Camada Persistência
	//

	//
	//	Chamada das stored procedures de insert
	//

	/**
	 * Procedimento: Chamada da stored procedure para before insert (PrI).
	 *
	 * @param entidade
	 * @return erro retornado pela procedure, ou null se ela não existir
	 */
	@Override
	protected String executePrI(Ly_tipo_disciplina entidade) 
	{
		// A missing procedure is not an error. Returning null skips the step and leaves the entity
		// untouched.
		if (!existeEP("a_APrI_LY_TIPO_DISCIPLINA"))
		{
			return null;
		}
		
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_DISCIPLINA(?,?,?,?,?,?)}")) 
		{
			// The six positions are: error, then tipo, descricao, nivel0, nivel1, nivel2. This
			// order must match the procedure's signature.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getNivel0());
			stmt.setString(5, entidade.getNivel1());
			stmt.setString(6, entidade.getNivel2());

			// -- parâmetros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro, P_ERRO
			// Positions 2 to 6 are both bound and registered as out parameters. The procedure can
			// therefore rewrite the values, and they are copied back into the entity after
			// execution.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // out tipo
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // out descricao
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // out nivel0
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // out nivel1
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR); // out nivel2

			stmt.execute();
			// The initial empty string is always overwritten here. The result is null when the
			// procedure sets no error, and null is also returned when the procedure does not
			// exist.
			erro = stmt.getString(1);
			entidade.setTipo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setNivel0(stmt.getString(4));
			entidade.setNivel1(stmt.getString(5));
			entidade.setNivel2(stmt.getString(6));
		} 
		catch (java.sql.SQLException e) 
		{
			// Every SQLException is rethrown as TechneApplicationException carrying only its
			// message. The error code does not change the outcome.
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
			else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
		}	
		return erro;
	}

	/**
	 * Procedimento: Chamada da stored procedure para after insert (PoI).
	 *
	 * @param entidade
	 * @return erro retornado pela procedure, ou null se ela não existir
	 */
	@Override
	protected String executePoI(Ly_tipo_disciplina entidade) 
	{
		if (!existeEP("a_APoI_LY_TIPO_DISCIPLINA"))
		{
			return null;
		}
		
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_DISCIPLINA(?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getNivel0());
			stmt.setString(5, entidade.getNivel1());
			stmt.setString(6, entidade.getNivel2());

			// -- parâmetros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro, P_ERRO

			stmt.execute();
			erro = stmt.getString(1);
		} 
		catch (java.sql.SQLException e) 
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
			else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
		}	
		return erro;
	}

	//
	//	Chamada das stored procedures de update
	//

	/**
	 * Procedimento: Chamada da stored procedure para before update (PrU).
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return erro retornado pela procedure, ou null se ela não existir
	 */
	@Override
	protected String executePrU(Ly_tipo_disciplina entidadeNova, Ly_tipo_disciplina entidadeVelha) 
	{
		if (!existeEP("a_APrU_LY_TIPO_DISCIPLINA"))
		{
			return null;
		}
		
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			// The eleven positions are: error, five old values, then five new values, each group
			// in the order tipo, descricao, nivel0, nivel1, nivel2.
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getNivel0());
			stmt.setString(5, entidadeVelha.getNivel1());
			stmt.setString(6, entidadeVelha.getNivel2());
			stmt.setString(7, entidadeNova.getTipo());
			stmt.setString(8, entidadeNova.getDescricao());
			stmt.setString(9, entidadeNova.getNivel0());
			stmt.setString(10, entidadeNova.getNivel1());
			stmt.setString(11, entidadeNova.getNivel2());

			// -- parâmetros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro, P_ERRO
			// Only the new values in positions 7 to 11 are in/out. The old values in positions 2
			// to 6 are input only, so only entidadeNova is rewritten by the procedure.
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR); // out tipo
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR); // out descricao
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR); // out nivel0
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR); // out nivel1
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR); // out nivel2

			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setTipo(stmt.getString(7));
			entidadeNova.setDescricao(stmt.getString(8));
			entidadeNova.setNivel0(stmt.getString(9));
			entidadeNova.setNivel1(stmt.getString(10));
			entidadeNova.setNivel2(stmt.getString(11));
		} 
		catch (java.sql.SQLException e) 
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
			else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
		}	
		return erro;
	}

	/**
	 * Procedimento: Chamada da stored procedure para after update (PoU).
	 *
	 * @param entidadeNova
	 * @param entidadeVelha
	 * @return erro retornado pela procedure, ou null se ela não existir
	 */
	@Override
	protected String executePoU(Ly_tipo_disciplina entidadeNova, Ly_tipo_disciplina entidadeVelha) 
	{
		if (!existeEP("a_APoU_LY_TIPO_DISCIPLINA"))
		{
			return null;
		}
		
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_DISCIPLINA(?,?,?,?,?,?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getNivel0());
			stmt.setString(5, entidadeVelha.getNivel1());
			stmt.setString(6, entidadeVelha.getNivel2());
			stmt.setString(7, entidadeNova.getTipo());
			stmt.setString(8, entidadeNova.getDescricao());
			stmt.setString(9, entidadeNova.getNivel0());
			stmt.setString(10, entidadeNova.getNivel1());
			stmt.setString(11, entidadeNova.getNivel2());

			// -- parâmetros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro, P_ERRO

			stmt.execute();
			erro = stmt.getString(1);
		} 
		catch (java.sql.SQLException e) 
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
			else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
		}	
		return erro;
	}

	//
	//	Chamada das stored procedures de delete
	//

	/**
	 * Procedimento: Chamada da stored procedure para before delete (PrD).
	 *
	 * @param entidade
	 * @return erro retornado pela procedure, ou null se ela não existir
	 */
	@Override
	protected String executePrD(Ly_tipo_disciplina entidade) 
	{
		if (!existeEP("a_APrD_LY_TIPO_DISCIPLINA"))
		{
			return null;
		}
		
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_DISCIPLINA(?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);

			stmt.setString(2, entidade.getTipo());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getNivel0());
			stmt.setString(5, entidade.getNivel1());
			stmt.setString(6, entidade.getNivel2());

			// -- parâmetros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro, P_ERRO

			// Before-delete may rewrite the entity's values. The caller sees whatever the
			// procedure returned in positions 2 to 6.
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR); // out tipo
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR); // out descricao
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR); // out nivel0
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR); // out nivel1
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR); // out nivel2

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setTipo(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setNivel0(stmt.getString(4));
			entidade.setNivel1(stmt.getString(5));
			entidade.setNivel2(stmt.getString(6));
		} 
		catch (java.sql.SQLException e) 
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
			else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
		}	
		return erro;
	}

	/**
	 * Procedimento: Chamada da stored procedure para after delete (PoD).
	 *
	 * @param entidade
	 * @return erro retornado pela procedure, ou null se ela não existir
	 */
	@Override
	protected String executePoD(Ly_tipo_disciplina entidade) 
	{
		if (!existeEP("a_APoD_LY_TIPO_DISCIPLINA"))
		{
			return null;
		}
		
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (java.sql.CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_DISCIPLINA(?,?,?,?,?,?)}")) 
		{
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getNivel0());
			stmt.setString(5, entidade.getNivel1());
			stmt.setString(6, entidade.getNivel2());

			// -- parâmetros de saida
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR); // erro, P_ERRO

			stmt.execute();
			erro = stmt.getString(1);
		} 
		catch (java.sql.SQLException e) 
		{
			if (e.getErrorCode() > 50000)
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
			else
			{
				throw new techne.TechneApplicationException(e.getMessage());
			}	
		}	
		return erro;
	}
}
