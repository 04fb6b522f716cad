/*
 * Validates and calls database procedures for rows of LY_SERVICO_RESTRITO, a table keyed by the
 * two 20-character codes CURSO and SERVICO, as a subclass of the generic ServicoDAO. The
 * overridden validation hooks check several things in turn: required fields, length limits,
 * primary-key existence for the current operation, and that each code exists in its referenced
 * table. Every failed check throws LyceumException with text resolved by getErrorMessage. The
 * execute hooks each call a stored procedure named after the table, but only if existeEP reports
 * it exists. They return the text of the procedure's first output parameter, or null when the
 * procedure is absent.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_servico_restrito;

/**
 * Classe de serviço base que extende ServicoDAO e fornece um mecanismo
 *   básico de acesso a dados para a tabela LY_SERVICO_RESTRITO.
 */
public abstract class ServicoServicoRestritoDAOBase extends ServicoDAO<Ly_servico_restrito> {
	
	/**
	 * The same table name appears as the suffix of every procedure name called below.
	 */
	public String getTabela() {
		return "LY_SERVICO_RESTRITO";
	}
	
	/**
	 * Builds a new list on each call. The size 20 given for both columns matches the limit
	 * hard-coded in validarTamanhoCampos, so the two must be changed together.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);

		DataMap servico = new DataMap();
		servico.put("nomeColuna", "SERVICO");
		servico.put("tipoColuna", "T_CODIGO");
		servico.put("tamanhoColuna", 20);
		listaColunas.add(servico);

		return listaColunas;
	}
	
	/**
	 * Resolves a message key by asking MensagemLyceum for each known key. A lookup result equal to
	 * the key itself counts as not found, and the built-in Portuguese text is used instead. A null
	 * key throws NullPointerException at the first equals call.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.campo.curso.nao.informado")) {
			// MensagemLyceum.get is called once for the test and again for the return value, so
			// the lookup runs twice whenever a translation is found.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo curso não informado.";
			}
		} 
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.tamanho.campo.curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo curso não permitido.";
			}
		} 
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.campo.servico.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo servico não informado.";
			}
		} 
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.tamanho.campo.servico.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo servico não permitido.";
			}
		} 
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.servicorestrito.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ServicoRestrito não cadastrado.";
			}
		}
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.servicorestrito.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ServicoRestrito já cadastrado.";
			}
		}
		
		
		// The insert and update foreign-key keys are not passed as literals anywhere. They are
		// assembled at runtime from the lowercased operation name, so they are reached only when
		// that name equals the word inside the key.
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.servicorestrito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe Curso associado a ServicoRestrito.";
			}
		}
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.servicorestrito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe Curso associado a ServicoRestrito.";
			}
		}			
		
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.insercao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicorestrito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe TabelaServicos associado a ServicoRestrito.";
			}
		}
		
		if (chave.equals("lyceum.ly_servico_restrito.cadastro.alteracao.nao.permitida.nao.existe.tabelaservicos.associado.a.servicorestrito")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe TabelaServicos associado a ServicoRestrito.";
			}
		}			
		
		
		// Any key not listed above is returned unchanged and becomes the exception text itself.
		return chave;
	}

	/**
	 * Curso is tested before servico, so when both are missing only the curso message is thrown.
	 */
	protected void validarNull(Ly_servico_restrito entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.campo.curso.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getServico())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.campo.servico.nao.informado"));
		}


	}

	/**
	 * Null values are skipped because validarNull reports them. Lengths are counted in Java chars,
	 * so a 20-character curso passes and a 21-character one throws.
	 */
	protected void validarTamanhoCampos(Ly_servico_restrito entidade) {
		if (entidade.getCurso() != null) {
			if (entidade.getCurso().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.tamanho.campo.curso.nao.permitido"));
			}
		}

		if (entidade.getServico() != null) {
			if (entidade.getServico().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.tamanho.campo.servico.nao.permitido"));
			}
		}
	}

	/**
	 * Insertion checks only the new entity and removal only the old one, while an update checks
	 * the new entity first and then the old. Any other operation value passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_servico_restrito entidadeVelha, Ly_servico_restrito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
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
	 * Removal rejects both a null PK and a PK not found by the repository. Update and insert skip
	 * the lookup entirely when the new PK is null. Insert fails if the PK already exists, update
	 * if it does not.
	 */
	@Override
	protected void validarPrimaryKey(Ly_servico_restrito entidadeVelha, Ly_servico_restrito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_servico_restrito.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.servicorestrito.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_restrito.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.servicorestrito.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_servico_restrito.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_servico_restrito.cadastro.servicorestrito.ja.cadastrado"));
			}
		}

	}

	/**
	 * Runs only for insert or update. A null curso skips the check, and on update an unchanged
	 * curso skips the query, so an existing reference is not re-verified. entidadeVelha is read
	 * only in the update case, so it may be null on insert.
	 */
	protected void validarForeignKeyFkLyServiCursoResLyCurso(Ly_servico_restrito entidadeVelha, Ly_servico_restrito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Verificar se é NULL. Se for, ignora a validação
			if (entidadeNova.getCurso() == null) return;
			// Verificar se na alteração o campo do PK não mudou.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getCurso().equals(entidadeVelha.getCurso())) return;
			// DISTINCT 1 yields at most one row, and only whether a row exists matters. The value
			// is bound through the named parameter :curso from the params map.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// For an update the key becomes
				// lyceum.ly_servico_restrito.cadastro.alteracao.nao.permitida..., provided the
				// operation's lowercased name is alteracao. Otherwise getErrorMessage finds no
				// match and returns the raw key.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_servico_restrito.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.curso.associado.a.servicorestrito").toString()));
			}
		}
	}
	/**
	 * Same sequence as the curso check, but against LY_TABELA_SERVICOS.SERVICO, with its own null
	 * and unchanged-value shortcuts.
	 */
	protected void validarForeignKeyFkLyServiServicoRLyTabel(Ly_servico_restrito entidadeVelha, Ly_servico_restrito entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// Verificar se é NULL. Se for, ignora a validação
			if (entidadeNova.getServico() == null) return;
			// Verificar se na alteração o campo do PK não mudou.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getServico().equals(entidadeVelha.getServico())) return;
			String query = " SELECT DISTINCT 1 FROM LY_TABELA_SERVICOS WHERE  LY_TABELA_SERVICOS.SERVICO = :servico ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("servico", entidadeNova.getServico());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_servico_restrito.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tabelaservicos.associado.a.servicorestrito").toString()));
			}
		}
	}


	/**
	 * Curso is checked before servico, so when both references are missing only the curso message
	 * is raised.
	 */
	@Override
	protected void validarForeignKey(Ly_servico_restrito entidadeVelha, Ly_servico_restrito entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyServiCursoResLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyServiServicoRLyTabel(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Parameters 2 and 3 are both input and output. Whatever the procedure writes back replaces
	 * curso and servico on the caller's entity, including a null if the procedure sets one.
	 */
	@Override
	protected String executePrI(Ly_servico_restrito entidade)
	{
		// Procedure existe?
		if (!existeEP("a_APrI_LY_SERVICO_RESTRITO")) return null;

		// Only the statement is closed by try-with-resources; the connection belongs to the
		// repository and stays open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_SERVICO_RESTRITO(?,?,?)}"))
		{
			// Parameter 1 carries no input. It is registered as output and its value is returned
			// as the error text.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getCurso());
			stmt.setString(3,entidade.getServico());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setServico(stmt.getString(3));
			return erro;
		}
		catch(SQLException e)
		{
			// Both branches throw TechneApplicationException with the driver's message, so the
			// error code does not change the outcome.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Only parameter 1 is registered as output, so unlike executePrI this never modifies the
	 * entity.
	 */
	@Override
	protected String executePoI(Ly_servico_restrito entidade)
	{
		// Procedure existe?
		if (!existeEP("a_APoI_LY_SERVICO_RESTRITO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_SERVICO_RESTRITO(?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidade.getCurso());
			stmt.setString(3,entidade.getServico());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * The signature takes the new entity first, but the call sends the old values in positions 2
	 * and 3 and the new values in 4 and 5. Only 4 and 5 are copied back, into entidadeNova, so
	 * entidadeVelha is never modified.
	 */
	@Override
	protected String executePrU(Ly_servico_restrito entidadeNova, Ly_servico_restrito entidadeVelha)
	{
		// Procedure existe?
		if (!existeEP("a_APrU_LY_SERVICO_RESTRITO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_SERVICO_RESTRITO(?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getCurso());
			stmt.setString(3,entidadeVelha.getServico());
			stmt.setString(4,entidadeNova.getCurso());
			stmt.setString(5,entidadeNova.getServico());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(4,Types.VARCHAR);
			stmt.registerOutParameter(5,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setCurso(stmt.getString(4));
			entidadeNova.setServico(stmt.getString(5));
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Uses the same five-parameter layout as executePrU, old values before new. Only the error
	 * text in parameter 1 is read back, leaving both entities untouched.
	 */
	@Override
	protected String executePoU(Ly_servico_restrito entidadeNova, Ly_servico_restrito entidadeVelha)
	{
		// Procedure existe?
		if (!existeEP("a_APoU_LY_SERVICO_RESTRITO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_SERVICO_RESTRITO(?,?,?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getCurso());
			stmt.setString(3,entidadeVelha.getServico());
			stmt.setString(4,entidadeNova.getCurso());
			stmt.setString(5,entidadeNova.getServico());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Follows executePrI for removal: curso and servico are in/out, and the values returned by the
	 * procedure overwrite the entity's fields.
	 */
	@Override
	protected String executePrD(Ly_servico_restrito entidade)
	{
		// Procedure existe?
		if (!existeEP("a_APrD_LY_SERVICO_RESTRITO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_SERVICO_RESTRITO(?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidade.getCurso());
			stmt.setString(3,entidade.getServico());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.registerOutParameter(2,Types.VARCHAR);
			stmt.registerOutParameter(3,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setCurso(stmt.getString(2));
			entidade.setServico(stmt.getString(3));
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Only parameter 1 is read back here, so the entity keeps the values it was passed with.
	 */
	@Override
	protected String executePoD(Ly_servico_restrito entidade)
	{
		// Procedure existe?
		if (!existeEP("a_APoD_LY_SERVICO_RESTRITO")) return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_SERVICO_RESTRITO(?,?,?)}"))
		{
			stmt.setString(1,null);
			stmt.setString(2,entidade.getCurso());
			stmt.setString(3,entidade.getServico());
			stmt.registerOutParameter(1,Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		}
		catch(SQLException e)
		{
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
	}
}
