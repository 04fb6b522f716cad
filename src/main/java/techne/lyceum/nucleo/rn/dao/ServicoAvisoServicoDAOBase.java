/*
 * Base data-access service for LY_AVISO_SERVICO rows: it describes the table's six columns, checks
 * each entity before an insert, update or delete, and wraps optional stored procedures that run
 * before and after each of those operations. The inherited hooks validarCampos, validarPrimaryKey
 * and validarForeignKey pick their checks by the OperacaoDAO value, and every failure is raised as
 * a LyceumException whose text comes from getErrorMessage. Each execute method first asks existeEP
 * whether its procedure exists and returns null when it does not. Otherwise it binds the entity's
 * columns on the repository's connection and returns the procedure's error text from parameter 1.
 * The pre-insert, pre-update and pre-delete procedures may also rewrite the entity in place.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_aviso_servico;

/**
 * Servico
 */
public abstract class ServicoAvisoServicoDAOBase extends ServicoDAO<Ly_aviso_servico>
{

	public ServicoAvisoServicoDAOBase()
	{
	}
	/**
	 * Returns table name associated to entity manager
	 * @return LY_AVISO_SERVICO
	 **/
	public String getTabela()
	{
		return "LY_AVISO_SERVICO";
	}

	/**
	 * Returns table column type associated to entity manager
	 * @return
	 * List<DataMap>
	 **/
	public List<DataMap> getDefinicaoColunas()
	{
		// Each entry gives a column's name, type tag and size. The sizes for AVISO, ALUNO,
		// MENSAGEM and USUARIO match the limits enforced in validarTamanhoCampos.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aviso = new DataMap();
		aviso.put("nomeColuna", "AVISO");
		aviso.put("tipoColuna", "T_NUMERO");
		aviso.put("tamanhoColuna", 10);
		listaColunas.add(aviso);

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap dtini = new DataMap();
		dtini.put("nomeColuna", "DTINI");
		dtini.put("tipoColuna", "T_DATA");
		// DTINI and DTFIM carry a size of 23, but validarTamanhoCampos never checks the date
		// columns.
		dtini.put("tamanhoColuna", 23);
		listaColunas.add(dtini);

		DataMap dtfim = new DataMap();
		dtfim.put("nomeColuna", "DTFIM");
		dtfim.put("tipoColuna", "T_DATA");
		dtfim.put("tamanhoColuna", 23);
		listaColunas.add(dtfim);

		DataMap mensagem = new DataMap();
		mensagem.put("nomeColuna", "MENSAGEM");
		mensagem.put("tipoColuna", "T_ALFAEXTRALARGE");
		mensagem.put("tamanhoColuna", 2000);
		listaColunas.add(mensagem);

		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);

