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
import techne.lyceum.nucleo.tabela.Ly_avaliador;

/**
 * Abstract base for the avaliador service, typed to Ly_avaliador so every hook below receives that
 * entity.
 */
public abstract class ServicoAvaliadorDAOBase extends ServicoDAO<Ly_avaliador>{
	
	public ServicoAvaliadorDAOBase() {
	}

	/**
	 * Physical table name; it is also the suffix of every stored-procedure name used below.
	 */
	public String getTabela() {
		return "LY_AVALIADOR";
	}

	/**
	 * Builds a fresh list on each call, one DataMap per column with keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The order (tipo_objeto, codigo, docente, concurso, candidato, aluno,
	 * descricao) matches parameters 2 to 8 of the procedure calls. The sizes match the limits
	 * enforced in validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap tipo_objeto = new DataMap();
				tipo_objeto.put("nomeColuna", "TIPO_OBJETO");
				tipo_objeto.put("tipoColuna", "T_CODIGO");
				tipo_objeto.put("tamanhoColuna", 20);
		listaColunas.add(tipo_objeto);

		DataMap codigo = new DataMap();
				codigo.put("nomeColuna", "CODIGO");
				codigo.put("tipoColuna", "T_CODIGO2");
				codigo.put("tamanhoColuna", 80);
		listaColunas.add(codigo);

		// Docente is sized 15 here, and validarTamanhoCampos checks that size against the decimal
		// string length of the number, not against a character field.
		DataMap docente = new DataMap();
				docente.put("nomeColuna", "DOCENTE");
				docente.put("tipoColuna", "T_NUMFUNC");
				docente.put("tamanhoColuna", 15);
		listaColunas.add(docente);

		DataMap concurso = new DataMap();
				concurso.put("nomeColuna", "CONCURSO");
				concurso.put("tipoColuna", "T_CODIGO");
				concurso.put("tamanhoColuna", 20);
		listaColunas.add(concurso);

		DataMap candidato = new DataMap();
				candidato.put("nomeColuna", "CANDIDATO");
				candidato.put("tipoColuna", "T_CODIGO");
				candidato.put("tamanhoColuna", 20);
		listaColunas.add(candidato);

		DataMap aluno = new DataMap();
				aluno.put("nomeColuna", "ALUNO");
				aluno.put("tipoColuna", "T_CODIGO");
				aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap descricao = new DataMap();
				descricao.put("nomeColuna", "DESCRICAO");
				descricao.put("tipoColuna", "T_ALFAMEDIUM");
				descricao.put("tamanhoColuna", 50);
		listaColunas.add(descricao);

		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first, and a
	 * result equal to the key itself is taken to mean no translation exists, which triggers the
	 * built-in Portuguese default. For example, if MensagemLyceum.get returns the same
	 * "...campo.codigo.nao.informado" key, the caller gets "Campo codigo não informado.". Any key
	 * not listed falls through and is returned unchanged. A null chave would throw at the first
	 * equals call.
	 */
	public String getErrorMessage(final String chave) {
		// MensagemLyceum.get is called twice per matched key: once to test it and once to return
		// its value.
		if(chave.equals("lyceum.ly_avaliador.cadastro.campo.tipo_objeto.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo tipo_objeto não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.tipo_objeto.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo tipo_objeto não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.campo.codigo.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Campo codigo não informado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.codigo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo codigo não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.docente.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo docente não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.concurso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo concurso não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.candidato.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo candidato não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo aluno não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.tamanho.campo.descricao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Tamanho do campo descricao não permitido.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.avaliador.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Avaliador não cadastrado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.avaliador.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Avaliador já cadastrado.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Inserção não permitida: não existe Aluno associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: não existe Aluno associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.insercao.nao.permitida.nao.existe.candidato.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Inserção não permitida: não existe Candidato associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.alteracao.nao.permitida.nao.existe.candidato.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: não existe Candidato associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Inserção não permitida: não existe Docente associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: não existe Docente associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.insercao.nao.permitida.nao.existe.tipoobjeto.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Inserção não permitida: não existe TipoObjeto associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.alteracao.nao.permitida.nao.existe.tipoobjeto.associado.a.avaliador")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: não existe TipoObjeto associado a Avaliador.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.remocao.nao.permitida.existe.avaliador.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Remoção não permitida: existe Avaliador associado a ParticipacaoQuest.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.alteracao.nao.permitida.existe.avaliador.associado.a.participacaoquest")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: existe Avaliador associado a ParticipacaoQuest.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.remocao.nao.permitida.existe.avaliador.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Remoção não permitida: existe Avaliador associado a Resposta.";
			}
		}
		else
		if(chave.equals("lyceum.ly_avaliador.cadastro.alteracao.nao.permitida.existe.avaliador.associado.a.resposta")) {
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);
			}
			else {
				return "Alteração não permitida: existe Avaliador associado a Resposta.";
			}
		}
		else{
			// Unknown keys come back verbatim, so a mistyped or dynamically built key shows up as
			// the raw key rather than failing.
			return chave;
		}
	}

	/**
	 * Only tipo_objeto and codigo are mandatory; they are the two fields the reference checks use
	 * to identify an avaliador. ehNullOuVazio rejects both null and empty values. tipo_objeto is
	 * checked first, so when both are missing only its message is raised.
	 */
	protected void validarNull(Ly_avaliador entidade, boolean validaIdentity) {
			if(Validacoes.ehNullOuVazio( entidade.getTipo_objeto() )) {
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.campo.tipo_objeto.nao.informado"));
			}
			if(Validacoes.ehNullOuVazio( entidade.getCodigo() )) {
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.campo.codigo.nao.informado"));
			}
	}

	/**
	 * Each optional field is checked only when non-null, and the first violation wins. Limits:
	 * tipo_objeto, concurso, candidato and aluno 20; codigo 80; docente 15; descricao 50. A codigo
	 * of 81 characters fails, and one of exactly 80 passes.
	 */
	protected void validarTamanhoCampos(Ly_avaliador entidade) {
			if(entidade.getTipo_objeto() != null && entidade.getTipo_objeto().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.tipo_objeto.nao.permitido"));
			}
			if(entidade.getCodigo() != null && entidade.getCodigo().length() > 80){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.codigo.nao.permitido"));
			}
			// Docente is measured through toString, so 15 digits pass and a 16-digit number such
			// as 1234567890123456 is rejected.
			if(entidade.getDocente() != null && entidade.getDocente().toString().length() > 15){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.docente.nao.permitido"));
			}
			if(entidade.getConcurso() != null && entidade.getConcurso().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.concurso.nao.permitido"));
			}
			if(entidade.getCandidato() != null && entidade.getCandidato().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.candidato.nao.permitido"));
			}
			if(entidade.getAluno() != null && entidade.getAluno().length() > 20){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.aluno.nao.permitido"));
			}
			if(entidade.getDescricao() != null && entidade.getDescricao().length() > 50){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
	}
	
	
	/**
	 * Chooses which entity to check by operation: the new one on insert, the old one on removal,
	 * and both on alteration (new first). Any other operation value performs no field checks.
	 */
	@Override
	protected void validarCampos(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if(operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		else if(operacao ==  OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	
	
	/**
	 * Checks key existence in the repository by operation. Removal needs a non-null key that
	 * exists. Alteration fails only when a non-null new key is absent. Insertion fails only when a
	 * non-null new key already exists. A null key therefore passes both insertion and alteration
	 * here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_avaliador.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.avaliador.nao.cadastrado"));
			}
		}
		else if(operacao ==  OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_avaliador.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.avaliador.nao.cadastrado"));
			}
		}
		else if(operacao ==  OperacaoDAO.INSERCAO) {
			if ( entidadeNova.getPK() != null && getRepositorio().existePK(entidadeNova.getPK(), Ly_avaliador.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_avaliador.cadastro.avaliador.ja.cadastrado"));
			}
		}
	}

	/**
	 * Checks that a non-null aluno exists in LY_ALUNO on insert and alteration. A null aluno is
	 * accepted, and an alteration that keeps the same aluno skips the query. Removal is never
	 * checked.
	 */
	protected void validarForeignKeyFkLyAvaliadorAluno(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if( (operacao == OperacaoDAO.INSERCAO) || (operacao ==  OperacaoDAO.ALTERACAO) ) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			// entidadeVelha is read only on alteration, so insert callers may pass a null old
			// entity here.
			if( (operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
				return;
			}
			// SELECT DISTINCT 1 only tests for existence; existeRegistroSql receives the named
			// parameter :aluno through the map below.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.ALUNO = :aluno ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built from the lowercased operation text, so it matches a
				// getErrorMessage branch only when that text is insercao or alteracao; otherwise
				// getErrorMessage returns the built key itself.
				throw new LyceumException(getErrorMessage( new StringBuilder().append("lyceum.ly_avaliador.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.aluno.associado.a.avaliador").toString()));
			}
		}
	}
	

	/**
	 * Candidate is a composite reference: concurso and candidato must match one LY_CANDIDATO row
	 * together. If either is null the check is skipped entirely.
	 */
	protected void validarForeignKeyFkLyAvaliadorCandidato(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if( (operacao == OperacaoDAO.INSERCAO) || (operacao ==  OperacaoDAO.ALTERACAO) ) {
			if (entidadeNova.getConcurso() == null || entidadeNova.getCandidato() == null) {
				return;
			}
			// On alteration the query runs if either part changed. For example, the same concurso
			// with a new candidato is still checked.
			if( (operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getConcurso().equals(entidadeVelha.getConcurso())
				 && entidadeNova.getCandidato().equals(entidadeVelha.getCandidato())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.CONCURSO = :concurso  AND  LY_CANDIDATO.CANDIDATO = :candidato ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("concurso", entidadeNova.getConcurso());
			params.put("candidato", entidadeNova.getCandidato());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage( new StringBuilder().append("lyceum.ly_avaliador.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.candidato.associado.a.avaliador").toString()));
			}
		}
	}
	

	/**
	 * Checks docente against LY_DOCENTE.NUM_FUNC. Null is accepted, and an alteration that keeps
	 * an equal value skips the query.
	 */
	protected void validarForeignKeyFkLyAvaliadorDocente(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if( (operacao == OperacaoDAO.INSERCAO) || (operacao ==  OperacaoDAO.ALTERACAO) ) {
			if (entidadeNova.getDocente() == null) {
				return;
			}
			if( (operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getDocente().equals(entidadeVelha.getDocente())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.NUM_FUNC = :docente ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("docente", entidadeNova.getDocente());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage( new StringBuilder().append("lyceum.ly_avaliador.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.docente.associado.a.avaliador").toString()));
			}
		}
	}
	

	/**
	 * Checks tipo_objeto against LY_TIPO_OBJETO. In practice the null branch is reached only when
	 * validation runs out of the order shown, because validarNull already rejects a null
	 * tipo_objeto.
	 */
	protected void validarForeignKeyFkLyAvaliObjAvaliLyTipo(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if( (operacao == OperacaoDAO.INSERCAO) || (operacao ==  OperacaoDAO.ALTERACAO) ) {
			if (entidadeNova.getTipo_objeto() == null) {
				return;
			}
			if( (operacao == OperacaoDAO.ALTERACAO) && entidadeNova.getTipo_objeto().equals(entidadeVelha.getTipo_objeto())) {
				return;
			}
			String query = " SELECT DISTINCT 1 FROM LY_TIPO_OBJETO WHERE  LY_TIPO_OBJETO.TIPO_OBJETO = :tipo_objeto ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_objeto", entidadeNova.getTipo_objeto());
			if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage( new StringBuilder().append("lyceum.ly_avaliador.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.tipoobjeto.associado.a.avaliador").toString()));
			}
		}
	}
	

	/**
	 * Runs the four reference checks in a fixed order (aluno, candidato, docente, tipo_objeto).
	 * The first missing parent throws, so later checks are not reached.
	 */
	@Override
	protected void validarForeignKey(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAvaliadorAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAvaliadorCandidato(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAvaliadorDocente(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAvaliObjAvaliLyTipo(entidadeVelha, entidadeNova, operacao);
	}
	

	/**
	 * Blocks removal while LY_PARTICIPACAO_QUEST still holds a row with this avaliador's codigo
	 * and tipo_objeto. Insert and alteration pass without a query.
	 */
	protected void validarReferenceFkLyPartiAvaliadorLyAvali(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			// The lookup uses the old entity's values, because on removal those identify the row
			// being deleted.
			String query = " SELECT DISTINCT 1 FROM LY_PARTICIPACAO_QUEST WHERE  LY_PARTICIPACAO_QUEST.CODIGO = :codigo  AND  LY_PARTICIPACAO_QUEST.TIPO_OBJETO = :tipo_objeto ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codigo", entidadeVelha.getCodigo());
			params.put("tipo_objeto", entidadeVelha.getTipo_objeto());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				// Only REMOCAO reaches here, so the built key contains remocao and matches the
				// participacaoquest removal branch of getErrorMessage.
				throw new LyceumException(getErrorMessage( new StringBuilder().append("lyceum.ly_avaliador.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.avaliador.associado.a.participacaoquest").toString()));
			}
		}
	}
	

	/**
	 * Same removal guard for LY_RESPOSTA, whose columns AVA_TIPO_OBJETO and AVA_CODIGO refer to
	 * this avaliador.
	 */
	protected void validarReferenceFkLyRespoAvaliadorLyAvali(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		if(operacao == OperacaoDAO.REMOCAO) {
			String query = " SELECT DISTINCT 1 FROM LY_RESPOSTA WHERE  LY_RESPOSTA.AVA_TIPO_OBJETO = :tipo_objeto  AND  LY_RESPOSTA.AVA_CODIGO = :codigo ";
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tipo_objeto", entidadeVelha.getTipo_objeto());
			params.put("codigo", entidadeVelha.getCodigo());
			if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage( new StringBuilder().append("lyceum.ly_avaliador.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.avaliador.associado.a.resposta").toString()));
			}
		}
	}
	

	/**
	 * Runs the participation check before the answer check; either one found blocks the removal.
	 */
	@Override
	protected void validarReferencias(Ly_avaliador entidadeVelha, Ly_avaliador entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyPartiAvaliadorLyAvali(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyRespoAvaliadorLyAvali(entidadeVelha, entidadeNova, operacao);
	}
	
	/**
	 * Pre-insert hook. It returns null without touching the database when existeEP reports that
	 * a_APrI_LY_AVALIADOR is absent. Otherwise it returns the procedure's error text from
	 * parameter 1.
	 */
	@Override
	protected String executePrI(Ly_avaliador entidade) {
		if (!existeEP("a_APrI_LY_AVALIADOR")){
			return null;
		}
		// The connection comes from the repository and is not closed here; try-with-resources
		// closes only the CallableStatement.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AVALIADOR(?,?,?,?,?,?,?,?)}")) {
					// Parameter 1 is sent as null and registered as OUT below, so the procedure
					// uses it to report an error message.
					stmt.setString(1,null);
					stmt.setString(2,entidade.getTipo_objeto());
					stmt.setString(3,entidade.getCodigo());
					// Docente goes out as NUMERIC through BigDecimal built from its long value,
					// and stays null when absent.
					stmt.setBigDecimal(4,entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
					stmt.setString(5,entidade.getConcurso());
					stmt.setString(6,entidade.getCandidato());
					stmt.setString(7,entidade.getAluno());
					stmt.setString(8,entidade.getDescricao());
					// All eight parameters are in/out, so the procedure can change the entity
					// before it is inserted.
					stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.NUMERIC);
					stmt.registerOutParameter(5, Types.VARCHAR);
					stmt.registerOutParameter(6, Types.VARCHAR);
					stmt.registerOutParameter(7, Types.VARCHAR);
					stmt.registerOutParameter(8, Types.VARCHAR);
					stmt.execute();
					// Each OUT value is copied back into the entity, overwriting what the caller
					// set, including with null if the procedure returns null.
					erro = stmt.getString(1);
					entidade.setTipo_objeto(stmt.getString(2));
					entidade.setCodigo(stmt.getString(3));
					// getObject is checked before getLong, so a docente the procedure leaves null
					// comes back as null.
					entidade.setDocente(stmt.getObject(4) == null ? null : stmt.getLong(4));
					entidade.setConcurso(stmt.getString(5));
					entidade.setCandidato(stmt.getString(6));
					entidade.setAluno(stmt.getString(7));
					entidade.setDescricao(stmt.getString(8));
					return erro;
		} catch (SQLException e) {
			// Any SQLException from preparing, executing or reading is rethrown as a
			// TechneApplicationException that carries its message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		}
	}
	
	/**
	 * Post-insert hook with the same eight inputs. Only the error slot is registered as OUT, so
	 * the entity is never modified here.
	 */
	@Override
	protected String executePoI(Ly_avaliador entidade) {
		if (!existeEP("a_APoI_LY_AVALIADOR")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AVALIADOR(?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1,null);
					stmt.setString(2,entidade.getTipo_objeto());
					stmt.setString(3,entidade.getCodigo());
					stmt.setBigDecimal(4,entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
					stmt.setString(5,entidade.getConcurso());
					stmt.setString(6,entidade.getCandidato());
					stmt.setString(7,entidade.getAluno());
					stmt.setString(8,entidade.getDescricao());
					stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		}
	}
	
	/**
	 * Pre-update hook. Old values go in positions 2 to 8, and new values in 9 to 15 in the same
	 * column order. It returns null when the procedure is absent.
	 */
	@Override
	protected String executePrU(Ly_avaliador entidadeNova, Ly_avaliador entidadeVelha) {
		if (!existeEP("a_APrU_LY_AVALIADOR")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Fifteen placeholders: one error slot plus two sets of seven columns.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AVALIADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1,null);
					// The old-row parameters are input only and are never read back.
					stmt.setString(2,entidadeVelha.getTipo_objeto());
					stmt.setString(3,entidadeVelha.getCodigo());
					stmt.setBigDecimal(4,entidadeVelha.getDocente() != null ? new BigDecimal(entidadeVelha.getDocente().longValue()) : null);
					stmt.setString(5,entidadeVelha.getConcurso());
					stmt.setString(6,entidadeVelha.getCandidato());
					stmt.setString(7,entidadeVelha.getAluno());
					stmt.setString(8,entidadeVelha.getDescricao());
					// The new-row parameters 9 to 15 are registered as OUT below, so the procedure
					// may adjust the values about to be written.
					stmt.setString(9,entidadeNova.getTipo_objeto());
					stmt.setString(10,entidadeNova.getCodigo());
					stmt.setBigDecimal(11,entidadeNova.getDocente() != null ? new BigDecimal(entidadeNova.getDocente().longValue()) : null);
					stmt.setString(12,entidadeNova.getConcurso());
					stmt.setString(13,entidadeNova.getCandidato());
					stmt.setString(14,entidadeNova.getAluno());
					stmt.setString(15,entidadeNova.getDescricao());
					// Error slot first, then the new-row slots. Reading an unregistered old-row
					// slot would fail, which is why only 9 to 15 are copied back.
					stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(9, Types.VARCHAR);
					stmt.registerOutParameter(10, Types.VARCHAR);
					stmt.registerOutParameter(11, Types.NUMERIC);
					stmt.registerOutParameter(12, Types.VARCHAR);
					stmt.registerOutParameter(13, Types.VARCHAR);
					stmt.registerOutParameter(14, Types.VARCHAR);
					stmt.registerOutParameter(15, Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					// Copies the procedure's output over entidadeNova field by field;
					// entidadeVelha is left as it was.
					entidadeNova.setTipo_objeto(stmt.getString(9));
					entidadeNova.setCodigo(stmt.getString(10));
					// As in the insert hook, a null NUMERIC here stays null in entidadeNova.
					entidadeNova.setDocente(stmt.getObject(11) == null ? null : stmt.getLong(11));
					entidadeNova.setConcurso(stmt.getString(12));
					entidadeNova.setCandidato(stmt.getString(13));
					entidadeNova.setAluno(stmt.getString(14));
					entidadeNova.setDescricao(stmt.getString(15));
					return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		}
	}
	
	/**
	 * Post-update hook. It sends the same fifteen values as the pre-update hook, but reads back
	 * only the error text, leaving both entities unchanged.
	 */
	@Override
	protected String executePoU(Ly_avaliador entidadeNova, Ly_avaliador entidadeVelha) {
		if (!existeEP("a_APoU_LY_AVALIADOR")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AVALIADOR(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1,null);
					stmt.setString(2,entidadeVelha.getTipo_objeto());
					stmt.setString(3,entidadeVelha.getCodigo());
					stmt.setBigDecimal(4,entidadeVelha.getDocente() != null ? new BigDecimal(entidadeVelha.getDocente().longValue()) : null);
					stmt.setString(5,entidadeVelha.getConcurso());
					stmt.setString(6,entidadeVelha.getCandidato());
					stmt.setString(7,entidadeVelha.getAluno());
					stmt.setString(8,entidadeVelha.getDescricao());
					stmt.setString(9,entidadeNova.getTipo_objeto());
					stmt.setString(10,entidadeNova.getCodigo());
					stmt.setBigDecimal(11,entidadeNova.getDocente() != null ? new BigDecimal(entidadeNova.getDocente().longValue()) : null);
					stmt.setString(12,entidadeNova.getConcurso());
					stmt.setString(13,entidadeNova.getCandidato());
					stmt.setString(14,entidadeNova.getAluno());
					stmt.setString(15,entidadeNova.getDescricao());
					stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		}
	}
	
	/**
	 * Pre-delete hook. It is built like the pre-insert hook, so the procedure may rewrite the
	 * entity's fields through its in/out parameters before the delete.
	 */
	@Override
	protected String executePrD(Ly_avaliador entidade) {
		if (!existeEP("a_APrD_LY_AVALIADOR")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AVALIADOR(?,?,?,?,?,?,?,?)}")) {
					// Null in, read back as the error message once the call completes.
					stmt.setString(1,null);
					stmt.setString(2,entidade.getTipo_objeto());
					stmt.setString(3,entidade.getCodigo());
					stmt.setBigDecimal(4,entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
					stmt.setString(5,entidade.getConcurso());
					stmt.setString(6,entidade.getCandidato());
					stmt.setString(7,entidade.getAluno());
					stmt.setString(8,entidade.getDescricao());
					stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.NUMERIC);
					stmt.registerOutParameter(5, Types.VARCHAR);
					stmt.registerOutParameter(6, Types.VARCHAR);
					stmt.registerOutParameter(7, Types.VARCHAR);
					stmt.registerOutParameter(8, Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					entidade.setTipo_objeto(stmt.getString(2));
					entidade.setCodigo(stmt.getString(3));
					// A null docente from the procedure is stored as null.
					entidade.setDocente(stmt.getObject(4) == null ? null : stmt.getLong(4));
					entidade.setConcurso(stmt.getString(5));
					entidade.setCandidato(stmt.getString(6));
					entidade.setAluno(stmt.getString(7));
					entidade.setDescricao(stmt.getString(8));
					return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		}
	}
	
	/**
	 * Post-delete hook. It passes the deleted row's seven values and returns only the error slot;
	 * it returns null when a_APoD_LY_AVALIADOR does not exist.
	 */
	@Override
	protected String executePoD(Ly_avaliador entidade) {
		if (!existeEP("a_APoD_LY_AVALIADOR")){
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AVALIADOR(?,?,?,?,?,?,?,?)}")) {
					stmt.setString(1,null);
					stmt.setString(2,entidade.getTipo_objeto());
					stmt.setString(3,entidade.getCodigo());
					stmt.setBigDecimal(4,entidade.getDocente() != null ? new BigDecimal(entidade.getDocente().longValue()) : null);
					stmt.setString(5,entidade.getConcurso());
					stmt.setString(6,entidade.getCandidato());
					stmt.setString(7,entidade.getAluno());
					stmt.setString(8,entidade.getDescricao());
					// Only parameter 1 is OUT here, so reading any other slot after execute would
					// fail.
					stmt.registerOutParameter(1, Types.VARCHAR);
					stmt.execute();
					erro = stmt.getString(1);
					return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		}
	}
}
