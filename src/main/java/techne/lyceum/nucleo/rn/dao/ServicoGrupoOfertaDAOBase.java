/*
 * Supplies the table-specific pieces that the generic ServicoDAO needs to maintain LY_GRUPO_OFERTA
 * rows: the table name, its two column definitions, validation of the entity before an insertion,
 * removal or alteration, and optional calls to database procedures. Validation failures are raised
 * as LyceumException with texts resolved by getErrorMessage, which prefers the MensagemLyceum text
 * and otherwise falls back to built-in Portuguese defaults. Each execute hook first asks existeEP
 * whether its procedure exists and returns null if not. Otherwise it calls the procedure on the
 * repository's connection, passes the entity fields, and returns the error text from the first
 * parameter; executePrI, executePrU and executePrD also copy back fields the procedure rewrote.
 * The class is abstract, so only a concrete subclass can be instantiated.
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
import techne.lyceum.nucleo.tabela.Ly_grupo_oferta;

/**
 * Typed on Ly_grupo_oferta; only its grupo_oferta and descricao accessors and getPK are used here.
 */
public abstract class ServicoGrupoOfertaDAOBase extends ServicoDAO<Ly_grupo_oferta> {

	// #####################################################################
	// getTabela()

	public String getTabela() {

		return "LY_GRUPO_OFERTA";
	}

	// #####################################################################
	// getDefinicaoColunas()

	public List<DataMap> getDefinicaoColunas() {

		// Each column is a DataMap with name, declared type and size. The sizes 20 and 100 are the
		// same limits validarTamanhoCampos enforces, so changing one means changing the other.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		// grupo_oferta
		DataMap grupo_oferta = new DataMap();
		grupo_oferta.put("nomeColuna", "GRUPO_OFERTA");
		grupo_oferta.put("tipoColuna", "T_CODIGO");
		grupo_oferta.put("tamanhoColuna", 20);
		listaColunas.add(grupo_oferta);

		// descricao
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);