		return listaColunas;
	}

	/**
	* Wrapper para MensagemLyceum.get
	* @param chave
	* @return
	* String
	**/
	public String getErrorMessage(String chave)
	{
		// For each known key, the message from MensagemLyceum is used unless the lookup returns
		// the key unchanged, which is taken to mean no translation exists; in that case the
		// built-in Portuguese text is returned instead. A null key fails at this first equals
		// call.
		if(chave.equals("lyceum.ly_aviso_servico.cadastro.campo.aviso.nao.informado"))
		{

			// MensagemLyceum.get is called twice when a translation exists, once to test it and
			// once to return it.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo aviso n\u00e3o informado.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.tamanho.campo.aviso.nao.permitido"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo aviso n\u00e3o permitido.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.campo.aluno.nao.informado"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo aluno n\u00e3o informado.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.tamanho.campo.aluno.nao.permitido"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo aluno n\u00e3o permitido.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.campo.dtini.nao.informado"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Campo dtini n\u00e3o informado.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.tamanho.campo.mensagem.nao.permitido"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo mensagem n\u00e3o permitido.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.tamanho.campo.usuario.nao.permitido"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Tamanho do campo usuario n\u00e3o permitido.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.avisoservico.nao.cadastrado"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "AvisoServico n\u00e3o cadastrado.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.avisoservico.ja.cadastrado"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "AvisoServico j\u00e1 cadastrado.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.avisoservico"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Inser\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a AvisoServico.";

		}

		if(chave.equals("lyceum.ly_aviso_servico.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.avisoservico"))
		{

			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);

			return "Altera\u00e7\u00e3o n\u00e3o permitida: n\u00e3o existe Aluno associado a AvisoServico.";

		}

		// An unknown key is returned as is, so callers get the raw key text rather than null.
		return chave;
	}

	/**
	* Valida campos not null
	* @param entidade
	* @param validaIdentity
	* void
	**/
	protected void validarNull(Ly_aviso_servico entidade, boolean validaIdentity)
	{
		// AVISO is required only when validaIdentity is true. On insert it may be empty, and the
		// pre-insert procedure can still fill it, since executePrI writes parameter 2 back into
		// the entity.
		if(Validacoes.ehNullOuVazio(entidade.getAviso()))
			if(validaIdentity)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.campo.aviso.nao.informado"));

		// ALUNO and DTINI are required for every operation that reaches validarNull. DTFIM,
		// MENSAGEM and USUARIO may be null.
		if(Validacoes.ehNullOuVazio(entidade.getAluno()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.campo.aluno.nao.informado"));

		if(Validacoes.ehNullOuVazio(entidade.getDtini()))
			throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.campo.dtini.nao.informado"));
	}

	/**
	* Valida o tamanho dos campos da entidade Ly_aviso_servico
	* @param entidade
	* void
	**/
	protected void validarTamanhoCampos(Ly_aviso_servico entidade)
	{
		// The length is measured on the value's text form, so 10 digits pass and an 11-digit value
		// such as 12345678901 is rejected.
		if(entidade.getAviso()!=null)
			if(entidade.getAviso().toString().length() > 10)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.tamanho.campo.aviso.nao.permitido"));

		if(entidade.getAluno() !=null)
			if(entidade.getAluno().length() > 20)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.tamanho.campo.aluno.nao.permitido"));

		// Null values skip every length check, so only the presence rules in validarNull apply to
		// them.
		if(entidade.getMensagem() !=null)
			if(entidade.getMensagem().length() > 2000)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.tamanho.campo.mensagem.nao.permitido"));

		if(entidade.getUsuario() !=null)
			if(entidade.getUsuario().length() > 20)
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.tamanho.campo.usuario.nao.permitido"));
	}

	/**
	* Valida entidade
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	* void
	**/
	@Override
	protected void validarCampos(Ly_aviso_servico entidadeVelha, Ly_aviso_servico entidadeNova, OperacaoDAO operacao)
	{
		// Insercao
		if (operacao == OperacaoDAO.INSERCAO)
		{
			// On insert only the new entity exists, and its primary key is not required yet.
			validarNull(entidadeNova, false); // Ignora obrigatoriedade da PK
			validarTamanhoCampos(entidadeNova);
		}
		// Remocao
		else if (operacao == OperacaoDAO.REMOCAO)
		{
			// On removal the old entity is the one checked, and here its key must be present.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		// Alteracao
		else if(operacao == OperacaoDAO.ALTERACAO)
		{
			// On update both versions must be complete and within size. The new entity is checked
			// first, so its errors are reported before any error in the old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	* Valida pk da entidades
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	* void
	**/
	@Override
	protected void validarPrimaryKey(Ly_aviso_servico entidadeVelha, Ly_aviso_servico entidadeNova, OperacaoDAO operacao)
	{
		// Remocao
		if (operacao == OperacaoDAO.REMOCAO)
		{
			// Removal fails when the key is null or the repository does not find it for
			// Ly_aviso_servico. Inserts get no key check here.
			if (entidadeVelha.getPK() == null || !(this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_aviso_servico.class)))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.avisoservico.nao.cadastrado"));
		}
		// Alteracao
		else if (operacao == OperacaoDAO.ALTERACAO)
		{
			// On update a null new key passes this check; only a non-null key that does not exist
			// is rejected.
			if (entidadeNova.getPK() != null && !(this.getRepositorio().existePK(entidadeNova.getPK(), Ly_aviso_servico.class)))
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro.avisoservico.nao.cadastrado"));
		}
	}

	/**
	* Valida foreign key Fk_ly_aviso_aluno_avi_ly_aluno pertencente a Ly_aviso_servico
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	**/
	protected void validarForeignKeyFkLyAvisoAlunoAviLyAluno(Ly_aviso_servico entidadeVelha, Ly_aviso_servico entidadeNova, OperacaoDAO operacao)
	{
		// Removal never checks the student reference.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO)
		{
			// A null ALUNO is skipped here. validarNull rejects it before this point whenever
			// validarCampos has run.
			if (entidadeNova.getAluno() == null)
			return;

			// Na alteracao so valida quando o aluno foi trocado
			if (operacao == OperacaoDAO.ALTERACAO)
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
					return;

			// The query checks only that a LY_ALUNO row with this ALUNO value exists. The value is
			// bound through the named parameter :aluno, not concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO" +" WHERE " +" LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();

			params.put("aluno", entidadeNova.getAluno());
			if (!(this.getRepositorio().existeRegistroSql(query.toString(), params)))
			{
				// The message key is built from the operation's text in lower case. It matches the
				// insertion or alteration keys in getErrorMessage only when that text is INSERCAO
				// or ALTERACAO; any other text comes back as the raw key.
				throw new LyceumException(this.getErrorMessage("lyceum.ly_aviso_servico.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.avisoservico"));
			}
		}
	}

	/**
	* Valida Foreign Keys
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	* void
	**/
	@Override
	protected void validarForeignKey(Ly_aviso_servico entidadeVelha, Ly_aviso_servico entidadeNova, OperacaoDAO operacao)
	{
		// Student is the only foreign key checked for this table.
		validarForeignKeyFkLyAvisoAlunoAviLyAluno(entidadeVelha,entidadeNova,operacao);

	}

	/**
	* executa PrI
	* @param entidade
	**/
	@Override
	protected String executePrI(Ly_aviso_servico entidade)
	{
		// Returning null when the procedure is absent lets the operation continue with nothing run
		// before the insert.
		if(!this.existeEP("a_APrI_LY_AVISO_SERVICO"))
			return null;

		// The connection belongs to the repository. Only the statement is closed by the
		// try-with-resources block, so the connection stays open for the rest of the operation.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the error text. Parameters 2 to 7 carry AVISO, ALUNO, DTINI, DTFIM,
		// MENSAGEM and USUARIO, in the order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AVISO_SERVICO(?,?,?,?,?,?,?)}"))
		{

			// The error slot is sent as SQL NULL and is registered below as a VARCHAR output.
			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getAviso()!=null ? new BigDecimal(entidade.getAviso()) : null);
			stmt.setString(3,entidade.getAluno());
			// Dates are converted through their epoch milliseconds, so the time of day reaches the
			// procedure along with the date.
			stmt.setTimestamp(4,entidade.getDtini()!=null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(5,entidade.getDtfim()!=null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(6,entidade.getMensagem());
			stmt.setString(7,entidade.getUsuario());

			// All seven positions are registered as outputs, so the procedure may change any
			// column of the row about to be inserted.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// getLong returns 0 for an SQL NULL, so an AVISO the procedure leaves null comes back
			// into the entity as 0 rather than null.
			entidade.setAviso(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			// The date columns are registered as TIMESTAMP and read with getTimestamp, so a
			// java.sql.Timestamp is stored back in the entity.
			entidade.setDtini(stmt.getTimestamp(4));
			entidade.setDtfim(stmt.getTimestamp(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setUsuario(stmt.getString(7));

			// The error text is handed back unchanged; this method does not raise it itself.
			return erro;
		}
		catch (SQLException e)
		{
			// Both branches throw the same exception, so any SQLException, whatever its vendor
			// error code, is rethrown as a TechneApplicationException that carries only the
			// message.
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	* executa PoI
	* @param entidade
	**/
	@Override
	protected String executePoI(Ly_aviso_servico entidade)
	{
		if(!this.existeEP("a_APoI_LY_AVISO_SERVICO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Same parameter layout as executePrI, but only the error slot is an output, so the entity
		// is not changed after the insert.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AVISO_SERVICO(?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getAviso()!=null ? new BigDecimal(entidade.getAviso()) : null);
			stmt.setString(3,entidade.getAluno());
			stmt.setTimestamp(4,entidade.getDtini()!=null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(5,entidade.getDtfim()!=null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(6,entidade.getMensagem());
			stmt.setString(7,entidade.getUsuario());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// Any error text from the post-insert procedure is returned to the caller as it is.
			erro = stmt.getString(1);
			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	* executa PrU
	* @param entidadeNova
	* @param entidadeVelha
	**/
	@Override
	protected String executePrU(Ly_aviso_servico entidadeNova, Ly_aviso_servico entidadeVelha)
	{
		if(!this.existeEP("a_APrU_LY_AVISO_SERVICO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is the error text. Parameters 2 to 7 are the old row's columns and
		// parameters 8 to 13 are the new row's columns, both in column order. The old values are
		// bound first, even though the method takes the new entity first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AVISO_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			// The old values are input only, so the procedure cannot change the record being
			// replaced.
			stmt.setBigDecimal(2,entidadeVelha.getAviso()!=null ? new BigDecimal(entidadeVelha.getAviso()) : null);
			stmt.setString(3,entidadeVelha.getAluno());
			stmt.setTimestamp(4,entidadeVelha.getDtini()!=null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(5,entidadeVelha.getDtfim()!=null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(6,entidadeVelha.getMensagem());
			stmt.setString(7,entidadeVelha.getUsuario());
			stmt.setBigDecimal(8,entidadeNova.getAviso()!=null ? new BigDecimal(entidadeNova.getAviso()) : null);
			stmt.setString(9,entidadeNova.getAluno());
			stmt.setTimestamp(10,entidadeNova.getDtini()!=null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(11,entidadeNova.getDtfim()!=null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setString(12,entidadeNova.getMensagem());
			stmt.setString(13,entidadeNova.getUsuario());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new-row positions 8 to 13 are registered as outputs, so the procedure may
			// adjust the values about to be written.
			stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The results are written back into entidadeNova; as in executePrI, a null AVISO comes
			// back as 0.
			entidadeNova.setAviso(stmt.getLong(8));
			entidadeNova.setAluno(stmt.getString(9));
			entidadeNova.setDtini(stmt.getTimestamp(10));
			entidadeNova.setDtfim(stmt.getTimestamp(11));
			entidadeNova.setMensagem(stmt.getString(12));
			entidadeNova.setUsuario(stmt.getString(13));

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	* executa PoU
	* @param entidadeNova
	* @param entidadeVelha
	**/
	@Override
	protected String executePoU(Ly_aviso_servico entidadeNova, Ly_aviso_servico entidadeVelha)
	{
		if(!this.existeEP("a_APoU_LY_AVISO_SERVICO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Uses the same 13-parameter layout as executePrU. Only the error slot is read back, so
		// neither entity changes after the update.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AVISO_SERVICO(?,?,?,?,?,?,?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidadeVelha.getAviso()!=null ? new BigDecimal(entidadeVelha.getAviso()) : null);
			stmt.setString(3,entidadeVelha.getAluno());
			stmt.setTimestamp(4,entidadeVelha.getDtini()!=null ? new java.sql.Timestamp(entidadeVelha.getDtini().getTime()) : null);
			stmt.setTimestamp(5,entidadeVelha.getDtfim()!=null ? new java.sql.Timestamp(entidadeVelha.getDtfim().getTime()) : null);
			stmt.setString(6,entidadeVelha.getMensagem());
			stmt.setString(7,entidadeVelha.getUsuario());
			stmt.setBigDecimal(8,entidadeNova.getAviso()!=null ? new BigDecimal(entidadeNova.getAviso()) : null);
			stmt.setString(9,entidadeNova.getAluno());
			stmt.setTimestamp(10,entidadeNova.getDtini()!=null ? new java.sql.Timestamp(entidadeNova.getDtini().getTime()) : null);
			stmt.setTimestamp(11,entidadeNova.getDtfim()!=null ? new java.sql.Timestamp(entidadeNova.getDtfim().getTime()) : null);
			stmt.setString(12,entidadeNova.getMensagem());
			stmt.setString(13,entidadeNova.getUsuario());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The post-update error text is returned to the caller as it is.
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	* executa PrD
	* @param entidade
	**/
	@Override
	protected String executePrD(Ly_aviso_servico entidade)
	{
		if(!this.existeEP("a_APrD_LY_AVISO_SERVICO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// Seven parameters in the same order as executePrI, all registered as outputs, applied to
		// the row about to be deleted.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AVISO_SERVICO(?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getAviso()!=null ? new BigDecimal(entidade.getAviso()) : null);
			stmt.setString(3,entidade.getAluno());
			stmt.setTimestamp(4,entidade.getDtini()!=null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(5,entidade.getDtfim()!=null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(6,entidade.getMensagem());
			stmt.setString(7,entidade.getUsuario());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);

			// The procedure's values are copied back into the entity that is being removed. A null
			// AVISO becomes 0 here as well.
			entidade.setAviso(stmt.getLong(2));
			entidade.setAluno(stmt.getString(3));
			entidade.setDtini(stmt.getTimestamp(4));
			entidade.setDtfim(stmt.getTimestamp(5));
			entidade.setMensagem(stmt.getString(6));
			entidade.setUsuario(stmt.getString(7));

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	* executa PoD
	* @param entidade
	**/
	@Override
	protected String executePoD(Ly_aviso_servico entidade)
	{
		if(!this.existeEP("a_APoD_LY_AVISO_SERVICO"))
			return null;

		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		// The post-delete call sends the removed row's columns and reads back only the error slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AVISO_SERVICO(?,?,?,?,?,?,?)}"))
		{

			stmt.setString(1, null);
			stmt.setBigDecimal(2,entidade.getAviso()!=null ? new BigDecimal(entidade.getAviso()) : null);
			stmt.setString(3,entidade.getAluno());
			stmt.setTimestamp(4,entidade.getDtini()!=null ? new java.sql.Timestamp(entidade.getDtini().getTime()) : null);
			stmt.setTimestamp(5,entidade.getDtfim()!=null ? new java.sql.Timestamp(entidade.getDtfim().getTime()) : null);
			stmt.setString(6,entidade.getMensagem());
			stmt.setString(7,entidade.getUsuario());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();

			// The error text is returned without being checked. An SQLException below is wrapped
			// in a TechneApplicationException as in the other methods.
			erro = stmt.getString(1);

			return erro;
		}
		catch (SQLException e)
		{
			if (e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
