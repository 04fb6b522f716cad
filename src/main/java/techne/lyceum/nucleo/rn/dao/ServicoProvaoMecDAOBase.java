/*
 * Validates and persists rows of the ly_provao_mec table for the ServicoDAO framework, supplying
 * column metadata, message texts and calls to hook stored procedures. The validation methods check
 * required fields, text lengths and decimal precision, primary-key existence and, on removal, rows
 * in ly_provao_mec_curso that still point at the row. Each validation failure throws
 * LyceumException with a text resolved by getErrorMessage. The execute methods pass an entity's
 * eight columns to a stored procedure named after the hook, return null without calling anything
 * when existeEP does not report that name, and otherwise return the procedure's first output
 * parameter as an error string. The hooks whose names contain Pr also copy the procedure's output
 * values back into an entity before returning.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.lyceum.nucleo.tabela.Ly_provao_mec;

/**
 * Declared abstract, so instances come from subclasses; this class fills in the table-specific
 * pieces for Ly_provao_mec entities.
 */
@SuppressWarnings({ "unused" })
public abstract class ServicoProvaoMecDAOBase extends ServicoDAO<Ly_provao_mec> {

	public String getTabela() { 
		return "ly_provao_mec"; 
	}

	// Builds a new list on every call describing the eight columns in table order, each as a
	// DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes 20, 40 and 100 match the
	// length limits in validarTamanhoCampos, and 7 matches the precision limit applied to the four
	// decimal columns.
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap prova = new DataMap();
		prova.put("nomeColuna", "PROVA");
		prova.put("tipoColuna", "T_CODIGO");
		prova.put("tamanhoColuna", 20);
		listaColunas.add(prova);
		
		DataMap area = new DataMap();
		area.put("nomeColuna", "AREA");
		area.put("tipoColuna", "varchar");
		area.put("tamanhoColuna", 40);
		listaColunas.add(area);
		
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		
		DataMap perc_ingr_ini = new DataMap();
		perc_ingr_ini.put("nomeColuna", "PERC_INGR_INI");
		perc_ingr_ini.put("tipoColuna", "T_DECIMAL_PRECISO");
		perc_ingr_ini.put("tamanhoColuna", 7);
		listaColunas.add(perc_ingr_ini);
		
		DataMap perc_ingr_fim = new DataMap();
		perc_ingr_fim.put("nomeColuna", "PERC_INGR_FIM");
		perc_ingr_fim.put("tipoColuna", "T_DECIMAL_PRECISO");
		perc_ingr_fim.put("tamanhoColuna", 7);
		listaColunas.add(perc_ingr_fim);
		
		DataMap perc_conc_ini = new DataMap();
		perc_conc_ini.put("nomeColuna", "PERC_CONC_INI");
		perc_conc_ini.put("tipoColuna", "T_DECIMAL_PRECISO");
		perc_conc_ini.put("tamanhoColuna", 7);
		listaColunas.add(perc_conc_ini);
		
		DataMap perc_conc_fim = new DataMap();
		perc_conc_fim.put("nomeColuna", "PERC_CONC_FIM");
		perc_conc_fim.put("tipoColuna", "T_DECIMAL_PRECISO");
		perc_conc_fim.put("tamanhoColuna", 7);
		listaColunas.add(perc_conc_fim);


