/*
 * Validates and persists rows of the LY_OPC_PGTO_CART_UNID_FIS table, whose four-part key links a
 * payment option, a teaching unit and a course to a physical unit. It builds on the generic
 * ServicoDAO flow. Its overridden hooks take the old and new entity and an operation kind.
 * Required fields and sizes are checked in validarCampos, key existence in validarPrimaryKey, and
 * two referenced tables in validarForeignKey; each check fails with a LyceumException whose text
 * comes from getErrorMessage. The execute hooks call optional stored procedures before and after
 * insert, update and delete, passing the key fields and reading back an error text from the first
 * parameter.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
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
import techne.lyceum.nucleo.tabela.Ly_opc_pgto_cart_unid_fis;

public abstract class ServicoOpcPgtoCartUnidFisDAOBase extends ServicoDAO<Ly_opc_pgto_cart_unid_fis> {

	/**
	 * Names the mapped table; the stored procedures below carry the same name as their suffix.
	 */
	public String getTabela(){
		return "LY_OPC_PGTO_CART_UNID_FIS";
	}

	/**
	 * Builds a new list on each call, describing the four key columns in order with a type tag and
	 * a maximum size. The sizes 10 and 20 are the same limits that validarTamanhoCampos enforces,
	 * so a change to one must be matched in the other.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap opcao_pgto = new DataMap();
		opcao_pgto.put("nomeColuna","OPCAO_PGTO");
		opcao_pgto.put("tipoColuna","T_NUMERO");
		opcao_pgto.put("tamanhoColuna",Integer.valueOf(10));
		listaColunas.add(opcao_pgto);

		DataMap unidade_ens = new DataMap();
		unidade_ens.put("nomeColuna","UNIDADE_ENS");
		unidade_ens.put("tipoColuna","T_CODIGO");
		unidade_ens.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(unidade_ens);

		DataMap curso = new DataMap();
		curso.put("nomeColuna","CURSO");
		curso.put("tipoColuna","T_CODIGO");
		curso.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(curso);

		DataMap unidade_fis = new DataMap();
		unidade_fis.put("nomeColuna","UNIDADE_FIS");
		unidade_fis.put("tipoColuna","T_CODIGO");
		unidade_fis.put("tamanhoColuna",Integer.valueOf(20));
		listaColunas.add(unidade_fis);

		return listaColunas;
	}

	/**
	 * Resolves a message key to text. For each of the fourteen known keys it asks MensagemLyceum
	 * for a translation and uses it only when the lookup returns something other than the key
	 * itself, treating an echoed key as not found. Otherwise it falls back to the built-in
	 * Portuguese text. Any other key is returned unchanged, and a null key throws
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave){
		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.opcao_pgto.nao.informado") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo opcao_pgto não informado.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.opcao_pgto.nao.permitido") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo opcao_pgto não permitido.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.unidade_ens.nao.informado") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo unidade_ens não informado.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.unidade_ens.nao.permitido") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_ens não permitido.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.curso.nao.informado") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo curso não informado.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.curso.nao.permitido") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.unidade_fis.nao.informado") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo unidade_fis não informado.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.unidade_fis.nao.permitido") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_fis não permitido.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.opcpgtocartunidfis.nao.cadastrado") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcPgtoCartUnidFis não cadastrado.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.opcpgtocartunidfis.ja.cadastrado") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "OpcPgtoCartUnidFis já cadastrado.";
		}

		// The insercao and alteracao pairs below are reached only through keys that the foreign
		// key checks build at run time from the operation text.
		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.insercao.nao.permitida.nao.existe.opcpgtocartaocurso.associado.a.opcpgtocartunidfis") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe OpcPgtoCartaoCurso associado a OpcPgtoCartUnidFis.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.alteracao.nao.permitida.nao.existe.opcpgtocartaocurso.associado.a.opcpgtocartunidfis") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe OpcPgtoCartaoCurso associado a OpcPgtoCartUnidFis.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.opcpgtocartunidfis") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe UnidadeFisica associado a OpcPgtoCartUnidFis.";
		}

		if( chave.equals("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.opcpgtocartunidfis") ){
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe UnidadeFisica associado a OpcPgtoCartUnidFis.";
		}

		// Unknown keys come back as the raw key, including keys built from an operation whose text
		// is neither insercao nor alteracao.
		return chave;
	}

	/**
	 * Checks the four key fields in column order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags, so only one missing field is reported per call.
	 */
	protected void validarNull(Ly_opc_pgto_cart_unid_fis entidade, boolean validaIdentity){
		if( Validacoes.ehNullOuVazio(entidade.getOpcao_pgto())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.opcao_pgto.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getUnidade_ens())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.unidade_ens.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getCurso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.curso.nao.informado"));
		}
		if( Validacoes.ehNullOuVazio(entidade.getUnidade_fis())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.campo.unidade_fis.nao.informado"));
		}
	}

	/**
	 * Enforces the column sizes from getDefinicaoColunas. Null fields pass here because
	 * validarNull covers them. The numeric option is measured by its decimal text: 9999999999 (10
	 * characters) passes, 10000000000 (11 characters) fails, and a minus sign counts toward the
	 * limit.
	 */
	protected void validarTamanhoCampos(Ly_opc_pgto_cart_unid_fis entidade){
		if( entidade.getOpcao_pgto() != null && entidade.getOpcao_pgto().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.opcao_pgto.nao.permitido"));
		}
		if( entidade.getUnidade_ens() != null && entidade.getUnidade_ens().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.unidade_ens.nao.permitido"));
		}
		if( entidade.getCurso() != null && entidade.getCurso().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if( entidade.getUnidade_fis() != null && entidade.getUnidade_fis().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.tamanho.campo.unidade_fis.nao.permitido"));
		}
	}

	/**
	 * Picks the entity to check by operation: insertion checks the new one, removal checks the old
	 * one, and alteration checks the new one and then the old one. A bad new value is therefore
	 * reported before a bad stored one. Any other operation is not checked.
	 */
	@Override
	protected void validarCampos(Ly_opc_pgto_cart_unid_fis entidadeVelha, Ly_opc_pgto_cart_unid_fis entidadeNova, OperacaoDAO operacao){
	 if( operacao == OperacaoDAO.INSERCAO ){
	  	validarNull(entidadeNova, false);
		validarTamanhoCampos(entidadeNova);
	 } else if( operacao == OperacaoDAO.REMOCAO ){
	  	validarNull(entidadeVelha, true);
		validarTamanhoCampos(entidadeVelha);
	 } else if( operacao == OperacaoDAO.ALTERACAO ){
	  	validarNull(entidadeNova, true);
		validarTamanhoCampos(entidadeNova);
	  	validarNull(entidadeVelha, true);
		validarTamanhoCampos(entidadeVelha);
	 }
	}

	/**
	 * Key rules differ by operation. Removal needs a non-null key that exists. Alteration fails
	 * only when the new key is non-null and not found. Insertion fails when the new key is
	 * non-null and already present. A null key passes both alteration and insertion here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_opc_pgto_cart_unid_fis entidadeVelha, Ly_opc_pgto_cart_unid_fis entidadeNova, OperacaoDAO operacao){
	 if( operacao == OperacaoDAO.REMOCAO ){
	  if( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(),
																				 Ly_opc_pgto_cart_unid_fis.class )) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.opcpgtocartunidfis.nao.cadastrado"));
	  }
	 } else if(operacao == OperacaoDAO.ALTERACAO) {
	  if( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(),
                                                                     Ly_opc_pgto_cart_unid_fis.class)) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.opcpgtocartunidfis.nao.cadastrado"));
	  }
	 } else if(operacao == OperacaoDAO.INSERCAO ) {
	  if( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(),
																			Ly_opc_pgto_cart_unid_fis.class )) {
		throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro.opcpgtocartunidfis.ja.cadastrado"));
	  }
	 }
	}

	/**
	 * On insertion and alteration, requires the (unidade_ens, opcao_pgto, curso) triple to exist
	 * in LY_OPC_PGTO_CARTAO_CURSO. Removal is not checked.
	 */
	protected void validarForeignKeyFkOpcPgCarUnfOpcPgc(Ly_opc_pgto_cart_unid_fis entidadeVelha, Ly_opc_pgto_cart_unid_fis entidadeNova, OperacaoDAO operacao){
	 if( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
	  // If any part of the triple is null there is nothing to look up, so the check is skipped and
	  // the required-field rule is left to validarNull.
	  if( entidadeNova.getUnidade_ens() == null || entidadeNova.getOpcao_pgto() == null || entidadeNova.getCurso() == null) {
			return;
	  }
	
	  // On alteration the lookup is skipped when all three parts equal the old row. For example,
	  // changing only unidade_fis from A to B keeps the triple, so no query runs. If an old value
	  // is null, equals returns false and the query runs.
	  if( operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getUnidade_ens().equals(entidadeVelha.getUnidade_ens()) && entidadeNova.getOpcao_pgto().equals(entidadeVelha.getOpcao_pgto()) && entidadeNova.getCurso().equals(entidadeVelha.getCurso()))) {
			return;
	  }
	
	  // The named placeholders are filled from the params map, and the query only has to find one
	  // matching row.
	  String query = " SELECT DISTINCT 1 FROM LY_OPC_PGTO_CARTAO_CURSO WHERE  LY_OPC_PGTO_CARTAO_CURSO.UNIDADE_ENS = :unidade_ens " +
			" AND  LY_OPC_PGTO_CARTAO_CURSO.OPCAO_PGTO = :opcao_pgto " +
			" AND  LY_OPC_PGTO_CARTAO_CURSO.CURSO = :curso ";
	
	  Map<String,Object> params = new HashMap<String,Object>();
	  params.put("unidade_ens", entidadeNova.getUnidade_ens());
	  params.put("opcao_pgto", entidadeNova.getOpcao_pgto());
	  params.put("curso", entidadeNova.getCurso());
	  if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
			// Completes the key with the lowercased operation text. When that text is INSERCAO or
			// ALTERACAO, the result is one of the insercao/alteracao keys that getErrorMessage
			// knows.
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.opcpgtocartaocurso.associado.a.opcpgtocartunidfis"));
	  }
	 }
	}

	/**
	 * Same pattern for the physical unit. On insertion or alteration a non-null unidade_fis must
	 * exist in LY_UNIDADE_FISICA, and an alteration that keeps the old value skips the query.
	 */
	protected void validarForeignKeyFkOpcPgCarUnidFis(Ly_opc_pgto_cart_unid_fis entidadeVelha, Ly_opc_pgto_cart_unid_fis entidadeNova, OperacaoDAO operacao){
	 if( operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
	  if( entidadeNova.getUnidade_fis() == null) {
			return;
	  }
	
	  if( operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getUnidade_fis().equals(entidadeVelha.getUnidade_fis())) ) {
			return;
	  }
	
	  String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fis ";
	
	  Map<String,Object> params = new HashMap<String,Object>();
	  params.put("unidade_fis", entidadeNova.getUnidade_fis());
	  if(!getRepositorio().existeRegistroSql(query.toString(), params)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_opc_pgto_cart_unid_fis.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.unidadefisica.associado.a.opcpgtocartunidfis"));
	  }
	 }
	}

	/**
	 * Runs the course option check before the physical unit check. The first failure throws, so
	 * the second check is not reached and only one message is reported.
	 */
	@Override
	protected void validarForeignKey(Ly_opc_pgto_cart_unid_fis entidadeVelha, Ly_opc_pgto_cart_unid_fis entidadeNova, OperacaoDAO operacao){
	 validarForeignKeyFkOpcPgCarUnfOpcPgc(entidadeVelha, entidadeNova, operacao);
	 validarForeignKeyFkOpcPgCarUnidFis(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Calls the pre-insert procedure when existeEP reports it; otherwise it returns null without
	 * touching the database. Parameter 1 goes in as null and returns the error text. Parameters 2
	 * to 5 carry the key fields in and back out, and the returned values replace the entity's
	 * fields, so the procedure can rewrite the key before the insert.
	 */
	@Override
	protected String executePrI(Ly_opc_pgto_cart_unid_fis entidade) {
		if(!existeEP("a_APrI_LY_OPC_PGTO_CART_UNID_FIS")){
			return null;
		}

		// The connection comes from the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_OPC_PGTO_CART_UNID_FIS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The option is sent as a BigDecimal built from its long value, or as SQL NULL when
			// absent.
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_fis());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			// getLong yields 0 when the procedure returns SQL NULL, so an option left null by the
			// procedure comes back as 0 on the entity.
			entidade.setOpcao_pgto(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setUnidade_fis(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// Returns the procedure's error text, which is null if the procedure leaves parameter 1 as
		// SQL NULL.
		return erro;
	}

	/**
	 * Post-insert procedure. It sends the same inputs as the pre-insert call but reads back only
	 * the error text in parameter 1, so the entity stays as passed.
	 */
	@Override
	protected String executePoI(Ly_opc_pgto_cart_unid_fis entidade){
		if(!existeEP("a_APoI_LY_OPC_PGTO_CART_UNID_FIS")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_OPC_PGTO_CART_UNID_FIS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_fis());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Pre-update procedure with nine parameters. Parameter 1 is the error text, 2 to 5 pass the
	 * old key as inputs only, and 6 to 9 pass the new key as in/out values. Only the new entity is
	 * updated from the results; the old one stays as passed.
	 */
	@Override
	protected String executePrU(Ly_opc_pgto_cart_unid_fis entidadeNova, Ly_opc_pgto_cart_unid_fis entidadeVelha){
		if(!existeEP("a_APrU_LY_OPC_PGTO_CART_UNID_FIS")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_OPC_PGTO_CART_UNID_FIS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null);
			stmt.setString(3, entidadeVelha.getUnidade_ens());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getUnidade_fis());
			stmt.setBigDecimal(6, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null);
			stmt.setString(7, entidadeNova.getUnidade_ens());
			stmt.setString(8, entidadeNova.getCurso());
			stmt.setString(9, entidadeNova.getUnidade_fis());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setOpcao_pgto(stmt.getLong(6));
			entidadeNova.setUnidade_ens(stmt.getString(7));
			entidadeNova.setCurso(stmt.getString(8));
			entidadeNova.setUnidade_fis(stmt.getString(9));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Post-update procedure. It sends the same nine inputs as executePrU but reads back only the
	 * error text, so neither entity changes.
	 */
	@Override
	protected String executePoU(Ly_opc_pgto_cart_unid_fis entidadeNova, Ly_opc_pgto_cart_unid_fis entidadeVelha){
		if(!existeEP("a_APoU_LY_OPC_PGTO_CART_UNID_FIS")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_OPC_PGTO_CART_UNID_FIS(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getOpcao_pgto() != null ? new BigDecimal(entidadeVelha.getOpcao_pgto().longValue()) : null);
			stmt.setString(3, entidadeVelha.getUnidade_ens());
			stmt.setString(4, entidadeVelha.getCurso());
			stmt.setString(5, entidadeVelha.getUnidade_fis());
			stmt.setBigDecimal(6, entidadeNova.getOpcao_pgto() != null ? new BigDecimal(entidadeNova.getOpcao_pgto().longValue()) : null);
			stmt.setString(7, entidadeNova.getUnidade_ens());
			stmt.setString(8, entidadeNova.getCurso());
			stmt.setString(9, entidadeNova.getUnidade_fis());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Pre-delete procedure. Like executePrI, it passes the key in parameters 2 to 5 and copies the
	 * returned values back onto the entity, along with the error text from parameter 1.
	 */
	@Override
	protected String executePrD(Ly_opc_pgto_cart_unid_fis entidade){
		if(!existeEP("a_APrD_LY_OPC_PGTO_CART_UNID_FIS")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_OPC_PGTO_CART_UNID_FIS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_fis());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setOpcao_pgto(stmt.getLong(2));
			entidade.setUnidade_ens(stmt.getString(3));
			entidade.setCurso(stmt.getString(4));
			entidade.setUnidade_fis(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

	/**
	 * Post-delete procedure. It passes the deleted row's key and reads back only the error text.
	 */
	@Override
	protected String executePoD(Ly_opc_pgto_cart_unid_fis entidade){
		if(!existeEP("a_APoD_LY_OPC_PGTO_CART_UNID_FIS")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_OPC_PGTO_CART_UNID_FIS(?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getOpcao_pgto() != null ? new BigDecimal(entidade.getOpcao_pgto().longValue()) : null);
			stmt.setString(3, entidade.getUnidade_ens());
			stmt.setString(4, entidade.getCurso());
			stmt.setString(5, entidade.getUnidade_fis());

			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;
	}

}
