/*
 * Validates LY_RESET_SENHA rows before insertion, alteration and removal, and wraps the stored
 * procedures the shared DAO layer runs around those operations. validarCampos checks required
 * fields and sizes, validarPrimaryKey checks that the row exists, validarUniqueKey checks that
 * CODIGO is unique and validarForeignKey checks that PESSOA exists in LY_PESSOA. Each check that
 * fails throws a LyceumException whose text comes from getErrorMessage. The execute* methods bind
 * the entity's six columns to a procedure whose first parameter returns error text, and some of
 * them copy the values the procedure returns back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_reset_senha;

/**
* Base da classe ServicoResetSenhaDAO que define getTabela, getDefinicaoColunas, getErrorMessage e validarCampos <br/>
* Tabela: LY_RESET_SENHA <br/>
*/
public abstract class ServicoResetSenhaDAOBase extends ServicoDAO<Ly_reset_senha>{

	/**
	* Retorna o nome da tabela: LY_RESET_SENHA
	* @see techne.data.ServicoDAO#getTabela()
	*/
	public String getTabela() {
		return "LY_RESET_SENHA";
	}

	/**
	* Retorna as colunas que compõem a tabela LY_RESET_SENHA
	* @see techne.data.ServicoDAO#getDefinicaoColunas()
	*/
	public List<DataMap> getDefinicaoColunas () {
		// Columns are listed in the same order as procedure parameters 2 to 7 (or 8 to 13 for the
		// new row in updates). The sizes 15, 10 and 100 are the limits enforced in
		// validarTamanhoCampos. The three date columns have size 23 but get no size check.
		List<DataMap> listaColunas = new ArrayList<DataMap>();
			DataMap id_reset_senha = new DataMap();
			id_reset_senha.put("nomeColuna", "ID_RESET_SENHA");
			id_reset_senha.put("tipoColuna", "T_NUMERO_GRANDE");
			id_reset_senha.put("tamanhoColuna", 15);
		listaColunas.add(id_reset_senha);
			DataMap pessoa = new DataMap();
			pessoa.put("nomeColuna", "PESSOA");
			pessoa.put("tipoColuna", "T_NUMERO");
			pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);
			DataMap data_pedido = new DataMap();
			data_pedido.put("nomeColuna", "DATA_PEDIDO");
			data_pedido.put("tipoColuna", "T_DATA");
			data_pedido.put("tamanhoColuna", 23);
		listaColunas.add(data_pedido);
			DataMap data_expirado = new DataMap();
			data_expirado.put("nomeColuna", "DATA_EXPIRADO");
			data_expirado.put("tipoColuna", "T_DATA");
			data_expirado.put("tamanhoColuna", 23);
		listaColunas.add(data_expirado);
			DataMap codigo = new DataMap();
			codigo.put("nomeColuna", "CODIGO");
			codigo.put("tipoColuna", "T_ALFALARGE");
			codigo.put("tamanhoColuna", 100);
		listaColunas.add(codigo);
			DataMap data_alterado = new DataMap();
			data_alterado.put("nomeColuna", "DATA_ALTERADO");
			data_alterado.put("tipoColuna", "T_DATA");
			data_alterado.put("tamanhoColuna", 23);
		listaColunas.add(data_alterado);
		return listaColunas;
	}

	/**
	* Retorna a mensagem correspondente ao código de retorno [erro] passado como parâmetro.
	* @see techne.data.ServicoDAO#getErrorMessage(java.lang.String)
	*/
	public String getErrorMessage(String chave) {
			// Each known key first tries MensagemLyceum and falls back to a built-in Portuguese
			// text. Every matched branch returns, so at most one key can match.
			if (chave.equals("lyceum.ly_reset_senha.cadastro.campo.id_reset_senha.nao.informado"))
			{
				// MensagemLyceum.get returning the key unchanged is treated as having no localized
				// entry, so the hard-coded default below is used instead.
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Campo id_reset_senha não informado.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.tamanho.campo.id_reset_senha.nao.permitido"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Tamanho do campo id_reset_senha não permitido.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.campo.pessoa.nao.informado"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Campo pessoa não informado.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.tamanho.campo.pessoa.nao.permitido"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Tamanho do campo pessoa não permitido.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.campo.data_pedido.nao.informado"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Campo data_pedido não informado.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.campo.codigo.nao.informado"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Campo codigo não informado.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.tamanho.campo.codigo.nao.permitido"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Tamanho do campo codigo não permitido.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.resetsenha.nao.cadastrado"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "ResetSenha não cadastrado.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.resetsenha.ja.cadastrado"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "ResetSenha já cadastrado.";
			}
			// This key is raised by validarUniqueKeyUqLyResetSenhaCodigo when another row already
			// holds the same CODIGO.
			if (chave.equals("lyceum.ly_reset_senha.cadastro.resetsenha.uqlyresetsenhacodigo.ja.cadastrado"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Operação não foi efetuada! Ocorreu conflito com a chave formada pelas colunas: CODIGO";
			}
			// This key and the next one are built at run time in
			// validarForeignKeyFkLyResetSenhaPessoa from the operation's lowercased text, not
			// written out literally there.
			if (chave.equals("lyceum.ly_reset_senha.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.resetsenha"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Inserção não permitida: não existe Pessoa associado a ResetSenha.";
			}
			if (chave.equals("lyceum.ly_reset_senha.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.resetsenha"))
			{
				if (!chave.equals(MensagemLyceum.get(chave)))
					return MensagemLyceum.get(chave);
				else 
					return "Alteração não permitida: não existe Pessoa associado a ResetSenha.";
			}
			else {
				// An unknown key is returned as the message itself, so a caller always gets a
				// non-null string back for any non-null key.
				return chave;
			}
	}


	/**
	* Verifica campos com valor null. 
	* @param entidade
	* @param validaIdentity
	*/
	protected void validarNull(Ly_reset_senha entidade, boolean validaIdentity) {
		// Only a missing id_reset_senha depends on validaIdentity. PESSOA, DATA_PEDIDO and CODIGO
		// are required for every call, while DATA_EXPIRADO and DATA_ALTERADO may be null.
		if(Validacoes.ehNullOuVazio(entidade.getId_reset_senha()) && validaIdentity)
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.campo.id_reset_senha.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getPessoa()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.campo.pessoa.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getData_pedido()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.campo.data_pedido.nao.informado"));
		if(Validacoes.ehNullOuVazio(entidade.getCodigo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.campo.codigo.nao.informado"));
	}

	/**
	* Verifica campos com tamanhos inválidos. 
	* @param entidade
	*/
	protected void validarTamanhoCampos(Ly_reset_senha entidade) {
		// Length is counted on toString(), so a 16-character id such as 1234567890123456 fails the
		// 15 limit while 123456789012345 passes. A null value skips the check.
		if(entidade.getId_reset_senha() != null && entidade.getId_reset_senha().toString().length() > 15)
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.tamanho.campo.id_reset_senha.nao.permitido"));
		if(entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10)
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.tamanho.campo.pessoa.nao.permitido"));
		// CODIGO is measured in Java characters against the 100 declared for the column.
		if(entidade.getCodigo() != null && entidade.getCodigo().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.tamanho.campo.codigo.nao.permitido"));
	}

	/**
	* Validar null e tamanho dos campos. 
	* @see techne.data.ServicoDAO#validarCampos
	*/
	@Override
	protected void validarCampos(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
	// On insertion the id is not required, since validarNull gets false. Removal validates only
	// the old row and alteration validates both rows. Any other operation value is not checked
	// here.
	if(operacao == OperacaoDAO.INSERCAO) {
		validarNull(entidadeNova, false);
		validarTamanhoCampos(entidadeNova);
	} else if (operacao == OperacaoDAO.REMOCAO) {
		validarNull(entidadeVelha, true);
		validarTamanhoCampos(entidadeVelha);
	} else if (operacao == OperacaoDAO.ALTERACAO) {
		validarNull(entidadeNova, true);
		validarTamanhoCampos(entidadeNova);
		// In an alteration the old row is checked after the new one, so a problem in the new row
		// is the one reported when both rows are invalid.
		validarNull(entidadeVelha, true);
		validarTamanhoCampos(entidadeVelha);
	}
	}

	/**
	* Validar se a PK existe no banco. 
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	* @see techne.data.ServicoDAO#validarPrimaryKey
	*/
	@Override
	protected void validarPrimaryKey(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// On removal a null PK counts as not found and throws. Otherwise the repository is
			// asked whether the key exists.
			if(entidadeVelha.getPK() == null ? true : !getRepositorio().existePK(entidadeVelha.getPK(), Ly_reset_senha.class))
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.resetsenha.nao.cadastrado"));
		}else if(operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null PK is let through without a lookup. Only a non-null PK that is
			// missing from the table throws. Insertion is not checked here.
			if(entidadeNova.getPK() == null ? false : !getRepositorio().existePK(entidadeNova.getPK(), Ly_reset_senha.class))
			throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.resetsenha.nao.cadastrado"));
		}
	}

	/**
	* Validar se existe um valor para a UK UQ_LY_RESET_SENHA_CODIGO 
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	*/
	protected void validarUniqueKeyUqLyResetSenhaCodigo(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
		// CODIGO uniqueness is checked only on insertion and alteration. Removal returns without a
		// query.
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
		if(operacao == OperacaoDAO.ALTERACAO)
		{
			// When both codes are null on an alteration there is nothing to compare, so no query
			// is run.
			if (entidadeVelha.getCodigo() == null && entidadeNova.getCodigo() == null)
				return;

			// An unchanged code skips the query, compared without regard to case. For example, old
			// "ABC" and new "abc" returns here, while old null and new "ABC" goes on to the query.
			if (entidadeVelha.getCodigo() != null && 
				entidadeVelha.getCodigo().equalsIgnoreCase
						(entidadeNova.getCodigo()))
				return;
		}
			// The check is for existence only. Any row with the same CODIGO, including one whose
			// code matches in a different letter case when the database compares that way, makes
			// existeRegistroSql true.
			String query = " SELECT DISTINCT 1 FROM LY_RESET_SENHA WHERE "
						 + " CODIGO = :codigo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo", entidadeNova.getCodigo());
			// On insertion every non-null match throws. On alteration this point is reached only
			// when the code changed, so a match here belongs to a different row.
			if(getRepositorio().existeRegistroSql(query.toString(), params))
				throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro.resetsenha.uqlyresetsenhacodigo.ja.cadastrado"));
		}
	}

	/**
	* Validar UK. 
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	* @see techne.data.ServicoDAO#validarUniqueKey
	*/
	@Override
	protected void validarUniqueKey(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
		validarUniqueKeyUqLyResetSenhaCodigo(entidadeVelha, entidadeNova, operacao);
	}

	/**
	* Verifica, na inserção e na alteração, se a Pessoa associada a ResetSenha existe. 
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao
	*/
	protected void validarForeignKeyFkLyResetSenhaPessoa(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null PESSOA on the new row skips the lookup. validarNull already rejects it during
			// validarCampos.
			if(entidadeNova.getPessoa() == null)
				return;
			// An alteration that keeps the same PESSOA skips the lookup, because the existing
			// value is taken as already valid.
			if(operacao == OperacaoDAO.ALTERACAO && entidadeNova.getPessoa().equals(entidadeVelha.getPessoa()))
				return;

			// The query returns a row only when LY_PESSOA holds that PESSOA, so no row means the
			// reference is broken.
			String query =  " SELECT DISTINCT 1 "
						  + "FROM LY_PESSOA "
						  + "WHERE " + " LY_PESSOA.PESSOA = :pessoa ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
				// The message key embeds operacao.toString().toLowerCase(). It matches the two
				// keys in getErrorMessage only when that text is "insercao" or "alteracao";
				// otherwise the raw key comes back as the message.
				if(!getRepositorio().existeRegistroSql(query.toString(), params))
					throw new LyceumException(getErrorMessage("lyceum.ly_reset_senha.cadastro." + operacao.toString().toLowerCase() +".nao.permitida.nao.existe.pessoa.associado.a.resetsenha"));
		}
	}

	/**
	* Validar FK. 
	* @param entidadeVelha
	* @param entidadeNova
	* @param operacao 
	* @see techne.data.ServicoDAO#validarForeignKey
	*/
	@Override
	protected void validarForeignKey(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyResetSenhaPessoa(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_reset_senha entidade) {
		// When existeEP reports that the procedure is absent, null is returned without touching
		// the connection or the entity.
		if(!existeEP("a_APrI_LY_RESET_SENHA"))
			return null;

		// Only the statement is closed by the try-with-resources below. The connection obtained
		// here is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries error text back, and parameters 2 to 7 follow the column order of
		// getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_RESET_SENHA(?,?,?,?,?,?,?)}")) {
						// The error slot is sent as null on input, so any text read back from it
						// was set by the procedure.
						stmt.setString(1, null);
						stmt.setBigDecimal(2, entidade.getId_reset_senha() != null ? new BigDecimal(entidade.getId_reset_senha()) : null);
						stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
						// Each date is copied into a new java.sql.Timestamp from its millisecond
						// value, which keeps the time of day, and a null date is sent as SQL NULL.
						stmt.setTimestamp(4, 	  entidade.getData_pedido() != null ? new java.sql.Timestamp(entidade.getData_pedido().getTime()) : null);
						stmt.setTimestamp(5, 	  entidade.getData_expirado() != null ? new java.sql.Timestamp(entidade.getData_expirado().getTime()) : null);
						stmt.setString(6, 	  entidade.getCodigo());
						stmt.setTimestamp(7, 	  entidade.getData_alterado() != null ? new java.sql.Timestamp(entidade.getData_alterado().getTime()) : null);
			// Every position is registered as an output, so the procedure can change any column
			// value, and all of them are read back below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// getLong returns 0 for an SQL NULL, so an id or PESSOA the procedure returns as null
			// reaches the entity as 0 rather than null.
			entidade.setId_reset_senha(stmt.getLong(2));
			entidade.setPessoa(stmt.getLong(3));
			// Date positions are registered as TIMESTAMP and read through getTimestamp, so the
			// entity receives java.sql.Timestamp values.
			entidade.setData_pedido(stmt.getTimestamp(4));
			entidade.setData_expirado(stmt.getTimestamp(5));
			entidade.setCodigo(stmt.getString(6));
			entidade.setData_alterado(stmt.getTimestamp(7));
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, leaves the method as a
			// TechneApplicationException carrying the driver's message.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoI(Ly_reset_senha entidade) {
		// The procedure is skipped and null returned when existeEP does not find it.
		if(!existeEP("a_APoI_LY_RESET_SENHA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_RESET_SENHA(?,?,?,?,?,?,?)}")) {
						stmt.setString(1, null);
						stmt.setBigDecimal(2, entidade.getId_reset_senha() != null ? new BigDecimal(entidade.getId_reset_senha()) : null);
						stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
						stmt.setTimestamp(4, 	  entidade.getData_pedido() != null ? new java.sql.Timestamp(entidade.getData_pedido().getTime()) : null);
						stmt.setTimestamp(5, 	  entidade.getData_expirado() != null ? new java.sql.Timestamp(entidade.getData_expirado().getTime()) : null);
						stmt.setString(6, 	  entidade.getCodigo());
						stmt.setTimestamp(7, 	  entidade.getData_alterado() != null ? new java.sql.Timestamp(entidade.getData_alterado().getTime()) : null);
			// Only the error slot is an output here, so the entity is passed in but never changed
			// by this call.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrU(Ly_reset_senha entidadeNova, Ly_reset_senha entidadeVelha) {
		if(!existeEP("a_APrU_LY_RESET_SENHA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// There are 13 parameters: 1 is error text, 2 to 7 are the old row and 8 to 13 are the new
		// row. The Java signature takes the new entity first, but binding puts the old values
		// first.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_RESET_SENHA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
						stmt.setString(1, null);
						// The old row's values are input only. The procedure sees them but cannot
						// send replacements back.
						stmt.setBigDecimal(2, entidadeVelha.getId_reset_senha() != null ? new BigDecimal(entidadeVelha.getId_reset_senha()) : null);
						stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
						stmt.setTimestamp(4, 	  entidadeVelha.getData_pedido() != null ? new java.sql.Timestamp(entidadeVelha.getData_pedido().getTime()) : null);
						stmt.setTimestamp(5, 	  entidadeVelha.getData_expirado() != null ? new java.sql.Timestamp(entidadeVelha.getData_expirado().getTime()) : null);
						stmt.setString(6, 	  entidadeVelha.getCodigo());
						stmt.setTimestamp(7, 	  entidadeVelha.getData_alterado() != null ? new java.sql.Timestamp(entidadeVelha.getData_alterado().getTime()) : null);
						// Parameters 8 to 13 hold the new row, using the same conversions as the
						// old row: numbers become BigDecimal and dates become Timestamp.
						stmt.setBigDecimal(8, entidadeNova.getId_reset_senha() != null ? new BigDecimal(entidadeNova.getId_reset_senha()) : null);
						stmt.setBigDecimal(9, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
						stmt.setTimestamp(10, 	  entidadeNova.getData_pedido() != null ? new java.sql.Timestamp(entidadeNova.getData_pedido().getTime()) : null);
						stmt.setTimestamp(11, 	  entidadeNova.getData_expirado() != null ? new java.sql.Timestamp(entidadeNova.getData_expirado().getTime()) : null);
						stmt.setString(12, 	  entidadeNova.getCodigo());
						stmt.setTimestamp(13, 	  entidadeNova.getData_alterado() != null ? new java.sql.Timestamp(entidadeNova.getData_alterado().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new-row positions are outputs, so anything the procedure changes lands in
			// entidadeNova.
			stmt.registerOutParameter(8, Types.NUMERIC);
			stmt.registerOutParameter(9, Types.NUMERIC);
			stmt.registerOutParameter(10, Types.TIMESTAMP);
			stmt.registerOutParameter(11, Types.TIMESTAMP);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// As in executePrI, an SQL NULL id or PESSOA comes back as 0 through getLong, while a
			// null date or code stays null.
			entidadeNova.setId_reset_senha(stmt.getLong(8));
			entidadeNova.setPessoa(stmt.getLong(9));
			entidadeNova.setData_pedido(stmt.getTimestamp(10));
			entidadeNova.setData_expirado(stmt.getTimestamp(11));
			entidadeNova.setCodigo(stmt.getString(12));
			entidadeNova.setData_alterado(stmt.getTimestamp(13));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoU(Ly_reset_senha entidadeNova, Ly_reset_senha entidadeVelha) {
		if(!existeEP("a_APoU_LY_RESET_SENHA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The parameter layout matches executePrU, with the old row in 2 to 7 and the new row in 8
		// to 13, but only the error text is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_RESET_SENHA(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
						stmt.setString(1, null);
						stmt.setBigDecimal(2, entidadeVelha.getId_reset_senha() != null ? new BigDecimal(entidadeVelha.getId_reset_senha()) : null);
						stmt.setBigDecimal(3, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
						stmt.setTimestamp(4, 	  entidadeVelha.getData_pedido() != null ? new java.sql.Timestamp(entidadeVelha.getData_pedido().getTime()) : null);
						stmt.setTimestamp(5, 	  entidadeVelha.getData_expirado() != null ? new java.sql.Timestamp(entidadeVelha.getData_expirado().getTime()) : null);
						stmt.setString(6, 	  entidadeVelha.getCodigo());
						stmt.setTimestamp(7, 	  entidadeVelha.getData_alterado() != null ? new java.sql.Timestamp(entidadeVelha.getData_alterado().getTime()) : null);
						stmt.setBigDecimal(8, entidadeNova.getId_reset_senha() != null ? new BigDecimal(entidadeNova.getId_reset_senha()) : null);
						stmt.setBigDecimal(9, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
						stmt.setTimestamp(10, 	  entidadeNova.getData_pedido() != null ? new java.sql.Timestamp(entidadeNova.getData_pedido().getTime()) : null);
						stmt.setTimestamp(11, 	  entidadeNova.getData_expirado() != null ? new java.sql.Timestamp(entidadeNova.getData_expirado().getTime()) : null);
						stmt.setString(12, 	  entidadeNova.getCodigo());
						stmt.setTimestamp(13, 	  entidadeNova.getData_alterado() != null ? new java.sql.Timestamp(entidadeNova.getData_alterado().getTime()) : null);
			// Neither entity is updated from this call, and only parameter 1 is registered as an
			// output.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePrD(Ly_reset_senha entidade) {
		// The procedure is skipped and null returned when existeEP does not find it. The layout
		// matches executePrI, with the row to delete in positions 2 to 7.
		if(!existeEP("a_APrD_LY_RESET_SENHA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// All seven positions are inputs and outputs, so the row being deleted can be rewritten by
		// the procedure before the values are read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_RESET_SENHA(?,?,?,?,?,?,?)}")) {
						stmt.setString(1, null);
						stmt.setBigDecimal(2, entidade.getId_reset_senha() != null ? new BigDecimal(entidade.getId_reset_senha()) : null);
						stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
						stmt.setTimestamp(4, 	  entidade.getData_pedido() != null ? new java.sql.Timestamp(entidade.getData_pedido().getTime()) : null);
						stmt.setTimestamp(5, 	  entidade.getData_expirado() != null ? new java.sql.Timestamp(entidade.getData_expirado().getTime()) : null);
						stmt.setString(6, 	  entidade.getCodigo());
						stmt.setTimestamp(7, 	  entidade.getData_alterado() != null ? new java.sql.Timestamp(entidade.getData_alterado().getTime()) : null);
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.TIMESTAMP);
			stmt.registerOutParameter(5, Types.TIMESTAMP);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.TIMESTAMP);
			stmt.execute();
			erro = stmt.getString(1);
			// The returned values overwrite the entity passed in, with the same getLong rule of
			// SQL NULL becoming 0.
			entidade.setId_reset_senha(stmt.getLong(2));
			entidade.setPessoa(stmt.getLong(3));
			entidade.setData_pedido(stmt.getTimestamp(4));
			entidade.setData_expirado(stmt.getTimestamp(5));
			entidade.setCodigo(stmt.getString(6));
			entidade.setData_alterado(stmt.getTimestamp(7));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}

	@Override
	protected String executePoD(Ly_reset_senha entidade) {
		// The procedure is skipped and null returned when existeEP does not find it. Otherwise the
		// deleted row's values are sent with the same binding as executePrD.
		if(!existeEP("a_APoD_LY_RESET_SENHA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_RESET_SENHA(?,?,?,?,?,?,?)}")) {
						stmt.setString(1, null);
						stmt.setBigDecimal(2, entidade.getId_reset_senha() != null ? new BigDecimal(entidade.getId_reset_senha()) : null);
						stmt.setBigDecimal(3, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
						stmt.setTimestamp(4, 	  entidade.getData_pedido() != null ? new java.sql.Timestamp(entidade.getData_pedido().getTime()) : null);
						stmt.setTimestamp(5, 	  entidade.getData_expirado() != null ? new java.sql.Timestamp(entidade.getData_expirado().getTime()) : null);
						stmt.setString(6, 	  entidade.getCodigo());
						stmt.setTimestamp(7, 	  entidade.getData_alterado() != null ? new java.sql.Timestamp(entidade.getData_alterado().getTime()) : null);
			// Only the error text comes back, and the entity is left as it was passed in.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());

			throw new TechneApplicationException(e.getMessage());
		}
	}
}