		return listaColunas;
	}

	// Maps a message key to text: for each known key it asks MensagemLyceum first and treats an
	// answer equal to the key itself as meaning no text is configured, falling back to the
	// built-in Portuguese string. An unknown key is returned unchanged, so the caller still gets
	// something to show. A null chave throws NullPointerException at the first equals.
	public String getErrorMessage(String chave) {

		if (chave.equals("lyceum.ly_provao_mec.cadastro.campo.prova.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo prova não informado.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.prova.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo prova não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.campo.area.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo area não informado.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.area.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo area não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_ingr_ini.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo perc_ingr_ini não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.precisao.campo.perc_ingr_ini.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo perc_ingr_ini não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_ingr_fim.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo perc_ingr_fim não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.precisao.campo.perc_ingr_fim.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo perc_ingr_fim não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_conc_ini.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo perc_conc_ini não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.precisao.campo.perc_conc_ini.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo perc_conc_ini não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_conc_fim.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo perc_conc_fim não permitido.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.precisao.campo.perc_conc_fim.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Precisão do campo perc_conc_fim não permitido.";
		}
		
		// Used by validarPrimaryKey when a row to remove or alter is not found.
		if (chave.equals("lyceum.ly_provao_mec.cadastro.provaomec.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "ProvaoMec não cadastrado.";
		}

		// Used by validarPrimaryKey when an insertion's key already exists.
		if (chave.equals("lyceum.ly_provao_mec.cadastro.provaomec.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else 
				return "ProvaoMec já cadastrado.";
		}
		
		// This key is never written literally by the validators;
		// validarReferenceFkLyProvaoCursoLyProvMec assembles it from the operation name.
		if (chave.equals("lyceum.ly_provao_mec.cadastro.remocao.nao.permitida.existe.provaomec.associado.a.provaomeccurso")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe ProvaoMec associado a ProvaoMecCurso.";
		}
		
		if (chave.equals("lyceum.ly_provao_mec.cadastro.alteracao.nao.permitida.existe.provaomec.associado.a.provaomeccurso")){
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe ProvaoMec associado a ProvaoMecCurso.";
		}
		
	return chave;
	}

	//Método de validação dos campos da entidade.
	protected void validarNull(Ly_provao_mec entidade, boolean validaIdentity) {

		// prova is checked before area, so an entity lacking both reports only the prova message.
		if(Validacoes.ehNullOuVazio(entidade.getProva())){
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.campo.prova.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getArea())){
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.campo.area.nao.informado"));
		}

	}
	//Método de validação dos tamanhos dos campos da entidade.
	protected void validarTamanhoCampos(Ly_provao_mec entidade) {

		// Null strings pass here; presence is enforced only by validarNull, and descricao has no
		// presence check at all. Limits count Java chars, so a 21-character prova fails while a
		// 20-character one passes.
		if (entidade.getProva() != null && entidade.getProva().length() > 20)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.prova.nao.permitido"));

		if (entidade.getArea() != null && entidade.getArea().length() > 40)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.area.nao.permitido"));

		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.descricao.nao.permitido"));

		// The rounded value lives only in this local variable; the entity keeps its original
		// BigDecimal, and numero is reused for each decimal field in turn.
		BigDecimal numero = entidade.getPerc_ingr_ini();
		if (!Validacoes.ehNullOuVazio(numero)){
			// Rounding to four decimals comes before the precision test, so extra fraction digits
			// do not count against the limit: 123.456789 becomes 123.4568 (precision 7, accepted),
			// while 12345.6789 keeps precision 9 and is rejected. stripTrailingZeros removes the
			// zeros setScale adds, so 1.5 counts as precision 2, not 5.
			numero = numero.setScale(4,RoundingMode.HALF_UP).stripTrailingZeros();
			if( numero != null && numero.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_ingr_ini.nao.permitido"));
		}
		
		// Same rounding and precision rule as above, applied to perc_ingr_fim.
		numero = entidade.getPerc_ingr_fim();
		if (!Validacoes.ehNullOuVazio(numero)){
			numero = numero.setScale(4,RoundingMode.HALF_UP).stripTrailingZeros();
			if( numero != null && numero.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_ingr_fim.nao.permitido"));
		}
		
		// Same rule for perc_conc_ini.
		numero = entidade.getPerc_conc_ini();
		if (!Validacoes.ehNullOuVazio(numero)){
			numero = numero.setScale(4,RoundingMode.HALF_UP).stripTrailingZeros();
			if( numero != null && numero.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_conc_ini.nao.permitido"));
		}
		
		// Same rule for perc_conc_fim; the first field to fail stops the method, so only one
		// message is reported.
		numero = entidade.getPerc_conc_fim();
		if (!Validacoes.ehNullOuVazio(numero)){
			numero = numero.setScale(4,RoundingMode.HALF_UP).stripTrailingZeros();
			if( numero != null && numero.precision() > 7)
			throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.tamanho.campo.perc_conc_fim.nao.permitido"));
		}

	}

	// Chooses which entity state to check per operation: insertion checks only the new one,
	// removal only the old one, and alteration checks the new one first and then the old one, so a
	// fault in the new values is reported before one in the old. Any other operation value
	// validates nothing.
	protected void validarCampos(Ly_provao_mec entidadeVelha, Ly_provao_mec entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	// Existence checks against the repository by primary key. Removal rejects a null key as well
	// as one not found. Alteration and insertion query only when the new entity's key is non-null,
	// so a null key passes here. Alteration looks up the new key, so changing the key to one not
	// yet stored is rejected.
	protected void validarPrimaryKey(Ly_provao_mec entidadeVelha, Ly_provao_mec entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_provao_mec.class))
				throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.provaomec.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.ALTERACAO){
			if((entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_provao_mec.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.provaomec.nao.cadastrado"));
		} else if (operacao == OperacaoDAO.INSERCAO){
			if((entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_provao_mec.class)))
				throw new LyceumException(getErrorMessage("lyceum.ly_provao_mec.cadastro.provaomec.ja.cadastrado"));
		}
	}

	// Only removal is checked: the row may not be deleted while ly_provao_mec_curso has a row with
	// the same AREA and PROVA.
	protected void validarReferenceFkLyProvaoCursoLyProvMec(Ly_provao_mec entidadeVelha, Ly_provao_mec entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM ly_provao_mec_curso WHERE "
				+ " ly_provao_mec_curso.AREA = :area "
				+ " AND "
				+ " ly_provao_mec_curso.PROVA = :prova ";

			Map<String, Object> params = new HashMap<String, Object>();
			// Both values come from the old entity, the row being deleted, and are bound through
			// the named parameters in the query.
			params.put("area", entidadeVelha.getArea());
			params.put("prova", entidadeVelha.getProva());
			// The message key is built from the lower-cased text of operacao; it hits the remocao
			// entry in getErrorMessage only when that text is "remocao", otherwise getErrorMessage
			// returns the assembled key itself as the message.
			if(getRepositorio().existeRegistroSql(query.toString(), params))
					throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_provao_mec.cadastro.")
										.append(operacao.toString().toLowerCase())
										.append(".nao.permitida.existe.provaomec.associado.a.provaomeccurso").toString()));
		}
	}
	
	/**
	 * Validação dos Reference.
	 */
	protected void validarReferencias(Ly_provao_mec entidadeVelha, Ly_provao_mec entidadeNova, OperacaoDAO operacao) {

		// Passes all three arguments through unchanged, so the operation alone decides whether
		// anything is checked.
		validarReferenceFkLyProvaoCursoLyProvMec(entidadeVelha, entidadeNova, operacao);
	}

	// Calls a_APrI_ly_provao_mec with the entity's columns in table order. Parameter 1 carries an
	// error text out; parameters 2 to 9 go in and are also registered as outputs, so after
	// execution the procedure's values replace every field of the entity, including a null
	// overwriting a value that was set.
	@Override
	protected String executePrI(Ly_provao_mec entidade) {
		// Without the procedure, null is returned before any connection is requested and the
		// entity is left as given.
		if (!existeEP("a_APrI_ly_provao_mec")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the statement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_ly_provao_mec(?,?,?,?,?,?,?,?,?)}")) {
			// Parameter 1 starts as null and is then registered as a VARCHAR output; whatever the
			// procedure puts there, null included, is returned as erro.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getProva());
			stmt.setString(3, entidade.getArea());
			// The date is sent as a Timestamp built from its epoch milliseconds; a null date is
			// sent as SQL null.
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getDescricao());
			stmt.setBigDecimal(6, entidade.getPerc_ingr_ini());
			stmt.setBigDecimal(7, entidade.getPerc_ingr_fim());
			stmt.setBigDecimal(8, entidade.getPerc_conc_ini());
			stmt.setBigDecimal(9, entidade.getPerc_conc_fim());
			// Registering outputs on indexes that already have values makes 2 to 9 in-out
			// parameters; the reads after execute follow the same order.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL );
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setProva(stmt.getString(2));
			entidade.setArea(stmt.getString(3));
			// The column is registered as TIMESTAMP and read with getTimestamp, so the entity
			// receives a java.sql.Timestamp.
			entidade.setData(stmt.getTimestamp(4));
			entidade.setDescricao(stmt.getString(5));
			entidade.setPerc_ingr_ini(stmt.getBigDecimal(6));
			entidade.setPerc_ingr_fim(stmt.getBigDecimal(7));
			entidade.setPerc_conc_ini(stmt.getBigDecimal(8));
			entidade.setPerc_conc_fim(stmt.getBigDecimal(9));
			return erro;
		} catch (SQLException e) {
			// Both branches wrap the driver message in TechneApplicationException, so the error
			// code does not change the outcome; only the message text is passed on, not the
			// SQLException itself.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Same call shape as executePrI but for a_APoI_ly_provao_mec. Only parameter 1 is an output,
	// so the entity is sent in and never modified.
	@Override
	protected String executePoI(Ly_provao_mec entidade) {
		if (!existeEP("a_APoI_ly_provao_mec")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_ly_provao_mec(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getProva());
			stmt.setString(3, entidade.getArea());
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getDescricao());
			stmt.setBigDecimal(6, entidade.getPerc_ingr_ini());
			stmt.setBigDecimal(7, entidade.getPerc_ingr_fim());
			stmt.setBigDecimal(8, entidade.getPerc_conc_ini());
			stmt.setBigDecimal(9, entidade.getPerc_conc_fim());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Sends the old entity in parameters 2 to 9 and the new one in 10 to 17, then copies 10 to 17
	// back into entidadeNova. The method takes the new entity first while the procedure receives
	// the old values first.
	@Override
	protected String executePrU(Ly_provao_mec entidadeNova, Ly_provao_mec entidadeVelha) {
		if (!existeEP("a_APrU_ly_provao_mec")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seventeen placeholders: one error output plus two blocks of eight columns, old then new.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_ly_provao_mec(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getProva());
			stmt.setString(3, entidadeVelha.getArea());
			stmt.setTimestamp(4, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setBigDecimal(6, entidadeVelha.getPerc_ingr_ini());
			stmt.setBigDecimal(7, entidadeVelha.getPerc_ingr_fim());
			stmt.setBigDecimal(8, entidadeVelha.getPerc_conc_ini());
			stmt.setBigDecimal(9, entidadeVelha.getPerc_conc_fim());
			stmt.setString(10, entidadeNova.getProva());
			stmt.setString(11, entidadeNova.getArea());
			stmt.setTimestamp(12, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.setBigDecimal(14, entidadeNova.getPerc_ingr_ini());
			stmt.setBigDecimal(15, entidadeNova.getPerc_ingr_fim());
			stmt.setBigDecimal(16, entidadeNova.getPerc_conc_ini());
			stmt.setBigDecimal(17, entidadeNova.getPerc_conc_fim());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			// Only the new block is registered as output; old values 2 to 9 stay input-only, so
			// entidadeVelha is never changed.
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(14, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(15, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(16, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(17, java.sql.Types.DECIMAL );
			stmt.execute();
			erro = stmt.getString(1);
			// Every field of entidadeNova is overwritten with the procedure's output, so values
			// the procedure does not set may come back null.
			entidadeNova.setProva(stmt.getString(10));
			entidadeNova.setArea(stmt.getString(11));
			entidadeNova.setData(stmt.getTimestamp(12));
			entidadeNova.setDescricao(stmt.getString(13));
			entidadeNova.setPerc_ingr_ini(stmt.getBigDecimal(14));
			entidadeNova.setPerc_ingr_fim(stmt.getBigDecimal(15));
			entidadeNova.setPerc_conc_ini(stmt.getBigDecimal(16));
			entidadeNova.setPerc_conc_fim(stmt.getBigDecimal(17));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Same parameter layout as executePrU for a_APoU_ly_provao_mec, with only the error text read
	// back; neither entity is modified.
	@Override
	protected String executePoU(Ly_provao_mec entidadeNova, Ly_provao_mec entidadeVelha) {
		if (!existeEP("a_APoU_ly_provao_mec")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_ly_provao_mec(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getProva());
			stmt.setString(3, entidadeVelha.getArea());
			stmt.setTimestamp(4, entidadeVelha.getData() != null ? new java.sql.Timestamp(entidadeVelha.getData().getTime()) : null);
			stmt.setString(5, entidadeVelha.getDescricao());
			stmt.setBigDecimal(6, entidadeVelha.getPerc_ingr_ini());
			stmt.setBigDecimal(7, entidadeVelha.getPerc_ingr_fim());
			stmt.setBigDecimal(8, entidadeVelha.getPerc_conc_ini());
			stmt.setBigDecimal(9, entidadeVelha.getPerc_conc_fim());
			stmt.setString(10, entidadeNova.getProva());
			stmt.setString(11, entidadeNova.getArea());
			stmt.setTimestamp(12, entidadeNova.getData() != null ? new java.sql.Timestamp(entidadeNova.getData().getTime()) : null);
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.setBigDecimal(14, entidadeNova.getPerc_ingr_ini());
			stmt.setBigDecimal(15, entidadeNova.getPerc_ingr_fim());
			stmt.setBigDecimal(16, entidadeNova.getPerc_conc_ini());
			stmt.setBigDecimal(17, entidadeNova.getPerc_conc_fim());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Like executePrI but for a_APrD_ly_provao_mec, taking the entity about to be removed; its
	// fields are replaced by the procedure's output values after the call.
	@Override
	protected String executePrD(Ly_provao_mec entidade) {
		if (!existeEP("a_APrD_ly_provao_mec")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_ly_provao_mec(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getProva());
			stmt.setString(3, entidade.getArea());
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getDescricao());
			stmt.setBigDecimal(6, entidade.getPerc_ingr_ini());
			stmt.setBigDecimal(7, entidade.getPerc_ingr_fim());
			stmt.setBigDecimal(8, entidade.getPerc_conc_ini());
			stmt.setBigDecimal(9, entidade.getPerc_conc_fim());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(3, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP );
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR );
			stmt.registerOutParameter(6, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(8, java.sql.Types.DECIMAL );
			stmt.registerOutParameter(9, java.sql.Types.DECIMAL );
			stmt.execute();
			erro = stmt.getString(1);
			entidade.setProva(stmt.getString(2));
			entidade.setArea(stmt.getString(3));
			entidade.setData(stmt.getTimestamp(4));
			entidade.setDescricao(stmt.getString(5));
			entidade.setPerc_ingr_ini(stmt.getBigDecimal(6));
			entidade.setPerc_ingr_fim(stmt.getBigDecimal(7));
			entidade.setPerc_conc_ini(stmt.getBigDecimal(8));
			entidade.setPerc_conc_fim(stmt.getBigDecimal(9));
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	// Passes the entity's columns to a_APoD_ly_provao_mec and returns only the error text from
	// parameter 1; the entity stays as given.
	@Override
	protected String executePoD(Ly_provao_mec entidade) {
		if (!existeEP("a_APoD_ly_provao_mec")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_ly_provao_mec(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setString(2, entidade.getProva());
			stmt.setString(3, entidade.getArea());
			stmt.setTimestamp(4, entidade.getData() != null ? new java.sql.Timestamp(entidade.getData().getTime()) : null);
			stmt.setString(5, entidade.getDescricao());
			stmt.setBigDecimal(6, entidade.getPerc_ingr_ini());
			stmt.setBigDecimal(7, entidade.getPerc_ingr_fim());
			stmt.setBigDecimal(8, entidade.getPerc_conc_ini());
			stmt.setBigDecimal(9, entidade.getPerc_conc_fim());
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// As in the other hooks, any SQLException comes out as a TechneApplicationException
			// carrying just its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}



}
