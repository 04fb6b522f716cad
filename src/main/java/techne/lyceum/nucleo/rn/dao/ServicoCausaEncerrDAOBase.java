/*
 * Defines the validation and stored-procedure plumbing for LY_CAUSA_ENCERR rows, on top of the
 * generic ServicoDAO machinery. getDefinicaoColunas describes the table's twelve text columns. The
 * validar* overrides check, per OperacaoDAO value, the required key, field lengths, key existence
 * in the repository and references from LY_H_CURSOS_CONCL. Every failure goes through
 * getErrorMessage, which prefers MensagemLyceum text and otherwise falls back to a built-in
 * Portuguese sentence. The execute* overrides call optional database procedures through JDBC,
 * passing the column values in the order getDefinicaoColunas lists them.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_causa_encerr;

/**
 * Abstract, so a concrete subclass must supply whatever ServicoDAO leaves abstract. The column
 * sizes in getDefinicaoColunas, the length limits in validarTamanhoCampos and the parameter
 * positions in the execute* methods all describe the same twelve columns and must be changed
 * together.
 */
public abstract class ServicoCausaEncerrDAOBase extends ServicoDAO<Ly_causa_encerr> {

	public String getTabela() {
		return "LY_CAUSA_ENCERR";
	}
	
	/**
	 * Builds a new list on each call, so callers may modify the result without affecting later
	 * calls. Each entry is a DataMap with the keys nomeColuna, tipoColuna and tamanhoColuna. The
	 * list order (CAUSA_ENCERR, DESCRICAO, then FL_FIELD_01 to FL_FIELD_10) is the same order the
	 * execute* methods use to bind procedure parameters.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		{
			// The key column: a size of 20 here matches the limit of 20 enforced in
			// validarTamanhoCampos and the non-empty check in validarNull.
			DataMap causa_encerr = new DataMap();
			causa_encerr.put("nomeColuna", "CAUSA_ENCERR");
			causa_encerr.put("tipoColuna", "T_CODIGO");
			causa_encerr.put("tamanhoColuna", 20);
			listaColunas.add(causa_encerr);
		}
		{
			// The size of 100 matches the DESCRICAO length check in validarTamanhoCampos.
			DataMap descricao = new DataMap();
			descricao.put("nomeColuna", "DESCRICAO");
			descricao.put("tipoColuna", "T_ALFALARGE");
			descricao.put("tamanhoColuna", 100);
			listaColunas.add(descricao);
		}
		{
			// FL_FIELD_01 to FL_FIELD_10 share the type T_ALFAEXTRALARGE and a size of 2000,
			// mirrored by the 2000-character checks in validarTamanhoCampos.
			DataMap fl_field_01 = new DataMap();
			fl_field_01.put("nomeColuna", "FL_FIELD_01");
			fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_01.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_01);
		}
		{
			DataMap fl_field_02 = new DataMap();
			fl_field_02.put("nomeColuna", "FL_FIELD_02");
			fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_02.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_02);
		}
		{
			DataMap fl_field_03 = new DataMap();
			fl_field_03.put("nomeColuna", "FL_FIELD_03");
			fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_03.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_03);
		}
		{
			DataMap fl_field_04 = new DataMap();
			fl_field_04.put("nomeColuna", "FL_FIELD_04");
			fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_04.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_04);
		}
		{
			DataMap fl_field_05 = new DataMap();
			fl_field_05.put("nomeColuna", "FL_FIELD_05");
			fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_05.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_05);
		}
		{
			DataMap fl_field_06 = new DataMap();
			fl_field_06.put("nomeColuna", "FL_FIELD_06");
			fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_06.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_06);
		}
		{
			DataMap fl_field_07 = new DataMap();
			fl_field_07.put("nomeColuna", "FL_FIELD_07");
			fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_07.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_07);
		}
		{
			DataMap fl_field_08 = new DataMap();
			fl_field_08.put("nomeColuna", "FL_FIELD_08");
			fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_08.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_08);
		}
		{
			DataMap fl_field_09 = new DataMap();
			fl_field_09.put("nomeColuna", "FL_FIELD_09");
			fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_09.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_09);
		}
		{
			DataMap fl_field_10 = new DataMap();
			fl_field_10.put("nomeColuna", "FL_FIELD_10");
			fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
			fl_field_10.put("tamanhoColuna", 2000);
			listaColunas.add(fl_field_10);
		}
		
		return listaColunas;
	}

	/**
	 * Maps a message key to display text by exact, case-sensitive string comparison against
	 * sixteen known keys. A null chave throws NullPointerException at the first equals call. A key
	 * that matches none of the sixteen is returned unchanged.
	 */
	public String getErrorMessage(String chave) {
		// Each branch calls MensagemLyceum.get twice, once to test and once to return. If the
		// lookup returns the key itself, the branch uses the hard-coded sentence instead. For
		// example, if get returns exactly
		// "lyceum.ly_causa_encerr.cadastro.campo.causa_encerr.nao.informado", the result is "Campo
		// causa_encerr não informado.".
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.campo.causa_encerr.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo causa_encerr não informado.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.causa_encerr.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo causa_encerr não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}
		// The ten FL_FIELD length keys follow one pattern, differing only in the field number
		// embedded in both the key and the fallback text.
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_01 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_02 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_03 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_04 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_05 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_06 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_07 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_08 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_09 não permitido.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo fl_field_10 não permitido.";
		}
		// The not-registered key is raised by validarPrimaryKey for both removal and alteration,
		// and the already-registered key below it is raised only for insertion.
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.causaencerr.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "CausaEncerr não cadastrado.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.causaencerr.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "CausaEncerr já cadastrado.";
		}
		// These two keys are not written out literally by any caller in this class.
		// validarReferenceFkLyHCurConclLyCauEncer assembles them from the operation name, so they
		// only match if operacao.toString().toLowerCase() yields exactly "remocao" or "alteracao".
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.remocao.nao.permitida.existe.causaencerr.associado.a.hcursosconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe CausaEncerr associado a HCursosConcl.";
		}
		if (chave.equals("lyceum.ly_causa_encerr.cadastro.alteracao.nao.permitida.existe.causaencerr.associado.a.hcursosconcl")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe CausaEncerr associado a HCursosConcl.";
		}
		
		// Returning the key itself rather than null means a LyceumException always gets a non-null
		// message, even for keys not listed above.
		return chave;
	}

	/**
	 * Rejects the entity when its key, getCausa_encerr, is null or empty according to
	 * Validacoes.ehNullOuVazio. The validaIdentity argument does not affect the outcome, so
	 * INSERCAO and the other operations are checked the same way.
	 */
	protected void validarNull(Ly_causa_encerr entidade, boolean validaIdentity) {
		if ( Validacoes.ehNullOuVazio(entidade.getCausa_encerr()) ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.campo.causa_encerr.nao.informado"));
		}
	}

	/**
	 * Checks the text fields in column order and throws on the first one that is too long, so an
	 * entity with several oversized fields reports only the earliest. Null fields are skipped, so
	 * a null DESCRICAO or FL_FIELD passes. Lengths are counted as Java chars, for example a
	 * 21-character key fails and a 20-character one passes.
	 */
	protected void validarTamanhoCampos(Ly_causa_encerr entidade) {
		if ( entidade.getCausa_encerr() != null && entidade.getCausa_encerr().length() > 20 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.causa_encerr.nao.permitido"));
		}
		if ( entidade.getDescricao() != null && entidade.getDescricao().length() > 100 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
		if ( entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if ( entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if ( entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if ( entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if ( entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if ( entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if ( entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if ( entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if ( entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if ( entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000 ) {
			throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_causa_encerr entidadeVelha, Ly_causa_encerr entidadeNova, OperacaoDAO operacao) {
		// Chooses which snapshot to check by operation: the new entity for insertion, the old one
		// for removal, and both for alteration, new first. Any other OperacaoDAO value runs no
		// checks.
		if ( operacao == OperacaoDAO.INSERCAO ) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
			
		} else if ( operacao == OperacaoDAO.REMOCAO ) {
			// On removal only the old entity is examined, since entidadeNova carries no row to
			// store.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old snapshot is checked after the new one, so when both are invalid the error
			// message reported comes from entidadeNova.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
			
		}
	}

	/**
	 * Checks the primary key against the repository with existePK, using the Ly_causa_encerr class
	 * to pick the table.
	 */
	@Override
	protected void validarPrimaryKey(Ly_causa_encerr entidadeVelha, Ly_causa_encerr entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO ) {
			// Removal requires a non-null key that exists. Because of the short-circuit, a null
			// key throws the not-registered error without querying the repository.
			if ( entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_causa_encerr.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.causaencerr.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.ALTERACAO ) {
			// On alteration a null key on the new entity passes without a lookup. Only a non-null
			// key that is absent raises the not-registered error.
			if ( entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_causa_encerr.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.causaencerr.nao.cadastrado"));
			}
		} else if ( operacao == OperacaoDAO.INSERCAO ) {
			// On insertion a null key also passes here, so an empty key is left for validarNull to
			// reject. A key that already exists raises the already-registered error.
			if ( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_causa_encerr.class) ) {
				throw new LyceumException(getErrorMessage("lyceum.ly_causa_encerr.cadastro.causaencerr.ja.cadastrado"));
			}
			
		}
	}
	

	/**
	 * Blocks removal of a cause still referenced by any row of LY_H_CURSOS_CONCL. For any other
	 * operation the method does nothing, and entidadeNova is never read.
	 */
	protected void validarReferenceFkLyHCurConclLyCauEncer(Ly_causa_encerr entidadeVelha, Ly_causa_encerr entidadeNova, OperacaoDAO operacao) {
		if ( operacao == OperacaoDAO.REMOCAO) {
			// SELECT DISTINCT 1 returns at most one row, which is enough for an existence test.
			// The :causa_encerr placeholder is bound by name through the params map, not
			// concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL WHERE " + " LY_H_CURSOS_CONCL.CAUSA_ENCERR = :causa_encerr ";
			Map<String, Object> params = new HashMap<String, Object>();	
			// The value comes from the old snapshot, because on removal that is the row being
			// deleted.
			params.put("causa_encerr",  entidadeVelha.getCausa_encerr());
			
			if (getRepositorio().existeRegistroSql(query.toString(), params) ) {
				// The message key is built from the operation name. For example, if
				// operacao.toString() yields REMOCAO, the key becomes
				// "lyceum.ly_causa_encerr.cadastro.remocao.nao.permitida.existe.causaencerr.associado.a.hcursosconcl",
				// which getErrorMessage recognises.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_causa_encerr.cadastro.")
					.append(operacao.toString().toLowerCase())
					.append(".nao.permitida.existe.causaencerr.associado.a.hcursosconcl").toString()));
			}
		}
	}

	/**
	 * The one reference rule for this table is delegated to the method above, so adding another
	 * foreign-key check means adding a call here.
	 */
	@Override
	protected void validarReferencias(Ly_causa_encerr entidadeVelha, Ly_causa_encerr entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyHCurConclLyCauEncer(entidadeVelha, entidadeNova, operacao);
	}


	/**
	 * Calls the procedure a_APrI_LY_CAUSA_ENCERR, if present, with one message slot and the twelve
	 * column values. Afterwards it copies every returned column value back into entidade, so the
	 * procedure can change the entity before the caller continues. It returns the procedure's
	 * message text, which may be null.
	 */
	@Override
	protected String executePrI(Ly_causa_encerr entidade) {	
		// If existeEP returns false for this name, the method returns null and makes no database
		// call, so the procedure is optional.
		if (!existeEP("a_APrI_LY_CAUSA_ENCERR") )
			return null;
		
		// Only the CallableStatement is closed by the try-with-resources below. The Connection
		// obtained from getRepositorio is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CAUSA_ENCERR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Positions must match the procedure signature. Position 1 is the message slot and
			// positions 2 to 13 follow the column order of getDefinicaoColunas.
			// Parameter 1 goes in as null and is read back after execution as the returned text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_encerr());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// All thirteen positions are registered as output as well as input, so each column
			// acts as an in/out parameter whose value after execution replaces the one bound
			// above.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			// Overwrites all twelve fields, including the key. If the procedure returns null for a
			// column, the entity's field becomes null, and that includes a value that was non-null
			// before.
			entidade.setCausa_encerr(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setFl_field_01(stmt.getString(4));
			entidade.setFl_field_02(stmt.getString(5));
			entidade.setFl_field_03(stmt.getString(6));
			entidade.setFl_field_04(stmt.getString(7));
			entidade.setFl_field_05(stmt.getString(8));
			entidade.setFl_field_06(stmt.getString(9));
			entidade.setFl_field_07(stmt.getString(10));
			entidade.setFl_field_08(stmt.getString(11));
			entidade.setFl_field_09(stmt.getString(12));
			entidade.setFl_field_10(stmt.getString(13));
			
		} catch (SQLException e) {
			// Any SQLException is rethrown as a TechneApplicationException carrying only the
			// driver's message. The error code and the original exception are not passed along.
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage()); 
			}
		}
		// Returns the text read from position 1 when the call succeeds. The initial empty string
		// is always replaced at that point, possibly by null.
		return erro;
	}

	/**
	 * Calls the procedure a_APoI_LY_CAUSA_ENCERR, if present, with the same thirteen-position
	 * layout as executePrI. Unlike executePrI, it reads back only the message and never modifies
	 * entidade.
	 */
	@Override
	protected String executePoI(Ly_causa_encerr entidade) {	
		if ( !existeEP("a_APoI_LY_CAUSA_ENCERR") )
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CAUSA_ENCERR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_encerr());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Only position 1 is registered as output, so positions 2 to 13 are input only and
			// anything the procedure does to them is not read.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			// If the procedure returns a null message, this method returns null, the same value as
			// the skipped-procedure path above.
			erro = stmt.getString(1); 
			
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage()); 
			}
		}
		return erro;
	}

	/**
	 * Calls the procedure a_APrU_LY_CAUSA_ENCERR, if present, with twenty-five positions: the
	 * message, then the old snapshot, then the new one. The new entity is updated from the
	 * procedure's returned values. Note that the parameter order of this method is new then old,
	 * while the procedure receives old before new.
	 */
	@Override
	protected String executePrU(Ly_causa_encerr entidadeNova, Ly_causa_encerr entidadeVelha) {	
		if ( !existeEP("a_APrU_LY_CAUSA_ENCERR") ) 
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CAUSA_ENCERR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// Positions 2 to 13 carry entidadeVelha and positions 14 to 25 carry entidadeNova,
			// each in getDefinicaoColunas column order. For example, the old DESCRICAO goes to 3
			// and the new DESCRICAO goes to 15.
			stmt.setString(2, entidadeVelha.getCausa_encerr());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getFl_field_01());
			stmt.setString(5, entidadeVelha.getFl_field_02());
			stmt.setString(6, entidadeVelha.getFl_field_03());
			stmt.setString(7, entidadeVelha.getFl_field_04());
			stmt.setString(8, entidadeVelha.getFl_field_05());
			stmt.setString(9, entidadeVelha.getFl_field_06());
			stmt.setString(10, entidadeVelha.getFl_field_07());
			stmt.setString(11, entidadeVelha.getFl_field_08());
			stmt.setString(12, entidadeVelha.getFl_field_09());
			stmt.setString(13, entidadeVelha.getFl_field_10());
			stmt.setString(14, entidadeNova.getCausa_encerr());
			stmt.setString(15, entidadeNova.getDescricao());
			stmt.setString(16, entidadeNova.getFl_field_01());
			stmt.setString(17, entidadeNova.getFl_field_02());
			stmt.setString(18, entidadeNova.getFl_field_03());
			stmt.setString(19, entidadeNova.getFl_field_04());
			stmt.setString(20, entidadeNova.getFl_field_05());
			stmt.setString(21, entidadeNova.getFl_field_06());
			stmt.setString(22, entidadeNova.getFl_field_07());
			stmt.setString(23, entidadeNova.getFl_field_08());
			stmt.setString(24, entidadeNova.getFl_field_09());
			stmt.setString(25, entidadeNova.getFl_field_10());
			// Output registration covers the message and the new values 14 to 25 only. Positions 2
			// to 13 stay input only, so entidadeVelha is never changed by this call.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			// Copies positions 14 to 25 back into entidadeNova, key included, so the procedure can
			// rewrite any new value. A null returned at a position clears that field.
			entidadeNova.setCausa_encerr(stmt.getString(14));
			entidadeNova.setDescricao(stmt.getString(15));
			entidadeNova.setFl_field_01(stmt.getString(16));
			entidadeNova.setFl_field_02(stmt.getString(17));
			entidadeNova.setFl_field_03(stmt.getString(18));
			entidadeNova.setFl_field_04(stmt.getString(19));
			entidadeNova.setFl_field_05(stmt.getString(20));
			entidadeNova.setFl_field_06(stmt.getString(21));
			entidadeNova.setFl_field_07(stmt.getString(22));
			entidadeNova.setFl_field_08(stmt.getString(23));
			entidadeNova.setFl_field_09(stmt.getString(24));
			entidadeNova.setFl_field_10(stmt.getString(25));
			
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage()); 
			}
		}
		return erro;
	}

	/**
	 * Calls the procedure a_APoU_LY_CAUSA_ENCERR, if present, with the same old-then-new layout as
	 * executePrU. It returns only the message and leaves both entities unchanged.
	 */
	@Override
	protected String executePoU(Ly_causa_encerr entidadeNova, Ly_causa_encerr entidadeVelha) {	
		if ( !existeEP("a_APoU_LY_CAUSA_ENCERR") ) 
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CAUSA_ENCERR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getCausa_encerr());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getFl_field_01());
			stmt.setString(5, entidadeVelha.getFl_field_02());
			stmt.setString(6, entidadeVelha.getFl_field_03());
			stmt.setString(7, entidadeVelha.getFl_field_04());
			stmt.setString(8, entidadeVelha.getFl_field_05());
			stmt.setString(9, entidadeVelha.getFl_field_06());
			stmt.setString(10, entidadeVelha.getFl_field_07());
			stmt.setString(11, entidadeVelha.getFl_field_08());
			stmt.setString(12, entidadeVelha.getFl_field_09());
			stmt.setString(13, entidadeVelha.getFl_field_10());
			stmt.setString(14, entidadeNova.getCausa_encerr());
			stmt.setString(15, entidadeNova.getDescricao());
			stmt.setString(16, entidadeNova.getFl_field_01());
			stmt.setString(17, entidadeNova.getFl_field_02());
			stmt.setString(18, entidadeNova.getFl_field_03());
			stmt.setString(19, entidadeNova.getFl_field_04());
			stmt.setString(20, entidadeNova.getFl_field_05());
			stmt.setString(21, entidadeNova.getFl_field_06());
			stmt.setString(22, entidadeNova.getFl_field_07());
			stmt.setString(23, entidadeNova.getFl_field_08());
			stmt.setString(24, entidadeNova.getFl_field_09());
			stmt.setString(25, entidadeNova.getFl_field_10());
			// With position 1 as the only output parameter, values the procedure may produce at
			// positions 2 to 25 are not read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage()); 
			}
		}
		return erro;
	}

	/**
	 * Calls the procedure a_APrD_LY_CAUSA_ENCERR, if present, with the message slot and the twelve
	 * column values of the single entity passed in. Like executePrI, it treats all thirteen
	 * positions as in/out and writes the returned values back into entidade.
	 */
	@Override
	protected String executePrD(Ly_causa_encerr entidade) {	
		if ( !existeEP("a_APrD_LY_CAUSA_ENCERR") ) 
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CAUSA_ENCERR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_encerr());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Registering positions 2 to 13 as output is what allows the copy-back below. Dropping
			// one of these registrations would make reading that position fail with an
			// SQLException.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			// The returned values replace the entity's fields, key included, before the method
			// returns the message from position 1.
			entidade.setCausa_encerr(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
			entidade.setFl_field_01(stmt.getString(4));
			entidade.setFl_field_02(stmt.getString(5));
			entidade.setFl_field_03(stmt.getString(6));
			entidade.setFl_field_04(stmt.getString(7));
			entidade.setFl_field_05(stmt.getString(8));
			entidade.setFl_field_06(stmt.getString(9));
			entidade.setFl_field_07(stmt.getString(10));
			entidade.setFl_field_08(stmt.getString(11));
			entidade.setFl_field_09(stmt.getString(12));
			entidade.setFl_field_10(stmt.getString(13));
			
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage()); 
			}
		}
		return erro;
	}

	/**
	 * Calls the procedure a_APoD_LY_CAUSA_ENCERR, if present, with the single-entity
	 * thirteen-position layout. It returns only the message, and entidade is left as it was.
	 */
	@Override
	protected String executePoD(Ly_causa_encerr entidade) {	
		if ( !existeEP("a_APoD_LY_CAUSA_ENCERR") )
			return null;
		
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CAUSA_ENCERR(?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getCausa_encerr());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getFl_field_01());
			stmt.setString(5, entidade.getFl_field_02());
			stmt.setString(6, entidade.getFl_field_03());
			stmt.setString(7, entidade.getFl_field_04());
			stmt.setString(8, entidade.getFl_field_05());
			stmt.setString(9, entidade.getFl_field_06());
			stmt.setString(10, entidade.getFl_field_07());
			stmt.setString(11, entidade.getFl_field_08());
			stmt.setString(12, entidade.getFl_field_09());
			stmt.setString(13, entidade.getFl_field_10());
			// Only the message slot is output here, matching executePoI and executePoU rather than
			// the methods that copy values back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1); 
			
		} catch (SQLException e) {
			if ( e.getErrorCode() > 50000 ) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage()); 
			}
		}
		// The returned text is null when existeEP returns false or when the procedure leaves
		// position 1 null. Callers cannot tell these two cases apart from the return value.
		return erro;
	}
}
