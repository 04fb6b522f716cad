/*
 * Validates inserts, updates and deletes of LY_TIPO_QUESTIONARIO rows, which hold a code of up to
 * 20 characters and a description of up to 50, and calls optional stored procedures around each
 * write. The validation overrides check required fields and lengths, then whether the key exists
 * through the repository, then, on removal only, whether any LY_QUESTIONARIO row still uses the
 * type; each failure throws LyceumException with a text from getErrorMessage. The six execute
 * methods each run a stored procedure before or after a write when it exists, pass the record's
 * fields and read an error text back from the first parameter. The pre-insert, pre-update and
 * pre-delete calls also copy values the procedure returns back into the entity.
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
import techne.lyceum.nucleo.tabela.Ly_tipo_questionario;

/**
 * Represents Serviço Lógico da Tabela LY_TIPO_QUESTIONARIO.
 */
public abstract class ServicoTipoQuestionarioDAOBase extends ServicoDAO<Ly_tipo_questionario> {

	/**
	 * Constructor of ServicoTipoQuestionarioDAOBase.
	 */
	public ServicoTipoQuestionarioDAOBase() {
		super();
	}//end ServicoTipoQuestionarioDAOBase()

	/**
	 * Retorna nome da Tabela.
	 */
	public String getTabela(){
		return "LY_TIPO_QUESTIONARIO";
	}//end getTabela()

	/**
	 * Retorna as colunas e suas definições.
	 */
	public List<DataMap> getDefinicaoColunas(){
		// The column sizes here, 20 and 50, are the same limits validarTamanhoCampos enforces, so
		// changing one side needs the other changed too.
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap tipo_questionario = new DataMap();
		tipo_questionario.put("nomeColuna", "TIPO_QUESTIONARIO");
		tipo_questionario.put("tipoColuna", "T_CODIGO");
		tipo_questionario.put("tamanhoColuna", 20);
		listaColunas.add(tipo_questionario);

		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAMEDIUM");
		descricao.put("tamanhoColuna", 50);
		listaColunas.add(descricao);

		return listaColunas;
	}//end getDefinicaoColunas()

