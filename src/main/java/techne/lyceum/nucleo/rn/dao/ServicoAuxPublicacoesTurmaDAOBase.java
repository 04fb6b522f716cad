package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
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
import techne.lyceum.nucleo.tabela.Ly_aux_publicacoes_turma;

/**
 * Left abstract so a concrete subclass supplies whatever else ServicoDAO needs; this class only
 * fills in the table-specific hooks for Ly_aux_publicacoes_turma.
 */
public abstract class ServicoAuxPublicacoesTurmaDAOBase extends ServicoDAO<Ly_aux_publicacoes_turma>{

	/** Método que retorna o nome da tabela relacionada a entidade. */
	public String getTabela(){
			return "LY_AUX_PUBLICACOES_TURMA";
	}
	
	/**
	 * Builds a new list on every call, one DataMap per column in table order, each holding the
	 * keys nomeColuna, tipoColuna and tamanhoColuna.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<>();
	
		// The sizes declared here (10, 20, 20, 4, 2, 15, 100, 100, 2000, 200, 15, 500) are the
		// same limits validarTamanhoCampos enforces, so a change to a column size must be made in
		// both places.
		DataMap publicacao = new DataMap();
		publicacao.put("nomeColuna", "PUBLICACAO");
		publicacao.put("tipoColuna", "T_NUMERO");
		publicacao.put("tamanhoColuna", 10);
		listaColunas.add(publicacao);
		
		DataMap disciplina = new DataMap();
		disciplina.put("nomeColuna", "DISCIPLINA");
		disciplina.put("tipoColuna", "T_CODIGO");
		disciplina.put("tamanhoColuna", 20);
		listaColunas.add(disciplina);
		
		DataMap turma = new DataMap();
		turma.put("nomeColuna", "TURMA");
		turma.put("tipoColuna", "T_CODIGO");
		turma.put("tamanhoColuna", 20);
		listaColunas.add(turma);
		
		DataMap ano = new DataMap();
		ano.put("nomeColuna", "ANO");
		ano.put("tipoColuna", "T_ANO");
		ano.put("tamanhoColuna", 4);
		listaColunas.add(ano);
		
		DataMap semestre = new DataMap();
		semestre.put("nomeColuna", "SEMESTRE");
		semestre.put("tipoColuna", "T_SEMESTRE2");
		semestre.put("tamanhoColuna", 2);
		listaColunas.add(semestre);
		
		DataMap num_func = new DataMap();
		num_func.put("nomeColuna", "NUM_FUNC");
		num_func.put("tipoColuna", "T_NUMFUNC");
		num_func.put("tamanhoColuna", 15);
		listaColunas.add(num_func);
		
		DataMap titulo = new DataMap();
		titulo.put("nomeColuna", "TITULO");
		titulo.put("tipoColuna", "T_ALFALARGE");
		titulo.put("tamanhoColuna", 100);
		listaColunas.add(titulo);
		
		DataMap nome_arq = new DataMap();
		nome_arq.put("nomeColuna", "NOME_ARQ");
		nome_arq.put("tipoColuna", "T_ALFALARGE");
		nome_arq.put("tamanhoColuna", 100);
		listaColunas.add(nome_arq);
		
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
		descricao.put("tamanhoColuna", 2000);
		listaColunas.add(descricao);
		
		DataMap informacoes = new DataMap();
		informacoes.put("nomeColuna", "INFORMACOES");
		informacoes.put("tipoColuna", "T_MENSAGEM");
		informacoes.put("tamanhoColuna", 200);
		listaColunas.add(informacoes);
		
		DataMap tamanho = new DataMap();
		tamanho.put("nomeColuna", "TAMANHO");
		tamanho.put("tipoColuna", "T_NUMERO_GRANDE");
		tamanho.put("tamanhoColuna", 15);
		listaColunas.add(tamanho);
		
		DataMap tipo = new DataMap();
		tipo.put("nomeColuna", "TIPO");
		tipo.put("tipoColuna", "T_ALFA500");
		tipo.put("tamanhoColuna", 500);
		listaColunas.add(tipo);
		
		DataMap arquivo = new DataMap();
		arquivo.put("nomeColuna", "ARQUIVO");
		arquivo.put("tipoColuna", "image");
		// The file content column declares Integer.MAX_VALUE as its size, and validarTamanhoCampos
		// has no check for ARQUIVO, so the byte length of a file is never limited here.
		arquivo.put("tamanhoColuna", Integer.MAX_VALUE);
		listaColunas.add(arquivo);
		
		DataMap data = new DataMap();
		data.put("nomeColuna", "DATA");
		data.put("tipoColuna", "T_DATA");
		// DATA also has no matching length check; validarNull only requires that it is present.
		data.put("tamanhoColuna", 23);
		listaColunas.add(data);
		
		return listaColunas;
	}
	
	/**
	 * Retorna a mensagem da chave informada, usando o texto padrão quando não houver mensagem cadastrada.
	 * @param chave
	 * @return mensagem de erro, ou a própria chave se ela não for conhecida
	 */
	public String getErrorMessage(String chave) {
		// Each branch matches one known key, asks MensagemLyceum for a text, and uses it only when
		// the lookup returns something different from the key itself. Otherwise the built-in text
		// is returned. For example, for ...campo.turma.nao.informado with no registered message,
		// the lookup echoes the key and the result is "Campo turma não informado.".
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.publicacao.nao.informado")){
			// The lookup is repeated on the next line rather than stored, so MensagemLyceum.get
			// runs twice whenever a registered text exists.
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo publicacao não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.publicacao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo publicacao não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.disciplina.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo disciplina não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.disciplina.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo disciplina não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.turma.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo turma não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.turma.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo turma não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.ano.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo ano não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.ano.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo ano não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.semestre.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo semestre não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.semestre.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo semestre não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.num_func.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo num_func não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.num_func.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo num_func não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.titulo.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo titulo não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.titulo.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo titulo não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.nome_arq.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo nome_arq não informado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.nome_arq.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo nome_arq não permitido.");
		}
		// DESCRICAO, INFORMACOES, TAMANHO, TIPO and ARQUIVO only have size keys, because
		// validarNull does not require them.
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.descricao.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo descricao não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.informacoes.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo informacoes não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.tamanho.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo tamanho não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.tipo.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo tipo não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.arquivo.nao.permitido")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Tamanho do campo arquivo não permitido.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.campo.data.nao.informado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Campo data não informado.");
		}
		
		// Calling toString on a String returns the same text, so this branch behaves like the
		// others.
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.auxpublicacoesturma.nao.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave.toString()))){
				return MensagemLyceum.get(chave);	
			}
			return ("AuxPublicacoesTurma não cadastrado.");
		}
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.auxpublicacoesturma.ja.cadastrado")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("AuxPublicacoesTurma já cadastrado.");
		}
		
		// This key and the three below are not written literally by any caller. The foreign-key
		// validators build them from the lower-cased operation name, so the middle segment must
		// stay "insercao" or "alteracao" for a match to happen.
		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.insercao.nao.permitida.nao.existe.turma.associado.a.auxpublicacoesturma")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Inserção não permitida: não existe Turma associado a AuxPublicacoesTurma.");
		}

		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.alteracao.nao.permitida.nao.existe.turma.associado.a.auxpublicacoesturma")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Alteração não permitida: não existe Turma associado a AuxPublicacoesTurma.");
		}
		

		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.insercao.nao.permitida.nao.existe.docente.associado.a.auxpublicacoesturma")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Inserção não permitida: não existe Docente associado a AuxPublicacoesTurma.");
		}

		if (chave.equals("lyceum.ly_aux_publicacoes_turma.cadastro.alteracao.nao.permitida.nao.existe.docente.associado.a.auxpublicacoesturma")){
			if (!chave.equals(MensagemLyceum.get(chave))){
				return MensagemLyceum.get(chave);	
			}
			return ("Alteração não permitida: não existe Docente associado a AuxPublicacoesTurma.");
		}
		
		// An unknown key is returned unchanged, so the exception message then shows the raw key.
		return chave;
	}
	
	/**
	 * Método para validar campos que não podem ser null.
	 * @param entidade
	 * @param validaIdentity Valor usado pra saber se o campo é um identity, ja que pode ter automaticamente ou não
	 */
	protected void validarNull(Ly_aux_publicacoes_turma entidade, boolean validaIdentity) {
		// PUBLICACAO is required only when validaIdentity is true. Inserts pass false so the key
		// can be left empty for the database to fill; updates and deletes pass true.
		if (Validacoes.ehNullOuVazio(entidade.getPublicacao()) && (validaIdentity))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.publicacao.nao.informado"));
		// The remaining required fields are checked in this fixed order, and the first empty one
		// stops validation with its own message. DESCRICAO, INFORMACOES, TAMANHO, TIPO and ARQUIVO
		// may stay null.
		if (Validacoes.ehNullOuVazio(entidade.getDisciplina()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.disciplina.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTurma()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.turma.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getAno()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.ano.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getSemestre()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.semestre.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNum_func()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.num_func.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getTitulo()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.titulo.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getNome_arq()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.nome_arq.nao.informado"));
		if (Validacoes.ehNullOuVazio(entidade.getData()))
			throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.campo.data.nao.informado"));
	}
	
	
	/**
	 * Método para validar o tamanho dos campos.
	 * @param entidade
	 */
	protected void validarTamanhoCampos(Ly_aux_publicacoes_turma entidade) {
		//publicacao
		if (entidade.getPublicacao() != null){
			// Numeric fields are measured by the digits of their decimal text, so a limit of 10
			// allows 9999999999 but rejects 10000000000. A minus sign counts as a character.
			if (entidade.getPublicacao().toString().length() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.publicacao.nao.permitido"));
			}
		}
		//disciplina
		if (entidade.getDisciplina() != null){
			// Text limits count Java characters (String.length), not bytes in the database
			// encoding.
			if (entidade.getDisciplina().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.disciplina.nao.permitido"));
			}
		}
		//turma
		if (entidade.getTurma() != null){
			if (entidade.getTurma().length() > 20) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.turma.nao.permitido"));
			}
		}
		//ano
		if (entidade.getAno() != null){
			// Year 2024 has text "2024" of length 4 and passes; 12345 (length 5) or -100 (length
			// 4, passes) show that only the character count is checked, not the range.
			if (entidade.getAno().toString().length() > 4) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.ano.nao.permitido"));
			}
		}
		//semestre
		if (entidade.getSemestre() != null){
			// Semester 1 or 12 passes; 100 has three characters and is rejected; -1 has two and
			// passes.
			if (entidade.getSemestre().toString().length() > 2) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.semestre.nao.permitido"));
			}
		}
		//num_func
		if (entidade.getNum_func() != null){
			// NUM_FUNC allows up to 15 characters of decimal text, matching the 15 declared in
			// getDefinicaoColunas.
			if (entidade.getNum_func().toString().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.num_func.nao.permitido"));
			}
		}
		//titulo
		if (entidade.getTitulo() != null){
			if (entidade.getTitulo().length() > 100) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.titulo.nao.permitido"));
			}
		}
		//nome_arq
		if (entidade.getNome_arq() != null){
			if (entidade.getNome_arq().length() > 100) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.nome_arq.nao.permitido"));
			}
		}
		//descricao
		if (entidade.getDescricao() != null){
			// DESCRICAO allows up to 2000 characters; an empty string passes because only null is
			// skipped and length 0 is within range.
			if (entidade.getDescricao().length() > 2000) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.descricao.nao.permitido"));
			}
		}
		//informacoes
		if (entidade.getInformacoes() != null){
			if (entidade.getInformacoes().length() > 200) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.informacoes.nao.permitido"));
			}
		}
		//tamanho
		if (entidade.getTamanho() != null){
			// TAMANHO is a Long measured the same way as the other numbers, so at most 15 digits,
			// for example 999999999999999.
			if (entidade.getTamanho().toString().length() > 15) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.tamanho.nao.permitido"));
			}
		}
		//tipo
		if (entidade.getTipo() != null){
			// TIPO allows 500 characters, the widest text limit checked here apart from DESCRICAO.
			if (entidade.getTipo().length() > 500) {
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.tamanho.campo.tipo.nao.permitido"));
			}
		}
	}
	
	/**
	 * Método para validar alguns campos do objeto para garantir a sua consistência.
	 * @param entidadeVelha (Objeto antes da operação)
	 * @param entidadeNova (Objeto após a realização da operação)
	 * @param operacao (Operação que foi realizada do objeto)
	 */
	@Override
	protected void validarCampos(Ly_aux_publicacoes_turma entidadeVelha , Ly_aux_publicacoes_turma entidadeNova, OperacaoDAO operacao) {
			
		// An operation other than the three handled here falls through without any check.
		if (operacao == OperacaoDAO.INSERCAO){
			//PreInsert
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}
		else if (operacao == OperacaoDAO.REMOCAO){
			//preDelete
			validarNull(entidadeVelha, true);
			// On delete only the old entity is checked, with the key required so it can be
			// located.
			validarTamanhoCampos(entidadeVelha);
		}
		else if (operacao == OperacaoDAO.ALTERACAO){
			//preUpdate
			validarNull(entidadeNova, true);
			// On update both versions must be complete and within size; the new one is checked
			// first, so its errors are reported before any error in the old one.
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
		
		}
	
	/** Método que faz a validação se a primaryKey do objeto já existe no banco */
	@Override
	protected void validarPrimaryKey(Ly_aux_publicacoes_turma entidadeVelha, Ly_aux_publicacoes_turma entidadeNova, OperacaoDAO operacao) {
		// Delete fails when the old entity has no key or the repository does not find that key for
		// this entity class. Inserts are not checked here.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null) || (!getRepositorio().existePK(entidadeVelha.getPK(), Ly_aux_publicacoes_turma.class))){
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.auxpublicacoesturma.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the lookup uses the new entity's key and is skipped entirely when that key
			// is null.
			if ((entidadeNova.getPK() != null)) {
				if (!getRepositorio().existePK(entidadeNova.getPK(), Ly_aux_publicacoes_turma.class)){
					throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro.auxpublicacoesturma.nao.cadastrado"));
				}
			}
		}
	}
	
	/**
	 * Método para validação de foreignKey.
	 * Esse método irá lançar exceção quando não existir a turma associada ao registro.
	 */
	protected void validarForeignKeyFkLyAuxPublicTurmaLyTurma(Ly_aux_publicacoes_turma entidadeVelha, Ly_aux_publicacoes_turma entidadeNova, OperacaoDAO operacao){
		// Checks that the class referenced by (ANO, DISCIPLINA, TURMA, SEMESTRE) exists in
		// LY_TURMA; deletes are not checked.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// If any part of the composite reference is null, there is nothing to check and the
			// method returns without querying. validarNull normally rejects such entities earlier.
			if(entidadeNova.getAno() == null || entidadeNova.getDisciplina() == null ||
				entidadeNova.getTurma() == null || entidadeNova.getSemestre() == null)
				return;

			// On update the query is skipped when all four values equal the old ones, since the
			// reference did not change. A null in the old entity makes equals false, so the query
			// then runs.
			if(operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getAno().equals(entidadeVelha.getAno()) && 
				entidadeNova.getDisciplina().equals(entidadeVelha.getDisciplina()) && 
				entidadeNova.getTurma().equals(entidadeVelha.getTurma()) && 
				entidadeNova.getSemestre().equals(entidadeVelha.getSemestre())
					)
				return;
			
			// Named parameters keep the values out of the SQL text; only existence matters, so the
			// query selects a constant.
			String query = " SELECT DISTINCT 1 FROM LY_TURMA WHERE "+
					" LY_TURMA.ANO = :ano "+
					" AND "+
					" LY_TURMA.DISCIPLINA = :disciplina "+
					" AND "+
					" LY_TURMA.TURMA = :turma "+
					" AND "+
					" LY_TURMA.SEMESTRE = :semestre ";
			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("ano", entidadeNova.getAno());
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("turma", entidadeNova.getTurma());
			params.put("semestre", entidadeNova.getSemestre());

			// existeRegistroSql decides by whether the query returns any row; no row means the
			// referenced class is missing.
			if (!getRepositorio().existeRegistroSql(query.toString(),params)){
				// The key is built from the operation's toString in lower case. When that yields
				// "insercao" or "alteracao" it matches a branch in getErrorMessage; any other
				// value makes getErrorMessage return the raw key.
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.turma.associado.a.auxpublicacoesturma"));
			}
		}
	}

	/** Método para validação de foreignKey. */
	protected void validarForeignKeyFkLyAuxPubliTurmaLyDocen(Ly_aux_publicacoes_turma entidadeVelha, Ly_aux_publicacoes_turma entidadeNova, OperacaoDAO operacao){
		// Same pattern as the class check, for the single-column reference NUM_FUNC to LY_DOCENTE.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			// A null NUM_FUNC skips the check.
			if(entidadeNova.getNum_func() == null)
				return;

			// On update an unchanged NUM_FUNC skips the query; for example 123 to 123 runs
			// nothing, while 123 to 456 checks that 456 exists.
			if(operacao == OperacaoDAO.ALTERACAO &&
				entidadeNova.getNum_func().equals(entidadeVelha.getNum_func()) 
					)
				return;
			
			String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE "+
					" LY_DOCENTE.NUM_FUNC = :num_func ";
			
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("num_func", entidadeNova.getNum_func());

			if (!getRepositorio().existeRegistroSql(query.toString(),params)){
				// Builds ...insercao... or ...alteracao...docente... keys the same way as the
				// class check.
				throw new LyceumException(getErrorMessage("lyceum.ly_aux_publicacoes_turma.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.docente.associado.a.auxpublicacoesturma"));
			}
		}
	}
	
	@Override
	protected void validarForeignKey(Ly_aux_publicacoes_turma entidadeVelha, Ly_aux_publicacoes_turma entidadeNova, OperacaoDAO operacao){
		
		// The class reference is checked before the staff reference, so when both are missing the
		// class error is the one thrown.
		validarForeignKeyFkLyAuxPublicTurmaLyTurma(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAuxPubliTurmaLyDocen(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_aux_publicacoes_turma entidade){
		// When the database has no such procedure the hook returns null without touching the
		// entity or opening a statement.
		if(!existeEP("a_APrI_LY_AUX_PUBLICACOES_TURMA"))
			return null;

		// The connection belongs to the repository and is not closed here; only the statement is
		// closed, by try-with-resources.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Parameter 1 carries the procedure's error text out, and parameters 2 to 15 carry the 14
		// columns in table order, in and out.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_AUX_PUBLICACOES_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The error slot is sent as SQL NULL and registered as OUT below, so the procedure can
			// write a message into it.
			stmt.setString(1, null);
			// Numeric wrappers are sent as BigDecimal to match NUMERIC, and a null field becomes
			// SQL NULL rather than zero.
			stmt.setBigDecimal(2, entidade.getPublicacao()!=null?new BigDecimal(entidade.getPublicacao()):null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno()!=null?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(6, entidade.getSemestre()!=null?new BigDecimal(entidade.getSemestre()):null);
			stmt.setBigDecimal(7, entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func()):null);
			stmt.setString(8, entidade.getTitulo());
			stmt.setString(9, entidade.getNome_arq());
			stmt.setString(10, entidade.getDescricao());
			stmt.setString(11, entidade.getInformacoes());
			stmt.setBigDecimal(12, entidade.getTamanho()!=null?new BigDecimal(entidade.getTamanho()):null);
			stmt.setString(13, entidade.getTipo());
			stmt.setBytes(14, entidade.getArquivo());
			// The date is passed as a java.sql.Timestamp built from the same millisecond value; a
			// null date is sent as SQL NULL.
			stmt.setTimestamp(15, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			// Every column slot is registered as OUT so the procedure can change the values before
			// they are copied back into the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.LONGVARBINARY);
			stmt.registerOutParameter(15, Types.TIMESTAMP);

			stmt.execute();

			// A null error slot after execution means the procedure reported no error; the caller
			// receives whatever text it wrote.
			erro = stmt.getString(1);

			// getString is called first because getLong returns 0 for SQL NULL. Checking the text
			// keeps a NULL as null instead of turning it into 0.
			entidade.setPublicacao(stmt.getString(2)!=null?stmt.getLong(2):null);
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			// ANO is read back as a short and SEMESTRE as a byte, matching the entity's types. A
			// value out of those ranges, such as a semester of 200, cannot fit a byte.
			entidade.setAno(stmt.getString(5)!=null?stmt.getShort(5):null);
			entidade.setSemestre(stmt.getString(6)!=null?stmt.getByte(6):null);
			entidade.setNum_func(stmt.getString(7)!=null?stmt.getLong(7):null);
			entidade.setTitulo(stmt.getString(8));
			entidade.setNome_arq(stmt.getString(9));
			entidade.setDescricao(stmt.getString(10));
			entidade.setInformacoes(stmt.getString(11));
			entidade.setTamanho(stmt.getString(12)!=null?stmt.getLong(12):null);
			entidade.setTipo(stmt.getString(13));
			// The file bytes are copied back only when the slot is not NULL, so the entity's
			// ARQUIVO becomes null when the procedure clears it.
			entidade.setArquivo(stmt.getString(14)!=null?stmt.getBytes(14):null);
			// getTimestamp returns null for SQL NULL, so the date needs no separate check.
			entidade.setData(stmt.getTimestamp(15));
			return erro;
		} catch (SQLException e) {
			// Every SQLException is rethrown as TechneApplicationException with the driver's
			// message, whatever its error code.
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoI(Ly_aux_publicacoes_turma entidade){
		// The post-insert hook sends the same 15 parameters but registers only the error slot, so
		// nothing the procedure does changes the entity.
		if(!existeEP("a_APoI_LY_AUX_PUBLICACOES_TURMA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_AUX_PUBLICACOES_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPublicacao()!=null?new BigDecimal(entidade.getPublicacao()):null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno()!=null?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(6, entidade.getSemestre()!=null?new BigDecimal(entidade.getSemestre()):null);
			stmt.setBigDecimal(7, entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func()):null);
			stmt.setString(8, entidade.getTitulo());
			stmt.setString(9, entidade.getNome_arq());
			stmt.setString(10, entidade.getDescricao());
			stmt.setString(11, entidade.getInformacoes());
			stmt.setBigDecimal(12, entidade.getTamanho()!=null?new BigDecimal(entidade.getTamanho()):null);
			stmt.setString(13, entidade.getTipo());
			stmt.setBytes(14, entidade.getArquivo());
			stmt.setTimestamp(15, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			// Only parameter 1 is OUT here; slots 2 to 15 are input only.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// The error text goes straight to the caller, and null means none was reported.
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrU(Ly_aux_publicacoes_turma entidadeNova , Ly_aux_publicacoes_turma entidadeVelha){
		// The pre-update hook receives both versions, and its parameters are ordered new then old
		// in the method but old then new in the call.
		if(!existeEP("a_APrU_LY_AUX_PUBLICACOES_TURMA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// 29 slots: 1 for the error, 2 to 15 for the old row, and 16 to 29 for the new row in the
		// same column order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_AUX_PUBLICACOES_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			// The old values are input only, so the procedure can read them but not change the old
			// entity.
			stmt.setBigDecimal(2, entidadeVelha.getPublicacao()!=null?new BigDecimal(entidadeVelha.getPublicacao()):null);
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, entidadeVelha.getAno()!=null?new BigDecimal(entidadeVelha.getAno()):null);
			stmt.setBigDecimal(6, entidadeVelha.getSemestre()!=null?new BigDecimal(entidadeVelha.getSemestre()):null);
			stmt.setBigDecimal(7, entidadeVelha.getNum_func()!=null?new BigDecimal(entidadeVelha.getNum_func()):null);
			stmt.setString(8, entidadeVelha.getTitulo());
			stmt.setString(9, entidadeVelha.getNome_arq());
			stmt.setString(10, entidadeVelha.getDescricao());
			stmt.setString(11, entidadeVelha.getInformacoes());
			stmt.setBigDecimal(12, entidadeVelha.getTamanho()!=null?new BigDecimal(entidadeVelha.getTamanho()):null);
			stmt.setString(13, entidadeVelha.getTipo());
			stmt.setBytes(14, entidadeVelha.getArquivo());
			stmt.setTimestamp(15, entidadeVelha.getData()!=null?new java.sql.Timestamp(entidadeVelha.getData().getTime()):null);
			// The new values start at 16, and the column order must stay aligned with 2 to 15 for
			// the procedure to pair old and new columns.
			stmt.setBigDecimal(16, entidadeNova.getPublicacao()!=null?new BigDecimal(entidadeNova.getPublicacao()):null);
			stmt.setString(17, entidadeNova.getDisciplina());
			stmt.setString(18, entidadeNova.getTurma());
			stmt.setBigDecimal(19, entidadeNova.getAno()!=null?new BigDecimal(entidadeNova.getAno()):null);
			stmt.setBigDecimal(20, entidadeNova.getSemestre()!=null?new BigDecimal(entidadeNova.getSemestre()):null);
			stmt.setBigDecimal(21, entidadeNova.getNum_func()!=null?new BigDecimal(entidadeNova.getNum_func()):null);
			stmt.setString(22, entidadeNova.getTitulo());
			stmt.setString(23, entidadeNova.getNome_arq());
			stmt.setString(24, entidadeNova.getDescricao());
			stmt.setString(25, entidadeNova.getInformacoes());
			stmt.setBigDecimal(26, entidadeNova.getTamanho()!=null?new BigDecimal(entidadeNova.getTamanho()):null);
			stmt.setString(27, entidadeNova.getTipo());
			stmt.setBytes(28, entidadeNova.getArquivo());
			stmt.setTimestamp(29, entidadeNova.getData()!=null?new java.sql.Timestamp(entidadeNova.getData().getTime()):null);
			// Only the error slot and the new-row slots are registered as OUT, so only
			// entidadeNova is updated from the procedure.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.NUMERIC);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.registerOutParameter(18, Types.VARCHAR);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.VARCHAR);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.NUMERIC);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.LONGVARBINARY);
			stmt.registerOutParameter(29, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			// The same null-aware read-back as the insert hook, shifted by 14 positions (16 to
			// 29).
			entidadeNova.setPublicacao(stmt.getString(16)!=null?stmt.getLong(16):null);
			entidadeNova.setDisciplina(stmt.getString(17));
			entidadeNova.setTurma(stmt.getString(18));
			entidadeNova.setAno(stmt.getString(19)!=null?stmt.getShort(19):null);
			entidadeNova.setSemestre(stmt.getString(20)!=null?stmt.getByte(20):null);
			entidadeNova.setNum_func(stmt.getString(21)!=null?stmt.getLong(21):null);
			entidadeNova.setTitulo(stmt.getString(22));
			entidadeNova.setNome_arq(stmt.getString(23));
			entidadeNova.setDescricao(stmt.getString(24));
			entidadeNova.setInformacoes(stmt.getString(25));
			entidadeNova.setTamanho(stmt.getString(26)!=null?stmt.getLong(26):null);
			entidadeNova.setTipo(stmt.getString(27));
			entidadeNova.setArquivo(stmt.getString(28)!=null?stmt.getBytes(28):null);
			entidadeNova.setData(stmt.getTimestamp(29));
			// entidadeNova now holds any values the procedure rewrote, and erro holds its message
			// or null.
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_aux_publicacoes_turma entidadeNova , Ly_aux_publicacoes_turma entidadeVelha){
		// The post-update hook sends the same 29 values but reads back only the error text.
		if(!existeEP("a_APoU_LY_AUX_PUBLICACOES_TURMA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_AUX_PUBLICACOES_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getPublicacao()!=null?new BigDecimal(entidadeVelha.getPublicacao()):null);
			stmt.setString(3, entidadeVelha.getDisciplina());
			stmt.setString(4, entidadeVelha.getTurma());
			stmt.setBigDecimal(5, entidadeVelha.getAno()!=null?new BigDecimal(entidadeVelha.getAno()):null);
			stmt.setBigDecimal(6, entidadeVelha.getSemestre()!=null?new BigDecimal(entidadeVelha.getSemestre()):null);
			stmt.setBigDecimal(7, entidadeVelha.getNum_func()!=null?new BigDecimal(entidadeVelha.getNum_func()):null);
			stmt.setString(8, entidadeVelha.getTitulo());
			stmt.setString(9, entidadeVelha.getNome_arq());
			stmt.setString(10, entidadeVelha.getDescricao());
			stmt.setString(11, entidadeVelha.getInformacoes());
			stmt.setBigDecimal(12, entidadeVelha.getTamanho()!=null?new BigDecimal(entidadeVelha.getTamanho()):null);
			stmt.setString(13, entidadeVelha.getTipo());
			stmt.setBytes(14, entidadeVelha.getArquivo());
			stmt.setTimestamp(15, entidadeVelha.getData()!=null?new java.sql.Timestamp(entidadeVelha.getData().getTime()):null);
			stmt.setBigDecimal(16, entidadeNova.getPublicacao()!=null?new BigDecimal(entidadeNova.getPublicacao()):null);
			stmt.setString(17, entidadeNova.getDisciplina());
			stmt.setString(18, entidadeNova.getTurma());
			stmt.setBigDecimal(19, entidadeNova.getAno()!=null?new BigDecimal(entidadeNova.getAno()):null);
			stmt.setBigDecimal(20, entidadeNova.getSemestre()!=null?new BigDecimal(entidadeNova.getSemestre()):null);
			stmt.setBigDecimal(21, entidadeNova.getNum_func()!=null?new BigDecimal(entidadeNova.getNum_func()):null);
			stmt.setString(22, entidadeNova.getTitulo());
			stmt.setString(23, entidadeNova.getNome_arq());
			stmt.setString(24, entidadeNova.getDescricao());
			stmt.setString(25, entidadeNova.getInformacoes());
			stmt.setBigDecimal(26, entidadeNova.getTamanho()!=null?new BigDecimal(entidadeNova.getTamanho()):null);
			stmt.setString(27, entidadeNova.getTipo());
			stmt.setBytes(28, entidadeNova.getArquivo());
			stmt.setTimestamp(29, entidadeNova.getData()!=null?new java.sql.Timestamp(entidadeNova.getData().getTime()):null);
			// Slots 2 to 29 are input only here, so neither entity is modified.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePrD(Ly_aux_publicacoes_turma entidade){
		// The pre-delete hook mirrors the pre-insert layout: all 14 columns in and out, plus the
		// error slot.
		if(!existeEP("a_APrD_LY_AUX_PUBLICACOES_TURMA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same 15-slot order as the insert procedures: the error first, then the columns in table
		// order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_AUX_PUBLICACOES_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPublicacao()!=null?new BigDecimal(entidade.getPublicacao()):null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno()!=null?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(6, entidade.getSemestre()!=null?new BigDecimal(entidade.getSemestre()):null);
			stmt.setBigDecimal(7, entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func()):null);
			stmt.setString(8, entidade.getTitulo());
			stmt.setString(9, entidade.getNome_arq());
			stmt.setString(10, entidade.getDescricao());
			stmt.setString(11, entidade.getInformacoes());
			stmt.setBigDecimal(12, entidade.getTamanho()!=null?new BigDecimal(entidade.getTamanho()):null);
			stmt.setString(13, entidade.getTipo());
			stmt.setBytes(14, entidade.getArquivo());
			stmt.setTimestamp(15, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			// All slots are registered as OUT, so the procedure may rewrite the entity about to be
			// removed.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.VARCHAR);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.NUMERIC);
			stmt.registerOutParameter(7, Types.NUMERIC);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.NUMERIC);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.LONGVARBINARY);
			stmt.registerOutParameter(15, Types.TIMESTAMP);

			stmt.execute();

			erro = stmt.getString(1);

			// Copies the procedure's values back into the entity with the same NULL handling as
			// the insert hook.
			entidade.setPublicacao(stmt.getString(2)!=null?stmt.getLong(2):null);
			entidade.setDisciplina(stmt.getString(3));
			entidade.setTurma(stmt.getString(4));
			entidade.setAno(stmt.getString(5)!=null?stmt.getShort(5):null);
			entidade.setSemestre(stmt.getString(6)!=null?stmt.getByte(6):null);
			entidade.setNum_func(stmt.getString(7)!=null?stmt.getLong(7):null);
			entidade.setTitulo(stmt.getString(8));
			entidade.setNome_arq(stmt.getString(9));
			entidade.setDescricao(stmt.getString(10));
			entidade.setInformacoes(stmt.getString(11));
			entidade.setTamanho(stmt.getString(12)!=null?stmt.getLong(12):null);
			entidade.setTipo(stmt.getString(13));
			entidade.setArquivo(stmt.getString(14)!=null?stmt.getBytes(14):null);
			entidade.setData(stmt.getTimestamp(15));
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoD(Ly_aux_publicacoes_turma entidade){
		// The post-delete hook passes the removed entity's values and reads back only the error
		// text.
		if(!existeEP("a_APoD_LY_AUX_PUBLICACOES_TURMA"))
			return null;

		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_AUX_PUBLICACOES_TURMA(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPublicacao()!=null?new BigDecimal(entidade.getPublicacao()):null);
			stmt.setString(3, entidade.getDisciplina());
			stmt.setString(4, entidade.getTurma());
			stmt.setBigDecimal(5, entidade.getAno()!=null?new BigDecimal(entidade.getAno()):null);
			stmt.setBigDecimal(6, entidade.getSemestre()!=null?new BigDecimal(entidade.getSemestre()):null);
			stmt.setBigDecimal(7, entidade.getNum_func()!=null?new BigDecimal(entidade.getNum_func()):null);
			stmt.setString(8, entidade.getTitulo());
			stmt.setString(9, entidade.getNome_arq());
			stmt.setString(10, entidade.getDescricao());
			stmt.setString(11, entidade.getInformacoes());
			stmt.setBigDecimal(12, entidade.getTamanho()!=null?new BigDecimal(entidade.getTamanho()):null);
			stmt.setString(13, entidade.getTipo());
			stmt.setBytes(14, entidade.getArquivo());
			stmt.setTimestamp(15, entidade.getData()!=null?new java.sql.Timestamp(entidade.getData().getTime()):null);
			// Only the error slot is OUT; the entity is not changed.
			stmt.registerOutParameter(1, Types.VARCHAR);

			stmt.execute();

			erro = stmt.getString(1);
			// A null result means either no error was reported or, through the early return above,
			// that the procedure does not exist.
			return erro;
		} catch (SQLException e) {
			if(e.getErrorCode() > 50000){
				throw new TechneApplicationException(e.getMessage());
			}else{
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


}
