/*
 * Validates Ly_correcao entities (year, month, value) for the LY_CORRECAO table and runs optional
 * stored procedures before and after insert, update and delete. validarCampos first checks
 * required fields and then their sizes, and validarPrimaryKey checks the key against the
 * repository. Each execute method returns null when its procedure is not installed; otherwise it
 * calls it over the repository connection and returns its error text. The pre-procedures (PrI,
 * PrU, PrD) copy their output parameters back into the entity, so the database can change values
 * before they are saved. All user-facing errors go through getErrorMessage, which prefers
 * configured MensagemLyceum text over built-in Portuguese defaults.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.ServicoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_correcao;

/**
 * Binds ServicoDAO to Ly_correcao and fills in its validation and stored-procedure hooks.
 */
public abstract class ServicoCorrecaoDAOBase extends ServicoDAO<Ly_correcao>{
	public String getTabela() {
		return "LY_CORRECAO";
	}

	/**
	 * Each column is a DataMap with nomeColuna, tipoColuna and tamanhoColuna. The sizes 4, 2 and
	 * 14 are the same limits that validarTamanhoCampos enforces.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		DataMap mes = new DataMap();
		mes.put("nomeColuna", "MES");
		mes.put("tipoColuna", "T_MES");
		mes.put("tamanhoColuna", 2);
		listaColunas.add(mes);
		
		DataMap valor = new DataMap();
		valor.put("nomeColuna", "VALOR");
		valor.put("tipoColuna", "T_DECIMAL_MEDIO_PRECISO6");
		valor.put("tamanhoColuna", 14);
		listaColunas.add(valor);
	
		return listaColunas;
	}
	
	/**
	 * For each known key, MensagemLyceum.get returning the key itself means no message is
	 * configured, so the built-in text is used instead. For example, the ano-not-informed key
	 * yields "Campo ano não informado." when no message is set. Unknown keys come back unchanged.
	 */
	public String getErrorMessage(String chave){
		if(chave.equals("lyceum.ly_correcao.cadastro.campo.ano.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo ano não informado.";
		}	
		if(chave.equals("lyceum.ly_correcao.cadastro.tamanho.campo.ano.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo ano não permitido.";
		}
		if(chave.equals("lyceum.ly_correcao.cadastro.campo.mes.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo mes não informado.";
		}	
		if(chave.equals("lyceum.ly_correcao.cadastro.tamanho.campo.mes.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo mes não permitido.";
		}
		if(chave.equals("lyceum.ly_correcao.cadastro.campo.valor.nao.informado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Campo valor não informado.";
		}	
		if(chave.equals("lyceum.ly_correcao.cadastro.tamanho.campo.valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Tamanho do campo valor não permitido.";
		}
		if(chave.equals("lyceum.ly_correcao.cadastro.precisao.campo.valor.nao.permitido")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Precisão do campo valor não permitido.";
		}
		if(chave.equals("lyceum.ly_correcao.cadastro.correcao.nao.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Correcao não cadastrado.";
		}	
		if(chave.equals("lyceum.ly_correcao.cadastro.correcao.ja.cadastrado")){
			if(!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			return "Correcao já cadastrado.";
		}
		return chave;
	}

	/**
	 * Checks run in a fixed order (ano, mes, valor), and the first missing field throws, so only
	 * one error is reported per call.
	 */
	protected void validarNull(Ly_correcao entidade, boolean validaIdentity){
		if(Validacoes.ehNullOuVazio(entidade.getAno())){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.campo.ano.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getMes())){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.campo.mes.nao.informado"));
		}
		if(Validacoes.ehNullOuVazio(entidade.getValor())){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.campo.valor.nao.informado"));
		}
	}

	/**
	 * Year and month length is the character count of toString, so a minus sign counts. Year 12345
	 * has 5 characters and is rejected; month -10 has 3 characters and is rejected, while month -1
	 * passes.
	 */
	protected void validarTamanhoCampos(Ly_correcao entidade){
		if((entidade.getAno() != null) && (entidade.getAno().toString().length() > 4)){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.tamanho.campo.ano.nao.permitido"));
		}
		if((entidade.getMes() != null) && (entidade.getMes().toString().length() > 2)){
			throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.tamanho.campo.mes.nao.permitido"));
		}
		BigDecimal number = entidade.getValor();
		if(!Validacoes.ehNullOuVazio(number)){
			// The value is rounded to 6 decimals with HALF_UP and trailing zeros are stripped, so
			// precision counts significant digits. 12345678.1234567 becomes 12345678.123457 (14
			// digits) and passes; 123456789.123456 has 15 digits and is rejected.
			number = number.setScale(6, RoundingMode.HALF_UP).stripTrailingZeros();
			if((number != null) && (number.precision() > 14)){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.tamanho.campo.valor.nao.permitido"));
			}
 		}
	}

	@Override
	protected void validarCampos(Ly_correcao entidadeVelha,Ly_correcao entidadeNova, OperacaoDAO operacao){
		// Insert checks only the new entity, delete only the old one, and update checks both. Any
		// other operation value passes with no checks.
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_correcao entidadeVelha,Ly_correcao entidadeNova, OperacaoDAO operacao){
		// Delete needs a non-null old key that already exists. Update rejects only a non-null new
		// key that is missing, and insert rejects a non-null new key that already exists. A null
		// key passes on insert and update.
		if(operacao == OperacaoDAO.REMOCAO){
			if((entidadeVelha.getPK() == null) || ! (getRepositorio().existePK(entidadeVelha.getPK(), Ly_correcao.class))){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.correcao.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			if((entidadeNova.getPK() != null) && ! (getRepositorio().existePK(entidadeNova.getPK(), Ly_correcao.class))){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.correcao.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			if((entidadeNova.getPK() != null) && (getRepositorio().existePK(entidadeNova.getPK(), Ly_correcao.class))){
				throw new LyceumException(this.getErrorMessage("lyceum.ly_correcao.cadastro.correcao.ja.cadastrado"));
			}
		}
	}

	@Override
	protected String executePrI(Ly_correcao entidade) {
		// The null return when the procedure is absent differs from the empty string that erro
		// starts with.
		if(!existeEP("a_APrI_LY_CORRECAO")){
			return null;
		}
		// Only the statement is closed by the try-with-resources; the connection is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 is the error text, sent as null and read back. Parameters 2 to 4 are in/out;
		// the year goes in via shortValue and the month via byteValue, each wrapped in BigDecimal.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_CORRECAO(?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
			stmt.setBigDecimal(3, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()): null);
			stmt.setBigDecimal(4, entidade.getValor() );
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.execute();
			// Under JDBC, getShort and getByte return 0 for SQL NULL, so a year or month the
			// procedure sets to NULL is stored in the entity as 0.
			erro = stmt.getString(1);
			entidade.setAno(stmt.getShort(2));
			entidade.setMes(stmt.getByte(3));
			entidade.setValor(stmt.getBigDecimal(4));
		}catch(SQLException e){
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// with the driver's message.
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// This is whatever the procedure wrote to parameter 1, which can be null if it left it
		// unset.
		return erro;
	}
	
	@Override
	protected String executePoI(Ly_correcao entidade) {
		// Only parameter 1 is registered as output, so this post-insert call reports an error text
		// but never changes the entity.
		if(!existeEP("a_APoI_LY_CORRECAO")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_CORRECAO(?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
			stmt.setBigDecimal(3, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()): null);
			stmt.setBigDecimal(4, entidade.getValor() );
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrU(Ly_correcao entidadeNova, Ly_correcao entidadeVelha) {
		if(!existeEP("a_APrU_LY_CORRECAO")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Old values fill parameters 2 to 4 and new values fill 5 to 7, although the method takes
		// the new entity first. Only 5 to 7 are registered as outputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_CORRECAO(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()): null);
			stmt.setBigDecimal(3, entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes().byteValue()): null);
			stmt.setBigDecimal(4, entidadeVelha.getValor() );
			stmt.setBigDecimal(5, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()): null);
			stmt.setBigDecimal(6, entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes().byteValue()): null);
			stmt.setBigDecimal(7, entidadeNova.getValor() );
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(7, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// Only entidadeNova receives the procedure's outputs; entidadeVelha keeps the values
			// it was passed with.
			entidadeNova.setAno(stmt.getShort(5));
			entidadeNova.setMes(stmt.getByte(6));
			entidadeNova.setValor(stmt.getBigDecimal(7));
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	@Override
	protected String executePoU(Ly_correcao entidadeNova, Ly_correcao entidadeVelha) {
		if(!existeEP("a_APoU_LY_CORRECAO")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Uses the same old-then-new layout as the pre-update call, but only the error text in
		// parameter 1 is read back.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_CORRECAO(?,?,?,?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getAno() != null ? new BigDecimal(entidadeVelha.getAno().shortValue()): null);
			stmt.setBigDecimal(3, entidadeVelha.getMes() != null ? new BigDecimal(entidadeVelha.getMes().byteValue()): null);
			stmt.setBigDecimal(4, entidadeVelha.getValor() );
			stmt.setBigDecimal(5, entidadeNova.getAno() != null ? new BigDecimal(entidadeNova.getAno().shortValue()): null);
			stmt.setBigDecimal(6, entidadeNova.getMes() != null ? new BigDecimal(entidadeNova.getMes().byteValue()): null);
			stmt.setBigDecimal(7, entidadeNova.getValor() );
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePrD(Ly_correcao entidade) {
		if(!existeEP("a_APrD_LY_CORRECAO")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Mirrors the pre-insert call: the entity about to be deleted gets its fields overwritten
		// by the procedure's outputs.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_CORRECAO(?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
			stmt.setBigDecimal(3, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()): null);
			stmt.setBigDecimal(4, entidade.getValor() );
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.DECIMAL);
			stmt.execute();
			erro = stmt.getString(1);
			// As in the pre-insert call, NULL outputs for year or month become 0 here.
			entidade.setAno(stmt.getShort(2));
			entidade.setMes(stmt.getByte(3));
			entidade.setValor(stmt.getBigDecimal(4));
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}
	
	@Override
	protected String executePoD(Ly_correcao entidade) {
		if(!existeEP("a_APoD_LY_CORRECAO")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Post-delete reads only the error text, so the deleted entity's fields stay as they were
		// passed in.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_CORRECAO(?,?,?,?)}")){
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getAno() != null ? new BigDecimal(entidade.getAno().shortValue()): null);
			stmt.setBigDecimal(3, entidade.getMes() != null ? new BigDecimal(entidade.getMes().byteValue()): null);
			stmt.setBigDecimal(4, entidade.getValor() );
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
		}catch(SQLException e){
			if(e.getErrorCode()>50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

}
