/*
 * Validates Ly_layout_rps records and runs optional database procedures before and after their
 * insert, update and delete, for table LY_LAYOUT_RPS. getDefinicaoColunas declares ten columns
 * whose sizes equal the limits enforced in validarTamanhoCampos, so a width changed in one place
 * must be changed in the other. validarCampos, validarPrimaryKey and validarReferencias throw
 * LyceumException on the first failed rule, with text resolved through getErrorMessage. Each of
 * the six execute methods calls its stored procedure only when existeEP finds it, passes the
 * record's fields by position and returns the procedure's first output parameter as error text.
 * The pre-insert, pre-update and pre-delete methods also copy the procedure's outputs back into
 * the record.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_layout_rps;

/**
 * Abstract, so only subclasses are instantiated; the type argument ties every hook below to
 * Ly_layout_rps.
 */
public abstract class ServicoLayoutRpsDAOBase extends ServicoDAO<Ly_layout_rps>
{
	/**
	 * Table name the DAO works against; the reference checks below match other tables' LAYOUT
	 * column against this table's layout value.
	 */
	public String getTabela()
	{
		return "LY_LAYOUT_RPS";
	}
	
	/**
	 * Builds a new list on each call, with one map per column holding nomeColuna, tipoColuna and
	 * tamanhoColuna. The columns are in the same order as procedure parameters 2 to 11 in the
	 * execute methods.
	 */
	public List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap layout = new DataMap();
		layout.put("nomeColuna", "LAYOUT");
		layout.put("tipoColuna", "varchar");
		layout.put("tamanhoColuna", 20);
		listaColunas.add(layout);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "varchar");
		descricao.put("tamanhoColuna", 50);
		listaColunas.add(descricao);
		
		DataMap cidade = new DataMap();
		cidade.put("nomeColuna", "CIDADE");
		cidade.put("tipoColuna", "varchar");
		cidade.put("tamanhoColuna", 40);
		listaColunas.add(cidade);
		
		DataMap casas_decimais = new DataMap();
		casas_decimais.put("nomeColuna", "CASAS_DECIMAIS");
		casas_decimais.put("tipoColuna", "numeric");
		// For numeric columns the size is checked in validarTamanhoCampos against the length of
		// the value's decimal text, so 3 allows 999 or -99 but rejects 1000.
		casas_decimais.put("tamanhoColuna", 3);
		listaColunas.add(casas_decimais);
		
		DataMap separador_decimais = new DataMap();
		separador_decimais.put("nomeColuna", "SEPARADOR_DECIMAIS");
		separador_decimais.put("tipoColuna", "varchar");
		separador_decimais.put("tamanhoColuna", 1);
		listaColunas.add(separador_decimais);
		
		DataMap formato_data = new DataMap();
		formato_data.put("nomeColuna", "FORMATO_DATA");
		formato_data.put("tipoColuna", "varchar");
		formato_data.put("tamanhoColuna", 20);
		listaColunas.add(formato_data);
		
		DataMap separador_campos = new DataMap();
		separador_campos.put("nomeColuna", "SEPARADOR_CAMPOS");
		separador_campos.put("tipoColuna", "varchar");
		separador_campos.put("tamanhoColuna", 1);
		listaColunas.add(separador_campos);
		
		DataMap tipo_arquivo = new DataMap();
		tipo_arquivo.put("nomeColuna", "TIPO_ARQUIVO");
		tipo_arquivo.put("tipoColuna", "varchar");
		tipo_arquivo.put("tamanhoColuna", 3);
		listaColunas.add(tipo_arquivo);
		
		DataMap contador = new DataMap();
		contador.put("nomeColuna", "CONTADOR");
		contador.put("tipoColuna", "numeric");
		// Ten characters of text: 9999999999 passes, while 10000000000, with eleven digits, is
		// rejected.
		contador.put("tamanhoColuna", 10);
		listaColunas.add(contador);
		
		DataMap certificado = new DataMap();
		certificado.put("nomeColuna", "CERTIFICADO");
		certificado.put("tipoColuna", "varchar");
		// The widest column; the pre-insert, pre-update and pre-delete procedures also return it,
		// so a procedure may replace it.
		certificado.put("tamanhoColuna", 500);
		listaColunas.add(certificado);
		
		return listaColunas;
	}


	/**
	 * Maps each validation key to a message. If MensagemLyceum.get returns something other than
	 * the key, that value is taken as a configured text and returned. If it returns the key
	 * unchanged, the built-in Portuguese fallback is returned instead. A key that matches no
	 * branch is returned as is, and chave must not be null because every branch calls
	 * chave.equals.
	 */
	public String getErrorMessage(String chave) {
		if(chave.equals("lyceum.ly_layout_rps.cadastro.campo.layout.nao.informado")) {
			// On a match the lookup runs twice, once to test and once to return; every branch
			// below repeats this pattern.
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo layout não informado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.layout.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo layout não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.campo.descricao.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo descricao não informado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo descricao não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.campo.cidade.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo cidade não informado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.cidade.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cidade não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.campo.casas_decimais.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo casas_decimais não informado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.casas_decimais.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo casas_decimais não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.separador_decimais.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo separador_decimais não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.campo.formato_data.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo formato_data não informado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.formato_data.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo formato_data não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.separador_campos.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo separador_campos não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.campo.tipo_arquivo.nao.informado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo tipo_arquivo não informado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.tipo_arquivo.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo tipo_arquivo não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.contador.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo contador não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.tamanho.campo.certificado.nao.permitido")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo certificado não permitido.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.layoutrps.nao.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LayoutRps não cadastrado.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.layoutrps.ja.cadastrado")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "LayoutRps já cadastrado.";
		}
		
		// Keys of this shape are also assembled at runtime in the two validarReferenceFk methods
		// from the operation's text, so these literals must keep exactly that form.
		if(chave.equals("lyceum.ly_layout_rps.cadastro.remocao.nao.permitida.existe.layoutrps.associado.a.layoutcamposrpstmp")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe LayoutRps associado a LayoutCamposRpsTmp.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.alteracao.nao.permitida.existe.layoutrps.associado.a.layoutcamposrpstmp")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe LayoutRps associado a LayoutCamposRpsTmp.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.remocao.nao.permitida.existe.layoutrps.associado.a.layoutregistrosrps")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe LayoutRps associado a LayoutRegistrosRps.";
		}
		
		if(chave.equals("lyceum.ly_layout_rps.cadastro.alteracao.nao.permitida.existe.layoutrps.associado.a.layoutregistrosrps")) {
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe LayoutRps associado a LayoutRegistrosRps.";
		}
		
		// Unknown key: the caller gets the key itself as the message text.
		return chave;
	}
	
	/**
	 * Checks the required fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags, so a record missing both layout and cidade reports only
	 * layout. separador_decimais, separador_campos, contador and certificado are not checked here
	 * and may be absent.
	 */
	protected void validarNull(Ly_layout_rps entidade, boolean validaIdentity) 
	{
		if(Validacoes.ehNullOuVazio(entidade.getLayout())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.campo.layout.nao.informado"));
		}
		
		if(Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.campo.descricao.nao.informado"));
		}
		
		if(Validacoes.ehNullOuVazio(entidade.getCidade())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.campo.cidade.nao.informado"));
		}
		
		// casas_decimais is numeric, so this relies on ehNullOuVazio accepting a number; the
		// execute methods later convert the same getter with shortValue.
		if(Validacoes.ehNullOuVazio(entidade.getCasas_decimais())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.campo.casas_decimais.nao.informado"));
		}
		
		if(Validacoes.ehNullOuVazio(entidade.getFormato_data())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.campo.formato_data.nao.informado"));
		}
		
		if(Validacoes.ehNullOuVazio(entidade.getTipo_arquivo())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.campo.tipo_arquivo.nao.informado"));
		}
		
	}
	
	/**
	 * Null fields are skipped here, leaving presence to validarNull. Each present field is
	 * compared with the width declared in getDefinicaoColunas, and the first excess throws.
	 */
	protected void validarTamanhoCampos(Ly_layout_rps entidade) 
	{
		if(entidade.getLayout() != null && entidade.getLayout().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.layout.nao.permitido"));	
		}
		
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.descricao.nao.permitido"));	
		}
		
		if(entidade.getCidade() != null && entidade.getCidade().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.cidade.nao.permitido"));	
		}
		
		// Measures the length of toString, so a sign counts too: -100 has four characters and is
		// rejected.
		if(entidade.getCasas_decimais() != null && entidade.getCasas_decimais().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.casas_decimais.nao.permitido"));	
		}
		
		if(entidade.getSeparador_decimais() != null && entidade.getSeparador_decimais().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.separador_decimais.nao.permitido"));	
		}
		
		if(entidade.getFormato_data() != null && entidade.getFormato_data().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.formato_data.nao.permitido"));	
		}
		
		if(entidade.getSeparador_campos() != null && entidade.getSeparador_campos().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.separador_campos.nao.permitido"));	
		}
		
		if(entidade.getTipo_arquivo() != null && entidade.getTipo_arquivo().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.tipo_arquivo.nao.permitido"));	
		}
		
		// For example, 1234567890 has ten characters and passes, while 12345678901 fails.
		if(entidade.getContador() != null && entidade.getContador().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.contador.nao.permitido"));	
		}
		
		if(entidade.getCertificado() != null && entidade.getCertificado().length() > 500) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.tamanho.campo.certificado.nao.permitido"));	
		}
		
	}
	
	/**
	 * Chooses which record to check by operation: insert checks only the new record, delete only
	 * the old one, and update both, new record first. An update where both records fail therefore
	 * reports the new record's error. Any other operation value skips validation.
	 */
	@Override
	protected void validarCampos(Ly_layout_rps entidadeVelha, Ly_layout_rps entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if(operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Delete needs a non-null key that exists in the repository. Update rejects a non-null key
	 * that does not exist but lets a null key through. Insert rejects a non-null key that already
	 * exists and also lets a null key through.
	 */
	@Override
	protected void validarPrimaryKey(Ly_layout_rps entidadeVelha, Ly_layout_rps entidadeNova, OperacaoDAO operacao)
	{
		if(operacao == OperacaoDAO.REMOCAO) { 
			// The null check comes first, so existePK is never called with a null key.
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_layout_rps.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.layoutrps.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.ALTERACAO) { 
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_rps.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.layoutrps.nao.cadastrado"));
			}
		} else if(operacao == OperacaoDAO.INSERCAO) { 
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_layout_rps.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro.layoutrps.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Blocks deleting a layout while any LY_LAYOUT_CAMPOS_RPS_TMP row has the same LAYOUT value;
	 * for insert and update it does nothing, and entidadeNova is not read.
	 */
	protected void validarReferenceFkLyLaycamrpsLyLayout(Ly_layout_rps entidadeVelha, Ly_layout_rps entidadeNova, OperacaoDAO operacao)
	{
		//Se a operação for REMOÇÃO não permite excluir se tiver registro associado na tabela LY_LAYOUT_CAMPOS_RPS_TMP
		if(operacao == OperacaoDAO.REMOCAO) { 
			// DISTINCT 1 is enough because only whether a matching row exists matters. The layout
			// is bound through the named parameter :layout rather than concatenated into the SQL.
			String query = " SELECT DISTINCT 1 FROM "
					+ "LY_LAYOUT_CAMPOS_RPS_TMP WHERE "
					+ " LY_LAYOUT_CAMPOS_RPS_TMP.LAYOUT = :layout ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("layout", entidadeVelha.getLayout());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the operation's text in lower case. It matches the remocao
				// entry of getErrorMessage only if REMOCAO prints as REMOCAO; otherwise the raw
				// key becomes the message.
				throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro." + 
						operacao.toString().toLowerCase() + 
						".nao.permitida.existe.layoutrps.associado.a.layoutcamposrpstmp"));
			}
		}		
	}			
	/**
	 * Same rule as the method above, for LY_LAYOUT_REGISTROS_RPS: a delete fails while any row
	 * there carries this layout.
	 */
	protected void validarReferenceFkLyLayRegRpsLyLayRps(Ly_layout_rps entidadeVelha, Ly_layout_rps entidadeNova, OperacaoDAO operacao)
{
	//Se a operação for REMOÇÃO não permite excluir se tiver registro associado na tabela LY_LAYOUT_REGISTROS_RPS
	if(operacao == OperacaoDAO.REMOCAO) { 
		String query = " SELECT DISTINCT 1 FROM "
				+ "LY_LAYOUT_REGISTROS_RPS WHERE "
				+ " LY_LAYOUT_REGISTROS_RPS.LAYOUT = :layout ";
		Map<String, Object> params = new HashMap<String, Object>();
		// Uses the old record's layout, which is the key being deleted.
		params.put("layout", entidadeVelha.getLayout());
		if (getRepositorio().existeRegistroSql(query.toString(), params)) {
			throw new LyceumException(getErrorMessage("lyceum.ly_layout_rps.cadastro." + 
					operacao.toString().toLowerCase() + 
					".nao.permitida.existe.layoutrps.associado.a.layoutregistrosrps"));
		}
	}		
}

	
	
	/**
	 * Runs both reference checks in order, so when both child tables hold rows for the layout, the
	 * LY_LAYOUT_CAMPOS_RPS_TMP message is the one reported.
	 */
	@Override
	protected void validarReferencias(Ly_layout_rps entidadeVelha, Ly_layout_rps entidadeNova, OperacaoDAO operacao)
	{
		validarReferenceFkLyLaycamrpsLyLayout(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyLayRegRpsLyLayRps(entidadeVelha, entidadeNova, operacao);
		
	}
	
	/**
	 * If existeEP does not find a_APrI_LY_LAYOUT_RPS, returns null without touching the record.
	 * Otherwise it runs the pre-insert procedure and returns the first output parameter as error
	 * text. Parameters 2 to 11 are read back into the record, so the procedure can rewrite any
	 * field before insertion.
	 */
	@Override
	protected String executePrI(Ly_layout_rps entidade)
	{
		// The name checked here must match the one used in prepareCall below; otherwise a present
		// procedure is skipped or a missing one is called.
		if(!existeEP("a_APrI_LY_LAYOUT_RPS")) return null;
		// The connection comes from the repository and is not closed here; only the statement is
		// closed, by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// JDBC call escape with eleven placeholders, one per parameter set and registered below;
		// the counts must stay equal.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_LAYOUT_RPS"
					+ "(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 carries no input; it is registered below as an output for the
			// procedure's error text.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCidade());
			// casas_decimais is narrowed to short before becoming a BigDecimal, so 2 is sent as
			// NUMERIC 2; null is sent as SQL NULL.
			stmt.setBigDecimal(5, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
			stmt.setString(6, entidade.getSeparador_decimais());
			stmt.setString(7, entidade.getFormato_data());
			stmt.setString(8, entidade.getSeparador_campos());
			stmt.setString(9, entidade.getTipo_arquivo());
			// contador goes through long, so the value 1234567890 is sent unchanged as NUMERIC.
			stmt.setBigDecimal(10, entidade.getContador() != null ? new BigDecimal(entidade.getContador().longValue()) : null);
			stmt.setString(11, entidade.getCertificado());
			
			// Registering parameters 2 to 11 as outputs makes them in-out, which the read-back
			// after execute needs. Their types follow the column types in getDefinicaoColunas.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			
			stmt.execute();
			
			// erro starts as an empty string but is overwritten here, so the caller gets whatever
			// the procedure put in parameter 1, null included.
			erro = stmt.getString(1);
			
										// The read-back replaces every field with what the
										// procedure returned, including fields the procedure did
										// not intend to change. This happens even when erro holds
										// text.
										entidade.setLayout(stmt.getString(2));
										entidade.setDescricao(stmt.getString(3));
										entidade.setCidade(stmt.getString(4));
										// getShort returns 0 for a SQL NULL output, so a null
										// casas_decimais comes back as 0; contador (parameter 10)
										// keeps null.
										entidade.setCasas_decimais(stmt.getShort(5));
										entidade.setSeparador_decimais(stmt.getString(6));
										entidade.setFormato_data(stmt.getString(7));
										entidade.setSeparador_campos(stmt.getString(8));
										entidade.setTipo_arquivo(stmt.getString(9));
										// getObject is tested first because getLong would turn a
										// SQL NULL into 0, so a null contador stays null.
										entidade.setContador(stmt.getObject(10) == null ? null : stmt.getLong(10));
										entidade.setCertificado(stmt.getString(11));
			
		} catch (SQLException e) {
			// Both branches throw the same exception with the driver's message, so every
			// SQLException surfaces as TechneApplicationException and the error code is not
			// carried on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		// Null only when the procedure is absent or it left parameter 1 NULL; otherwise the
		// procedure's text.
		return erro;
	}	
	/**
	 * Post-insert procedure. It takes the same arguments as executePrI, but only parameter 1 is an
	 * output, so the record is never changed here and only the error text is returned.
	 */
	@Override
	protected String executePoI(Ly_layout_rps entidade)
	{
		if(!existeEP("a_APoI_LY_LAYOUT_RPS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_LAYOUT_RPS"
					+ "(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCidade());
			stmt.setBigDecimal(5, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
			stmt.setString(6, entidade.getSeparador_decimais());
			stmt.setString(7, entidade.getFormato_data());
			stmt.setString(8, entidade.getSeparador_campos());
			stmt.setString(9, entidade.getTipo_arquivo());
			stmt.setBigDecimal(10, entidade.getContador() != null ? new BigDecimal(entidade.getContador().longValue()) : null);
			stmt.setString(11, entidade.getCertificado());
			
			// Only the error slot is registered; parameters 2 to 11 are plain inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		// Returned as the procedure left it, or null when the procedure does not exist.
		return erro;
	}	
	
	/**
	 * Pre-update procedure with 21 parameters: 1 is the error text, 2 to 11 the old record's
	 * fields and 12 to 21 the new record's, in the same column order. This method receives new
	 * then old, while the procedure gets the old values first.
	 */
	@Override
	protected String executePrU(Ly_layout_rps entidadeNova, Ly_layout_rps entidadeVelha)
	{
		// A missing procedure yields null and leaves entidadeNova unchanged.
		if(!existeEP("a_APrU_LY_LAYOUT_RPS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		// Twenty-one placeholders: one error slot plus ten columns for each of the two records.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_LAYOUT_RPS"
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			// Parameter 1 again only receives the error text.
			stmt.setString(1, null);
			// Old values are inputs only, so the procedure cannot change entidadeVelha.
			stmt.setString(2, entidadeVelha.getLayout());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getCidade());
			stmt.setBigDecimal(5, entidadeVelha.getCasas_decimais() != null ? new BigDecimal(entidadeVelha.getCasas_decimais().shortValue()) : null);
			stmt.setString(6, entidadeVelha.getSeparador_decimais());
			stmt.setString(7, entidadeVelha.getFormato_data());
			stmt.setString(8, entidadeVelha.getSeparador_campos());
			stmt.setString(9, entidadeVelha.getTipo_arquivo());
			stmt.setBigDecimal(10, entidadeVelha.getContador() != null ? new BigDecimal(entidadeVelha.getContador().longValue()) : null);
			stmt.setString(11, entidadeVelha.getCertificado());
			
			// New values start at 12, ten positions after their old counterparts; for example, old
			// cidade is 4 and new cidade is 14.
			stmt.setString(12, entidadeNova.getLayout());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.setString(14, entidadeNova.getCidade());
			stmt.setBigDecimal(15, entidadeNova.getCasas_decimais() != null ? new BigDecimal(entidadeNova.getCasas_decimais().shortValue()) : null);
			stmt.setString(16, entidadeNova.getSeparador_decimais());
			stmt.setString(17, entidadeNova.getFormato_data());
			stmt.setString(18, entidadeNova.getSeparador_campos());
			stmt.setString(19, entidadeNova.getTipo_arquivo());
			stmt.setBigDecimal(20, entidadeNova.getContador() != null ? new BigDecimal(entidadeNova.getContador().longValue()) : null);
			stmt.setString(21, entidadeNova.getCertificado());
			
			// Only 1 and 12 to 21 are outputs; the old values at 2 to 11 are not registered.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.NUMERIC);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.VARCHAR);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.VARCHAR);
			
			stmt.execute();
			
			// Read before the field copies; error text returned here does not stop the new values
			// from being copied back.
			erro = stmt.getString(1);
			
										// Reads the new values back, so the procedure can change
										// what gets written. As before, a NULL casas_decimais comes
										// back as 0 and a NULL contador as null.
										entidadeNova.setLayout(stmt.getString(12));
										entidadeNova.setDescricao(stmt.getString(13));
										entidadeNova.setCidade(stmt.getString(14));
										entidadeNova.setCasas_decimais(stmt.getShort(15));
										entidadeNova.setSeparador_decimais(stmt.getString(16));
										entidadeNova.setFormato_data(stmt.getString(17));
										entidadeNova.setSeparador_campos(stmt.getString(18));
										entidadeNova.setTipo_arquivo(stmt.getString(19));
										// Same null guard as in executePrI, applied to the new
										// contador at position 20.
										entidadeNova.setContador(stmt.getObject(20) == null ? null : stmt.getLong(20));
										entidadeNova.setCertificado(stmt.getString(21));
			
		} catch (SQLException e) {
			// As elsewhere, any SQL failure becomes TechneApplicationException carrying the
			// driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		
		// Null when a_APrU_LY_LAYOUT_RPS does not exist, otherwise the procedure's text.
		return erro;
	}	
	/**
	 * Post-update procedure. It takes the same 21 arguments as executePrU, old fields then new,
	 * and reads back only the error text, so neither record changes.
	 */
	@Override
	protected String executePoU(Ly_layout_rps entidadeNova, Ly_layout_rps entidadeVelha)
	{
		// As with every execute method, a missing procedure yields null.
		if(!existeEP("a_APoU_LY_LAYOUT_RPS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_LAYOUT_RPS"
					+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getLayout());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeVelha.getCidade());
			stmt.setBigDecimal(5, entidadeVelha.getCasas_decimais() != null ? new BigDecimal(entidadeVelha.getCasas_decimais().shortValue()) : null);
			stmt.setString(6, entidadeVelha.getSeparador_decimais());
			stmt.setString(7, entidadeVelha.getFormato_data());
			stmt.setString(8, entidadeVelha.getSeparador_campos());
			stmt.setString(9, entidadeVelha.getTipo_arquivo());
			stmt.setBigDecimal(10, entidadeVelha.getContador() != null ? new BigDecimal(entidadeVelha.getContador().longValue()) : null);
			stmt.setString(11, entidadeVelha.getCertificado());
			
			stmt.setString(12, entidadeNova.getLayout());
			stmt.setString(13, entidadeNova.getDescricao());
			stmt.setString(14, entidadeNova.getCidade());
			stmt.setBigDecimal(15, entidadeNova.getCasas_decimais() != null ? new BigDecimal(entidadeNova.getCasas_decimais().shortValue()) : null);
			stmt.setString(16, entidadeNova.getSeparador_decimais());
			stmt.setString(17, entidadeNova.getFormato_data());
			stmt.setString(18, entidadeNova.getSeparador_campos());
			stmt.setString(19, entidadeNova.getTipo_arquivo());
			stmt.setBigDecimal(20, entidadeNova.getContador() != null ? new BigDecimal(entidadeNova.getContador().longValue()) : null);
			stmt.setString(21, entidadeNova.getCertificado());
			
			// Parameters 12 to 21 are not registered here, unlike in executePrU, so no values are
			// copied back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			// The only value read from this procedure; it is returned unchanged.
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
	 * Pre-delete procedure. It receives the record being deleted at positions 2 to 11 and copies
	 * the outputs back, so the caller's record afterwards holds whatever values the procedure
	 * returned.
	 */
	@Override
	protected String executePrD(Ly_layout_rps entidade)
	{
		// Without a_APrD_LY_LAYOUT_RPS, the record is left as it was and null is returned.
		if(!existeEP("a_APrD_LY_LAYOUT_RPS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_LAYOUT_RPS"
					+ "(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCidade());
			stmt.setBigDecimal(5, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
			stmt.setString(6, entidade.getSeparador_decimais());
			stmt.setString(7, entidade.getFormato_data());
			stmt.setString(8, entidade.getSeparador_campos());
			stmt.setString(9, entidade.getTipo_arquivo());
			stmt.setBigDecimal(10, entidade.getContador() != null ? new BigDecimal(entidade.getContador().longValue()) : null);
			stmt.setString(11, entidade.getCertificado());
			
			// Same in-out layout as executePrI: eleven outputs, one per argument.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.VARCHAR);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.NUMERIC);
			stmt.registerOutParameter(11, Types.VARCHAR);
			
			stmt.execute();
			
			erro = stmt.getString(1);
			
										entidade.setLayout(stmt.getString(2));
										entidade.setDescricao(stmt.getString(3));
										entidade.setCidade(stmt.getString(4));
										entidade.setCasas_decimais(stmt.getShort(5));
										entidade.setSeparador_decimais(stmt.getString(6));
										entidade.setFormato_data(stmt.getString(7));
										entidade.setSeparador_campos(stmt.getString(8));
										entidade.setTipo_arquivo(stmt.getString(9));
										// A NULL contador stays null rather than becoming 0.
										entidade.setContador(stmt.getObject(10) == null ? null : stmt.getLong(10));
										entidade.setCertificado(stmt.getString(11));
			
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
	 * Post-delete procedure: apart from the error slot all parameters are inputs, so the record
	 * passed in is left untouched.
	 */
	@Override
	protected String executePoD(Ly_layout_rps entidade)
	{
		if(!existeEP("a_APoD_LY_LAYOUT_RPS")) return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_LAYOUT_RPS"
					+ "(?,?,?,?,?,?,?,?,?,?,?)}")) {
			
			stmt.setString(1, null);
			stmt.setString(2, entidade.getLayout());
			stmt.setString(3, entidade.getDescricao());
			stmt.setString(4, entidade.getCidade());
			stmt.setBigDecimal(5, entidade.getCasas_decimais() != null ? new BigDecimal(entidade.getCasas_decimais().shortValue()) : null);
			stmt.setString(6, entidade.getSeparador_decimais());
			stmt.setString(7, entidade.getFormato_data());
			stmt.setString(8, entidade.getSeparador_campos());
			stmt.setString(9, entidade.getTipo_arquivo());
			stmt.setBigDecimal(10, entidade.getContador() != null ? new BigDecimal(entidade.getContador().longValue()) : null);
			stmt.setString(11, entidade.getCertificado());
			
			// Only parameter 1 is an output, matching executePoI and executePoU.
			stmt.registerOutParameter(1, Types.VARCHAR);
			
			stmt.execute();
			
			// The error text returned to the caller, possibly null.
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
