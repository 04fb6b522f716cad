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
import techne.lyceum.nucleo.tabela.Ly_kit;

/**
 * Classe de Serviços ( DAO ) de Ly_kit.
 */
public abstract class ServicoKitDAOBase extends ServicoDAO<Ly_kit>
{

	/**
	 * Retorna o nome da tabela associada a Ly_kit.
	 */
	public String getTabela()
	{
		return "LY_KIT";
	}
	
	/**
	 * Retorna a estrutura de colunas da tabela associada à entidade.
	 */
	public java.util.List<DataMap> getDefinicaoColunas()
	{
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap coluna; 
		
		coluna= new DataMap();
		coluna.put("nomeColuna", "KIT");		
		coluna.put("tipoColuna", "T_CODIGO");		
		// This size is enforced by validarTamanhoCampos, so change both together.
		coluna.put("tamanhoColuna", 20);		
		listaColunas.add(coluna);
		
		coluna= new DataMap();
		coluna.put("nomeColuna", "DESCRICAO");		
		coluna.put("tipoColuna", "T_ALFALARGE");		
		coluna.put("tamanhoColuna", 100);		
		listaColunas.add(coluna);
		
		return listaColunas;
	}

	/**
	 * Retorna a mensagem de erro a partir do seu identificador.
	 * @param chave identificador da mensagem de erro.
	 */
	public String getErrorMessage(String chave)
	{

		// MensagemLyceum.get returns the key itself when it has no text for it, so comparing its
		// result with the key decides between the catalog text and the built-in Portuguese
		// fallback below.
		if ( chave.equals("lyceum.ly_kit.cadastro.campo.kit.nao.informado") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Campo kit não informado.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.tamanho.campo.kit.nao.permitido") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Tamanho do campo kit não permitido.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.campo.descricao.nao.informado") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Campo descricao não informado.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.tamanho.campo.descricao.nao.permitido") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.kit.nao.cadastrado") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Kit não cadastrado.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.kit.ja.cadastrado") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Kit já cadastrado.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.remocao.nao.permitida.existe.kit.associado.a.curso") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Kit associado a Curso.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.alteracao.nao.permitida.existe.kit.associado.a.curso") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Kit associado a Curso.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.remocao.nao.permitida.existe.kit.associado.a.kitservicos") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Kit associado a KitServicos.";
		}
		if ( chave.equals("lyceum.ly_kit.cadastro.alteracao.nao.permitida.existe.kit.associado.a.kitservicos") ){
			if (!chave.equals( MensagemLyceum.get(chave))){
				return  MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Kit associado a KitServicos.";
		}

		// An unknown key is returned unchanged, so a caller with a misspelled key gets the raw key
		// as its message and no exception.
		return chave;
	}
	
	/**
	 * Executa as validações de campos nulos das instâncias.
	 *
	 * @param entidade entidade a ser validada por campos nulos.
	 * @param validaIdentity flag de validação de identidade.
	 */
	protected void validarNull(Ly_kit entidade, boolean validaIdentity)
	{
		if (Validacoes.ehNullOuVazio(entidade.getKit())){
			throw new LyceumException(getErrorMessage("lyceum.ly_kit.cadastro.campo.kit.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getDescricao())){
			throw new LyceumException(getErrorMessage("lyceum.ly_kit.cadastro.campo.descricao.nao.informado"));
		}
	}

	/**
	 * Executa as validações de tamanho de campos.
	 *
	 * @param entidade entidade a ser validada por tamanho de campos.
	 */
	protected  void validarTamanhoCampos(Ly_kit entidade)
	{
		// The limits 20 and 100 must stay equal to tamanhoColuna in getDefinicaoColunas. A null
		// field passes here and is left to validarNull.
		if (entidade.getKit() != null && entidade.getKit().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_kit.cadastro.tamanho.campo.kit.nao.permitido"));
		}
		if (entidade.getDescricao() != null && entidade.getDescricao().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_kit.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Validações genéricas.
	 *
	 * @param entidadeVelha entidade com valores atuais.
	 * @param entidadeNova entidade com os novos valores.
	 * @param operacao operação em execução ( inserção, remoção ou alteração ).
	 */
	@Override
	protected void validarCampos(Ly_kit entidadeVelha, Ly_kit entidadeNova, OperacaoDAO operacao)
	{
		// Insertion checks only the new entity, removal only the old one, and alteration checks
		// both. Any other operation value skips validation.
		if (operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Valida a chave primária da instância.
	 *
	 * @param entidadeVelha entidade com valores atuais.
	 * @param entidadeNova entidade com os novos valores.
	 * @param operacao operação em execução ( inserção, remoção ou alteração ).
	 */
	@Override
	protected void validarPrimaryKey(Ly_kit entidadeVelha, Ly_kit entidadeNova, OperacaoDAO operacao)
	{
		// Removal demands a primary key that already exists. A null key is rejected with the same
		// "not registered" message.
		if (operacao == OperacaoDAO.REMOCAO){
			if (entidadeVelha.getPK() == null || ! getRepositorio().existePK(entidadeVelha.getPK(), Ly_kit.class)){
				throw new LyceumException( getErrorMessage("lyceum.ly_kit.cadastro.kit.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			// For alteration and insertion a null key skips the repository lookup, so no exception
			// is thrown here for a missing key.
			if (entidadeNova.getPK() != null && ! getRepositorio().existePK(entidadeNova.getPK(), Ly_kit.class)){
				throw new LyceumException( getErrorMessage("lyceum.ly_kit.cadastro.kit.nao.cadastrado"));
			}
		}
		else if (operacao == OperacaoDAO.INSERCAO){
			// Insertion fails only when the key is already present. It is the reverse of the
			// removal and alteration checks.
			if (entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_kit.class)){
				throw new LyceumException( getErrorMessage("lyceum.ly_kit.cadastro.kit.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Executa a validação de referência para a tabela filha LY_CURSO.
	 *
	 * @param entidadeVelha entidade com os valores atuais.
	 * @param entidadeNova entidade com os novos valores.
	 * @param operacao operação em execução ( inserção, remoção ou alteração ).
	 */
	protected void validarReferenceFkLyCursoKitCursoLyKit(Ly_kit entidadeVelha, Ly_kit entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO){
			// This is an existence check. DISTINCT 1 returns at most one row however many courses
			// use the kit, and :kit is bound from params by name.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.KIT = :kit ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put( "kit", entidadeVelha.getKit());
			if (getRepositorio().existeRegistroSql( query.toString(), params)){
				// The key is built from operacao, so it matches the "remocao" entry above only if
				// operacao.toString() lowercases to "remocao". Only removal reaches this line, so
				// the "alteracao" entries are not produced here.
				throw new LyceumException(getErrorMessage( new StringBuilder("lyceum.ly_kit.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.kit.associado.a.curso" ).toString()));
			}
		}
	}
	
	/**
	 * Executa a validação de referência para a tabela filha LY_KIT_SERVICOS.
	 *
	 * @param entidadeVelha entidade com os valores atuais.
	 * @param entidadeNova entidade com os novos valores.
	 * @param operacao operação em execução ( inserção, remoção ou alteração ).
	 */
	protected void validarReferenceFkLyKitSKitServiLyKit(Ly_kit entidadeVelha, Ly_kit entidadeNova, OperacaoDAO operacao)
	{
		if (operacao == OperacaoDAO.REMOCAO){
			String query = " SELECT DISTINCT 1 FROM LY_KIT_SERVICOS WHERE  LY_KIT_SERVICOS.KIT = :kit ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put( "kit", entidadeVelha.getKit());
			if (getRepositorio().existeRegistroSql( query.toString(), params)){
				// Built the same way as the LY_CURSO message, so renaming the operation or the key
				// text breaks the lookup and the raw key is shown instead.
				throw new LyceumException(getErrorMessage( new StringBuilder("lyceum.ly_kit.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.kit.associado.a.kitservicos" ).toString()));
			}
		}
	}
	
	/**
	 * Valida as constraints de referência.
	 *
	 * @param entidadeVelha entidade com valores atuais.
	 * @param entidadeNova entidade com os novos valores.
	 * @param operacao operação em execução ( inserção, remoção ou alteração ).
	 */
	@Override
	protected void validarReferencias(Ly_kit entidadeVelha, Ly_kit entidadeNova, OperacaoDAO operacao)
	{
		// The LY_CURSO check runs first, so a kit used by both courses and kit services reports
		// the course message.
		validarReferenceFkLyCursoKitCursoLyKit(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyKitSKitServiLyKit(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Executa a procedure PrI da tabela Ly_kit.
	 *
	 * @param entidade entidade a ser passada como parâmetro para a procedure.
	 * 
	 * @return mensagem de retorno.
	 */
	@Override
	protected String executePrI(Ly_kit entidade)
	{
		// When the stored procedure does not exist, nothing runs and null is returned instead of
		// the "" that a completed call starts from.
		if (!existeEP("a_APrI_LY_KIT")) return null;

		Connection conn=getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_KIT(?,?,?)}")) {
			// Slot 1 is sent as null and registered as an output. It only carries the procedure's
			// message back as the return value.
			stmt.setString(1,null);
			stmt.setString(2,entidade.getKit());
			stmt.setString(3,entidade.getDescricao());

			// Kit and description are in/out parameters, so the procedure may rewrite them before
			// insertion. Their output values are copied onto the entity below.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setKit(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			// Every SQLException ends as a TechneApplicationException carrying the driver's
			// message, whatever its error code.
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Executa a procedure PoI da tabela Ly_kit.
	 *
	 * @param entidade entidade a ser passada como parâmetro para a procedure.
	 * 
	 * @return mensagem de retorno.
	 */
	@Override
	protected String executePoI(Ly_kit entidade)
	{
		if (!existeEP("a_APoI_LY_KIT")) return null;

		Connection conn=getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_KIT(?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getKit());
			stmt.setString(3,entidade.getDescricao());

			// Only the message slot is an output, so this post-insert call never changes the
			// entity's fields.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Executa a procedure PrU da tabela Ly_kit.
	 *
	 * @param entidadeNova entidade com os novos valores.
	 * @param entidadeVelha entidade com os valores atuais.
	 * 
	 * @return mensagem de retorno.
	 */
	@Override
	protected String executePrU(Ly_kit entidadeNova, Ly_kit entidadeVelha)
	{
		if (!existeEP("a_APrU_LY_KIT")) return null;

		Connection conn=getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_KIT(?,?,?,?,?)}")) {
			stmt.setString(1,null);
			// The old values are input only. The procedure reads them but cannot send them back.
			stmt.setString(2,entidadeVelha.getKit());
			stmt.setString(3,entidadeVelha.getDescricao());

			stmt.setString(4,entidadeNova.getKit());
			stmt.setString(5,entidadeNova.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Only the new kit and description are in/out, and their results overwrite
			// entidadeNova. entidadeVelha is left as it was.
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidadeNova.setKit(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Executa a procedure PoU da tabela Ly_kit.
	 *
	 * @param entidadeNova entidade com os novos valores.
	 * @param entidadeVelha entidade com os valores atuais.
	 * 
	 * @return mensagem de retorno.
	 */
	@Override
	protected String executePoU(Ly_kit entidadeNova, Ly_kit entidadeVelha)
	{
		if (!existeEP("a_APoU_LY_KIT")) return null;

		Connection conn=getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_KIT(?,?,?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidadeVelha.getKit());
			stmt.setString(3,entidadeVelha.getDescricao());

			stmt.setString(4,entidadeNova.getKit());
			stmt.setString(5,entidadeNova.getDescricao());

			// As with PoI, only the message is read back, and neither entity is modified.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Executa a procedure PrD da tabela Ly_kit.
	 *
	 * @param entidade entidade a ser passada como parâmetro para a procedure.
	 * 
	 * @return mensagem de retorno.
	 */
	@Override
	protected String executePrD(Ly_kit entidade)
	{
		if (!existeEP("a_APrD_LY_KIT")) return null;

		Connection conn=getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_KIT(?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getKit());
			stmt.setString(3,entidade.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Kit and description are in/out here too, so the entity about to be deleted may carry
			// values changed by the procedure.
			stmt.registerOutParameter(2, Types.VARCHAR);
			stmt.registerOutParameter(3, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
			entidade.setKit(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

	/**
	 * Executa a procedure PoD da tabela Ly_kit.
	 *
	 * @param entidade entidade a ser passada como parâmetro para a procedure.
	 * 
	 * @return mensagem de retorno.
	 */
	@Override
	protected String executePoD(Ly_kit entidade)
	{
		if (!existeEP("a_APoD_LY_KIT")) return null;

		Connection conn=getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_KIT(?,?,?)}")) {
			stmt.setString(1,null);
			stmt.setString(2,entidade.getKit());
			stmt.setString(3,entidade.getDescricao());

			// Only the message slot is read after deletion, and the entity keeps the values it had
			// after PrD.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();
			erro = stmt.getString(1);
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}
            throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}

}