		return listaColunas;
	}

	// #####################################################################
	// Mensagens

	public String getErrorMessage(String chave) {

		// properties do lyceum

		// grupo_oferta	
		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.campo.grupo_oferta.nao.informado")) {
			// The MensagemLyceum result is compared with the key. A result equal to the key is
			// taken as "no configured text", and the hard-coded default is returned instead. The
			// same pattern repeats for every key below.
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "Campo grupo_oferta não informado.";
		}

		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.tamanho.campo.grupo_oferta.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "Tamanho do campo grupo_oferta não permitido.";
		}
		
		// descricao	
		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.campo.descricao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "Campo descricao não informado.";
		}

		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "Tamanho do campo descricao não permitido.";
		}

		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.grupooferta.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "GrupoOferta não cadastrado.";
		}

		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.grupooferta.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "GrupoOferta já cadastrado.";
		}

		// Chosen when validarReferenceFkSubgrupoofertaGrupooferta builds its key from the
		// lowercased operation text.
		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.remocao.nao.permitida.existe.grupooferta.associado.a.subgrupooferta")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "Remoção não permitida: existe GrupoOferta associado a SubGrupoOferta.";
		}

		if(chave.equals("lyceum.ly_grupo_oferta.cadastro.alteracao.nao.permitida.existe.grupooferta.associado.a.subgrupooferta")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				 return MensagemLyceum.get(chave);
			else return "Alteração não permitida: existe GrupoOferta associado a SubGrupoOferta.";
		}

		// Unknown keys come back unchanged, so the caller gets the key itself as the message. A
		// null key would throw at the first equals call.
		return chave;
	}

	// #####################################################################
	// Validações de Campos

	protected void validarNull(Ly_grupo_oferta entidade, boolean validaIdentity) {

		// grupo_oferta
		if(Validacoes.ehNullOuVazio(entidade.getGrupo_oferta())) {
			// grupo_oferta is checked before descricao, so when both are missing only the
			// grupo_oferta message is raised.
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.campo.grupo_oferta.nao.informado"));
		}

		// descricao
		if(Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than the column sizes declared in getDefinicaoColunas. Nulls pass here
	 * because validarNull deals with them. Example: a 21-character grupo_oferta throws the
	 * grupo_oferta size message, while exactly 20 characters is accepted.
	 */
	protected void validarTamanhoCampos(Ly_grupo_oferta entidade) {

		// grupo_oferta
		if(entidade.getGrupo_oferta() != null && entidade.getGrupo_oferta().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.tamanho.campo.grupo_oferta.nao.permitido"));
		}

		// descricao
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	// #####################################################################
	// Validações de Objetos

	@Override
	protected void validarCampos(Ly_grupo_oferta entidadeVelha, Ly_grupo_oferta entidadeNova, OperacaoDAO operacao) {

		// INSERCAO
		if(operacao == OperacaoDAO.INSERCAO) {
			// Insertion has only a new entity. Null checks run before size checks, so an empty
			// field reports "not informed" rather than a size error.
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}

		// REMOCAO
		else if(operacao == OperacaoDAO.REMOCAO) {
			// Removal validates the old entity, the row being removed; entidadeNova is not looked
			// at.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}

		// ALTERACAO
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new entity before the old one, so when both are invalid the
			// error reported concerns the new values.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	// #####################################################################
	// Validações de Primary Key

	@Override
	protected void validarPrimaryKey(Ly_grupo_oferta entidadeVelha, Ly_grupo_oferta entidadeNova, OperacaoDAO operacao) {

		// REMOCAO
		if(operacao == OperacaoDAO.REMOCAO) {
			// Removal needs an existing key: a null PK and a key that existePK does not find both
			// give the "not registered" message.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_grupo_oferta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.grupooferta.nao.cadastrado"));
			}
		}

		// ALTERACAO
		else if(operacao == OperacaoDAO.ALTERACAO) {
			// For alteration a null PK passes this check; only a non-null key that existePK does
			// not find is rejected.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_oferta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.grupooferta.nao.cadastrado"));
			}
		}

		// INSERCAO
		else if(operacao == OperacaoDAO.INSERCAO) {
			// Insertion is the reverse case. A key that is already found means a duplicate, and a
			// null PK is not checked here.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_grupo_oferta.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro.grupooferta.ja.cadastrado"));
			}
		}
	}

	// #####################################################################
	// Validações de Referências

	protected void validarReferenceFkSubgrupoofertaGrupooferta(Ly_grupo_oferta entidadeVelha, Ly_grupo_oferta entidadeNova, OperacaoDAO operacao) {

		// REMOCAO
		if(operacao == OperacaoDAO.REMOCAO) {
			// where contendo as colunas que correspondem a primary key da tabela ly_grupo_oferta
			String query = " SELECT DISTINCT 1 FROM LY_SUB_GRUPO_OFERTA WHERE  LY_SUB_GRUPO_OFERTA.GRUPO_OFERTA = :grupo_oferta ";

			// The named parameter :grupo_oferta is filled from the old entity, the row about to be
			// removed. DISTINCT 1 only asks whether any LY_SUB_GRUPO_OFERTA row refers to it.
			Map<String, Object> params = new HashMap<String, Object>();

			// Coloca os valores dos campos a serem removidos nos parâmetros da consulta
			// grupo_oferta da entidadeVelha
			params.put("grupo_oferta", entidadeVelha.getGrupo_oferta());

			if(getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's lowercased text. If that text is REMOCAO,
				// this yields the remocao key handled in getErrorMessage. Any other text would
				// produce a key getErrorMessage does not know, and the key itself would become the
				// message.
				throw new LyceumException(getErrorMessage("lyceum.ly_grupo_oferta.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.grupooferta.associado.a.subgrupooferta"));
			}
		}
	}

	/**
	 * Only one referencing table is checked, and that check acts only on REMOCAO, so insertion and
	 * alteration pass through it unchanged.
	 */
	@Override
	protected void validarReferencias(Ly_grupo_oferta entidadeVelha, Ly_grupo_oferta entidadeNova, OperacaoDAO operacao) {

		// validar referência simples, composta de 1 coluna
		validarReferenceFkSubgrupoofertaGrupooferta(entidadeVelha, entidadeNova, operacao);
	}

	// #####################################################################
	// Validações via executePrI

	@Override
	protected String executePrI(Ly_grupo_oferta entidade) {

		// verifica se existe a procedure
		if(!existeEP("a_APrI_LY_GRUPO_OFERTA")) {
			// A missing procedure yields null rather than an error text, so the operation
			// continues with no procedure-side check.
			return null;
		}

		// obtem connection
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// The statement is closed by try-with-resources. The connection comes from the repository
		// and is not closed here.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_GRUPO_OFERTA(?,?,?)}")) {
			// prepara chamada para procedure

			// configura parâmetros de entrada
			stmt.setString(1, null);

			// Parameters 2 and 3 are inputs and, after the registrations below, outputs too, so
			// the procedure can rewrite both fields.
			stmt.setString(2, entidade.getGrupo_oferta());

			stmt.setString(3, entidade.getDescricao());

			// configura parâmetros de retorno
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			// executa procedure
			stmt.execute();

			// coleta resultados da procedure
			erro = stmt.getString(1);

			// The returned values replace the entity's fields, so the entity carries whatever the
			// procedure returned. That includes null, because getString gives null for an SQL
			// NULL.
			entidade.setGrupo_oferta(stmt.getString(2));

			entidade.setDescricao(stmt.getString(3));

			// Parameter 1 is sent as null and read back, so the returned text is whatever the
			// procedure put there, possibly null.
			return erro;

		} catch(SQLException e) {
			// Both branches wrap the SQLException in TechneApplicationException with only its
			// message, so the vendor error code and the original exception are not passed on.
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Same call shape as executePrI, against a_APoI_LY_GRUPO_OFERTA. Only parameter 1 is
	 * registered as output, so the entity fields are sent and never updated.
	 */
	@Override
	protected String executePoI(Ly_grupo_oferta entidade) {

		// verifica se existe a procedure
		if(!existeEP("a_APoI_LY_GRUPO_OFERTA")) {
			return null;
		}

		// obtem connection
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_GRUPO_OFERTA(?,?,?)}")) {
			// prepara chamada para procedure

			// configura parâmetros de entrada
			stmt.setString(1, null);

			stmt.setString(2, entidade.getGrupo_oferta());

			stmt.setString(3, entidade.getDescricao());

			// configura parâmetros de retorno
			stmt.registerOutParameter(1, Types.VARCHAR);

			// executa procedure
			stmt.execute();

			// coleta resultados da procedure
			erro = stmt.getString(1);

			return erro;

		} catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// #####################################################################
	// Validações via executePrU

	@Override
	protected String executePrU(Ly_grupo_oferta entidadeNova, Ly_grupo_oferta entidadeVelha) {

		// verifica se existe a procedure
		if(!existeEP("a_APrU_LY_GRUPO_OFERTA")) {
			return null;
		}

		// obtem connection
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// The procedure receives the old values in positions 2 and 3 and the new values in 4 and
		// 5, even though the method takes the new entity first. Keep this mapping when adding
		// columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_GRUPO_OFERTA(?,?,?,?,?)}")) {
			// prepara chamada para procedure

			// configura parâmetros de entrada
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getGrupo_oferta());

			stmt.setString(3, entidadeVelha.getDescricao());

			stmt.setString(4, entidadeNova.getGrupo_oferta());

			stmt.setString(5, entidadeNova.getDescricao());

			// configura parâmetros de retorno
			stmt.registerOutParameter(1, Types.VARCHAR);

			// Only the new-value slots are in/out, so the procedure can adjust entidadeNova while
			// entidadeVelha stays as given.
			stmt.registerOutParameter(4, Types.VARCHAR);

			stmt.registerOutParameter(5, Types.VARCHAR);

			// executa procedure
			stmt.execute();

			// coleta resultados da procedure
			erro = stmt.getString(1);

			// Copying back into entidadeNova means later steps see the procedure's values for
			// grupo_oferta and descricao, not the caller's.
			entidadeNova.setGrupo_oferta(stmt.getString(4));

			entidadeNova.setDescricao(stmt.getString(5));

			return erro;

		} catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Uses executePrU's five-parameter layout against a_APoU_LY_GRUPO_OFERTA but reads back only
	 * the error text, leaving both entities untouched.
	 */
	@Override
	protected String executePoU(Ly_grupo_oferta entidadeNova, Ly_grupo_oferta entidadeVelha) {

		// verifica se existe a procedure
		if(!existeEP("a_APoU_LY_GRUPO_OFERTA")) {
			return null;
		}

		// obtem connection
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_GRUPO_OFERTA(?,?,?,?,?)}")) {
			// prepara chamada para procedure

			// configura parâmetros de entrada
			stmt.setString(1, null);

			stmt.setString(2, entidadeVelha.getGrupo_oferta());

			stmt.setString(3, entidadeVelha.getDescricao());

			stmt.setString(4, entidadeNova.getGrupo_oferta());

			stmt.setString(5, entidadeNova.getDescricao());

			// configura parâmetros de retorno
			stmt.registerOutParameter(1, Types.VARCHAR);

			// executa procedure
			stmt.execute();

			// coleta resultados da procedure
			erro = stmt.getString(1);

			return erro;

		} catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// #####################################################################
	// Validações via executePrD

	@Override
	protected String executePrD(Ly_grupo_oferta entidade) {

		// verifica se existe a procedure
		if(!existeEP("a_APrD_LY_GRUPO_OFERTA")) {
			return null;
		}

		// obtem connection
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		// executePrD uses the same three-parameter layout as executePrI, with the field slots
		// registered as outputs too.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_GRUPO_OFERTA(?,?,?)}")) {
			// prepara chamada para procedure

			// configura parâmetros de entrada
			stmt.setString(1, null);

			stmt.setString(2, entidade.getGrupo_oferta());

			stmt.setString(3, entidade.getDescricao());

			// configura parâmetros de retorno
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.registerOutParameter(2, Types.VARCHAR);

			stmt.registerOutParameter(3, Types.VARCHAR);

			// executa procedure
			stmt.execute();

			// coleta resultados da procedure
			erro = stmt.getString(1);

			// The procedure's values are copied into entidade just as executePrI does, so the
			// caller's entity object is changed.
			entidade.setGrupo_oferta(stmt.getString(2));

			entidade.setDescricao(stmt.getString(3));

			return erro;

		} catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	/**
	 * Like executePoI: the fields go in, and only the error text at position 1 comes back.
	 */
	@Override
	protected String executePoD(Ly_grupo_oferta entidade) {

		// verifica se existe a procedure
		if(!existeEP("a_APoD_LY_GRUPO_OFERTA")) {
			return null;
		}

		// obtem connection
		Connection conn = getRepositorio().getConnection();

		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_GRUPO_OFERTA(?,?,?)}")) {
			// prepara chamada para procedure

			// configura parâmetros de entrada
			stmt.setString(1, null);

			stmt.setString(2, entidade.getGrupo_oferta());

			stmt.setString(3, entidade.getDescricao());

			// configura parâmetros de retorno
			stmt.registerOutParameter(1, Types.VARCHAR);

			// executa procedure
			stmt.execute();

			// coleta resultados da procedure
			erro = stmt.getString(1);

			return erro;

		} catch(SQLException e) {
			if(e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}
}