	/**
	 * Retorna mensagem parametrizável.
	 */
	public String getErrorMessage(String chave){

		// Each known key is looked up in MensagemLyceum first; a result equal to the key itself is
		// taken as no configured text, and the built-in Portuguese wording is returned instead.
		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.campo.tipo_questionario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo tipo_questionario não informado.";
		}

		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.tamanho.campo.tipo_questionario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo tipo_questionario não permitido.";
		}

		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}

		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.tipoquestionario.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "TipoQuestionario não cadastrado.";
		}

		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.tipoquestionario.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "TipoQuestionario já cadastrado.";
		}

		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.remocao.nao.permitida.existe.tipoquestionario.associado.a.questionario")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe TipoQuestionario associado a Questionario.";
		}

		if (chave.equals("lyceum.ly_tipo_questionario.cadastro.alteracao.nao.permitida.existe.tipoquestionario.associado.a.questionario")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe TipoQuestionario associado a Questionario.";
		}

		// Unknown keys come back unchanged, so a caller that builds a key matching none of the
		// branches above gets the key itself as the message.
		return chave;

	}//end getErrorMessage(java.lang.String)

	/**
	 * Valida se registro contem campos não nulos e obrigatórios.
	 */
	@SuppressWarnings("unused")
	protected void validarNull(Ly_tipo_questionario entidade, boolean validaIdentity) {

		// Only the code field is required; a null or empty description passes this check.
		if (Validacoes.ehNullOuVazio(entidade.getTipo_questionario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_questionario.cadastro.campo.tipo_questionario.nao.informado"));
		}

	}//end validarNull(Ly_tipo_questionario,boolean)

	/**
	 * Valida se tamanho dos campos não é maior que o permitido.
	 */
	protected void validarTamanhoCampos(Ly_tipo_questionario entidade) {

		// Null fields skip the length check and are left to validarNull; for example a
		// 21-character code throws while a 20-character one passes, and a 51-character description
		// throws.
		if(entidade.getTipo_questionario() != null && entidade.getTipo_questionario().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_questionario.cadastro.tamanho.campo.tipo_questionario.nao.permitido"));
		}

		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_tipo_questionario.cadastro.tamanho.campo.descricao.nao.permitido"));
		}

	}//end validarTamanhoCampos(Ly_tipo_questionario)

	/**
	 * Valida campos obrigatórios e tamanhos dos campos conforme a operação.
	 */
	@SuppressWarnings("unused")
	@Override
	protected void validarCampos(Ly_tipo_questionario entidadeVelha, Ly_tipo_questionario entidadeNova, OperacaoDAO operacao) {

		// Insert checks only the new record and removal only the old one; on update the new record
		// is checked before the old, so when both are invalid the new record's error is reported.
		// Other operation values pass with no checks.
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

	}//end validarCampos(Ly_tipo_questionario,Ly_tipo_questionario,OperacaoDAO)

	/**
	 * Valida se identidade nova ou velha estão ou não cadastradas.
	 */
	@Override
	protected void validarPrimaryKey(Ly_tipo_questionario entidadeVelha, Ly_tipo_questionario entidadeNova, OperacaoDAO operacao) {

		// On removal a null key is treated the same as a key that is not registered.
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_tipo_questionario.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_questionario.cadastro.tipoquestionario.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			// On update a null new key skips the lookup, unlike removal; a non-null key that the
			// repository does not report as existing fails with the not-registered message.
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_questionario.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_questionario.cadastro.tipoquestionario.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.INSERCAO){
			// Insert fails with the already-registered message only when a non-null key is already
			// present.
			if(entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_tipo_questionario.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_tipo_questionario.cadastro.tipoquestionario.ja.cadastrado"));
			}
		}

	}//end validarPrimaryKey(Ly_tipo_questionario,Ly_tipo_questionario,OperacaoDAO)

	/**
	 * Impede a remoção se existir questionário associado ao tipo.
	 */
	protected void validarReferenceFkLyQuestTq2LyTipo(Ly_tipo_questionario entidadeVelha, Ly_tipo_questionario entidadeNova, OperacaoDAO operacao){

		// Only removal queries LY_QUESTIONARIO; for insert and update this check does nothing.
		if(operacao == OperacaoDAO.REMOCAO){
			// FK (Questionário X Questionário (Tipo Questionário))
			// Referência: FkLyQuestTq2LyTipo
			String query = " SELECT DISTINCT 1 FROM LY_QUESTIONARIO WHERE  LY_QUESTIONARIO.TIPO_QUESTIONARIO = :tipo_questionario ";
			Map<String, Object> params = new HashMap<>();
			// The old record's code is bound to the named parameter, so the query looks for
			// questionnaires of the row being removed.
			params.put("tipo_questionario", entidadeVelha.getTipo_questionario());
			if(getRepositorio().existeRegistroSql(query.toString(), params)){
				// The message key is the operation's text in lower case between two fixed parts;
				// it resolves to the removal text in getErrorMessage only if that text is
				// "remocao", otherwise the raw key is shown.
				throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ly_tipo_questionario.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.tipoquestionario.associado.a.questionario").toString()));
			}
		}

	}//end validarReferenceFkLyQuestTq2LyTipo(Ly_tipo_questionario,Ly_tipo_questionario,OperacaoDAO)

	/**
	 * Valida as referências de outras tabelas ao registro.
	 */
	@Override
	protected void validarReferencias(Ly_tipo_questionario entidadeVelha, Ly_tipo_questionario entidadeNova, OperacaoDAO operacao) {

		// Delegates to the single reference check for this table, passing all three arguments
		// through unchanged.
		this.validarReferenceFkLyQuestTq2LyTipo(entidadeVelha, entidadeNova, operacao);

	}//end validarReferencias(Ly_tipo_questionario,Ly_tipo_questionario,OperacaoDAO)

	/**
	 * Executa procedure de pre insercao do registro.
	 */
	@Override
	protected String executePrI(Ly_tipo_questionario entidade) {

		// Checa se Exite Procedure
		if(!existeEP("a_APrI_LY_TIPO_QUESTIONARIO")){
			// A null return means no procedure ran, as distinct from the error text a procedure
			// may return.
			return null;
		}

		// The try-with-resources below closes only the statement; the connection obtained from the
		// repository is left open.
		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_TIPO_QUESTIONARIO(?,?,?)}")){

			// Parameter 1 goes in as null and comes back as the procedure's error text; parameters
			// 2 and 3 are in-out, so the procedure can rewrite the code and description before the
			// insert.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.VARCHAR); // tipo_questionario
			stmt.registerOutParameter(3, Types.VARCHAR); // descricao
			stmt.execute();

			erro = stmt.getString(1);

			// Returned values overwrite the entity, so a procedure that returns null for a field
			// clears it.
			entidade.setTipo_questionario(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));

		}catch(SQLException e){
			// Any SQLException is rethrown as TechneApplicationException carrying only the driver
			// message, so the SQL error code and the original exception do not reach the caller.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		// The caller receives whatever error text the procedure put in parameter 1, which may be
		// null if the procedure left it unset.
		return erro;

	}//end executePrI(Ly_tipo_questionario)

	/**
	 * Executa procedure de pos insercao do registro.
	 */
	@Override
	protected String executePoI(Ly_tipo_questionario entidade) {

		// Checa se Exite Procedure
		if(!existeEP("a_APoI_LY_TIPO_QUESTIONARIO")){
			// Returns null when no post-insert procedure is present.
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_TIPO_QUESTIONARIO(?,?,?)}")){

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getDescricao());

			// Unlike the pre-insert call, only parameter 1 is registered for output, so this
			// procedure cannot change the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		}catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;

	}//end executePoI(Ly_tipo_questionario)

	/**
	 * Executa procedure de pre alteracao do registro.
	 */
	@Override
	protected String executePrU(Ly_tipo_questionario entidadeNova, Ly_tipo_questionario entidadeVelha) {

		// Checa se Exite Procedure
		if(!existeEP("a_APrU_LY_TIPO_QUESTIONARIO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_TIPO_QUESTIONARIO(?,?,?,?,?)}")){

			stmt.setString(1, null);
			// The procedure takes the old values first, although the method receives the new
			// entity first; positions 2 and 3 are input only.
			stmt.setString(2, entidadeVelha.getTipo_questionario());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_questionario());
			stmt.setString(5, entidadeNova.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// Positions 4 and 5 are in-out, and their results are copied back only into
			// entidadeNova; entidadeVelha is never modified.
			stmt.registerOutParameter(4, Types.VARCHAR); // tipo_questionario
			stmt.registerOutParameter(5, Types.VARCHAR); // descricao
			stmt.execute();

			erro = stmt.getString(1);

			entidadeNova.setTipo_questionario(stmt.getString(4));
			entidadeNova.setDescricao(stmt.getString(5));

		}catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;

	}//end executePrU(Ly_tipo_questionario,Ly_tipo_questionario)

	/**
	 * Executa procedure de pos alteracao do registro.
	 */
	@Override
	protected String executePoU(Ly_tipo_questionario entidadeNova, Ly_tipo_questionario entidadeVelha) {

		// Checa se Exite Procedure
		if(!existeEP("a_APoU_LY_TIPO_QUESTIONARIO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_TIPO_QUESTIONARIO(?,?,?,?,?)}")){

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getTipo_questionario());
			stmt.setString(3, entidadeVelha.getDescricao());
			stmt.setString(4, entidadeNova.getTipo_questionario());
			stmt.setString(5, entidadeNova.getDescricao());

			// Only the error text is read back after the update; neither entity is changed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		}catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;

	}//end executePoU(Ly_tipo_questionario,Ly_tipo_questionario)

	/**
	 * Executa procedure de pre remocao do registro.
	 */
	@Override
	protected String executePrD(Ly_tipo_questionario entidade) {

		// Checa se Exite Procedure
		if(!existeEP("a_APrD_LY_TIPO_QUESTIONARIO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_TIPO_QUESTIONARIO(?,?,?)}")){

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getDescricao());

			stmt.registerOutParameter(1, Types.VARCHAR);
			// As with pre-insert, the procedure may rewrite the code and description of the record
			// about to be removed.
			stmt.registerOutParameter(2, Types.VARCHAR); // tipo_questionario
			stmt.registerOutParameter(3, Types.VARCHAR); // descricao
			stmt.execute();

			erro = stmt.getString(1);

			entidade.setTipo_questionario(stmt.getString(2));
			entidade.setDescricao(stmt.getString(3));

		}catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;

	}//end executePrD(Ly_tipo_questionario)

	/**
	 * Executa procedure de pos remocao do registro.
	 */
	@Override
	protected String executePoD(Ly_tipo_questionario entidade) {

		// Checa se Exite Procedure
		if(!existeEP("a_APoD_LY_TIPO_QUESTIONARIO")){
			return null;
		}

		Connection conn = getRepositorio().getConnection();
		String erro = "";

		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_TIPO_QUESTIONARIO(?,?,?)}")){

			stmt.setString(1, null);
			stmt.setString(2, entidade.getTipo_questionario());
			stmt.setString(3, entidade.getDescricao());

			// Only the error text is read back after removal; the entity keeps the values it was
			// passed with.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);

		}catch(SQLException e){
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}

		return erro;

	}//end executePoD(Ly_tipo_questionario)

}//end ServicoTipoQuestionarioDAOBase
