/*
 * Validates and stores LY_DOC_LOGO records as a ServicoDAO subclass. Column metadata and the
 * per-field length checks use the same sizes. Each failed check throws a LyceumException whose
 * text comes from getErrorMessage, which prefers a MensagemLyceum entry and otherwise uses a
 * built-in Portuguese sentence. validarCampos, validarPrimaryKey and validarForeignKey choose
 * which entity to check from the OperacaoDAO value, and the foreign-key checks run existence
 * queries through getRepositorio(). The six execute methods each call a same-named a_AP procedure
 * only when existeEP finds it, binding an error slot followed by the eight columns in
 * getDefinicaoColunas order.
 */
package techne.lyceum.nucleo.rn.dao;

import java.sql.CallableStatement;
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
import techne.lyceum.nucleo.tabela.Ly_doc_logo;

/**
 * Declared abstract, so it is only used through a subclass; the generic type lets every hook
 * receive a Ly_doc_logo directly.
 */
public abstract class ServicoDocLogoDAOBase extends ServicoDAO<Ly_doc_logo> {
	
	/**
	 * This is the same table name as the LY_DOC_LOGO suffix of every stored procedure called
	 * below.
	 */
	public String getTabela(){
		return "LY_DOC_LOGO";
	}
	
	/**
	 * Builds a new list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The order DOCUMENTO through DESCRICAO matches parameters 2 to 9 of the
	 * stored-procedure calls, and each size matches the limit enforced for that field in
	 * validarTamanhoCampos.
	 */
	public List<DataMap> getDefinicaoColunas(){
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap documento = new DataMap();
		documento.put("nomeColuna", "DOCUMENTO");
		documento.put("tipoColuna", "T_ALFAMEDIUM");
		documento.put("tamanhoColuna", 50);
		listaColunas.add(documento);
		DataMap posicao = new DataMap();
		posicao.put("nomeColuna", "POSICAO");
		posicao.put("tipoColuna", "varchar");
		// POSICAO uses a plain varchar type, not one of the T_ domain names the other columns use;
		// its size of 2 is the limit checked for posicao.
		posicao.put("tamanhoColuna", 2);
		listaColunas.add(posicao);
		DataMap chave = new DataMap();
		chave.put("nomeColuna", "CHAVE");
		// CHAVE and CHAVE2 are numeric columns, so validarTamanhoCampos checks their size of 10
		// against the text of the value rather than a string field.
		chave.put("tipoColuna", "T_NUMERO");
		chave.put("tamanhoColuna", 10);
		listaColunas.add(chave);
		DataMap chave2 = new DataMap();
		chave2.put("nomeColuna", "CHAVE2");
		chave2.put("tipoColuna", "T_NUMERO");
		chave2.put("tamanhoColuna", 10);
		listaColunas.add(chave2);
		DataMap unidade_resp = new DataMap();
		unidade_resp.put("nomeColuna", "UNIDADE_RESP");
		unidade_resp.put("tipoColuna", "T_CODIGO");
		unidade_resp.put("tamanhoColuna", 20);
		listaColunas.add(unidade_resp);
		DataMap unidade_fisica = new DataMap();
		unidade_fisica.put("nomeColuna", "UNIDADE_FISICA");
		unidade_fisica.put("tipoColuna", "T_CODIGO");
		unidade_fisica.put("tamanhoColuna", 20);
		listaColunas.add(unidade_fisica);
		DataMap curso = new DataMap();
		curso.put("nomeColuna", "CURSO");
		curso.put("tipoColuna", "T_CODIGO");
		curso.put("tamanhoColuna", 20);
		listaColunas.add(curso);
		DataMap descricao = new DataMap();
		descricao.put("nomeColuna", "DESCRICAO");
		descricao.put("tipoColuna", "T_ALFALARGE");
		descricao.put("tamanhoColuna", 100);
		listaColunas.add(descricao);
		return listaColunas;
	}
	
	/**
	 * Turns a message key into text. If MensagemLyceum.get returns something other than the key
	 * itself, that result is used; otherwise the hard-coded Portuguese sentence for that key is
	 * returned. A key with no branch here is returned unchanged, and a null key throws
	 * NullPointerException at the first equals call.
	 */
	public String getErrorMessage(final String chave){
		if(chave.equals("lyceum.ly_doc_logo.cadastro.campo.documento.nao.informado")){
			// Each branch calls MensagemLyceum.get twice, once to test and once to return. For
			// example, if the lookup for the doclogo.nao.cadastrado key returns that same key, the
			// method returns "DocLogo não cadastrado." instead.
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Campo documento não informado.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.documento.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo documento não permitido.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.campo.posicao.nao.informado")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Campo posicao não informado.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.posicao.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo posicao não permitido.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.campo.chave.nao.informado")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Campo chave não informado.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.chave.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave não permitido.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.campo.chave2.nao.informado")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Campo chave2 não informado.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.chave2.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo chave2 não permitido.";
		}
		// From here on, unidade_resp, unidade_fisica, curso and descricao have only size keys,
		// because validarNull never requires those fields.
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.unidade_resp.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_resp não permitido.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.unidade_fisica.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo unidade_fisica não permitido.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.curso.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo curso não permitido.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.tamanho.campo.descricao.nao.permitido")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo descricao não permitido.";
		}
		// The nao.cadastrado key is the one validarPrimaryKey throws for both removal and
		// alteration.
		if(chave.equals("lyceum.ly_doc_logo.cadastro.doclogo.nao.cadastrado")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "DocLogo não cadastrado.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.doclogo.ja.cadastrado")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "DocLogo já cadastrado.";
		}
		// The foreign-key checks assemble the insercao and alteracao keys below from the operation
		// text at run time. These literals must keep the same spelling as that concatenation, or
		// the raw key is shown.
		if(chave.equals("lyceum.ly_doc_logo.cadastro.insercao.nao.permitida.nao.existe.curso.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Curso associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Curso associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.insercao.nao.permitida.nao.existe.unidadeensino.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe UnidadeEnsino associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.alteracao.nao.permitida.nao.existe.unidadeensino.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe UnidadeEnsino associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.insercao.nao.permitida.nao.existe.logoimagem.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe LogoImagem associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.alteracao.nao.permitida.nao.existe.logoimagem.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe LogoImagem associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.insercao.nao.permitida.nao.existe.unidadefisica.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe UnidadeFisica associado a DocLogo.";
		}
		if(chave.equals("lyceum.ly_doc_logo.cadastro.alteracao.nao.permitida.nao.existe.unidadefisica.associado.a.doclogo")){
			if(!(chave.equals(MensagemLyceum.get(chave)))){
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe UnidadeFisica associado a DocLogo.";
		}
		// Unknown keys come back unchanged. A caller also gets the raw key if a foreign-key check
		// builds its key from an operation text other than insercao or alteracao.
		return chave;
	}
	
	/**
	 * Checks the required fields in a fixed order and throws on the first one that
	 * Validacoes.ehNullOuVazio flags, so each call reports only one missing field. validaIdentity
	 * only affects chave2. unidade_resp, unidade_fisica, curso and descricao may be absent.
	 */
	protected void validarNull(final Ly_doc_logo entidade, final boolean validaIdentity){

		if(Validacoes.ehNullOuVazio(entidade.getDocumento())){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.campo.documento.nao.informado"));
		}

		if(Validacoes.ehNullOuVazio(entidade.getPosicao())){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.campo.posicao.nao.informado"));
		}

		// chave is numeric but goes through the same ehNullOuVazio check as the string fields.
		if(Validacoes.ehNullOuVazio(entidade.getChave())){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.campo.chave.nao.informado"));
		}

		// chave2 is only required once the record exists
		if(Validacoes.ehNullOuVazio(entidade.getChave2()) && validaIdentity){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.campo.chave2.nao.informado"));
		}
	}
	
	/**
	 * Enforces the column sizes from getDefinicaoColunas. Null fields are skipped, so absence is
	 * left to validarNull. For the numeric keys the limit applies to toString(): 9999999999 has 10
	 * characters and passes, while 10000000000 has 11 and is rejected.
	 */
	protected void validarTamanhoCampos(final Ly_doc_logo entidade){
		if(entidade.getDocumento() != null && entidade.getDocumento().length() > 50){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.documento.nao.permitido"));
		}
		if(entidade.getPosicao() != null && entidade.getPosicao().length() > 2){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.posicao.nao.permitido"));
		}
		if(entidade.getChave() != null && entidade.getChave().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.chave.nao.permitido"));
		}
		if(entidade.getChave2() != null && entidade.getChave2().toString().length() > 10){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.chave2.nao.permitido"));
		}
		if(entidade.getUnidade_resp() != null && entidade.getUnidade_resp().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.unidade_resp.nao.permitido"));
		}
		if(entidade.getUnidade_fisica() != null && entidade.getUnidade_fisica().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.unidade_fisica.nao.permitido"));
		}
		if(entidade.getCurso() != null && entidade.getCurso().length() > 20){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.curso.nao.permitido"));
		}
		if(entidade.getDescricao() != null && entidade.getDescricao().length() > 100){
			throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.tamanho.campo.descricao.nao.permitido"));
		}
	}

	/**
	 * Insertion checks only the new entity with validaIdentity false, so chave2 may still be empty
	 * before the row exists. Removal checks only the old entity. Alteration checks the new entity
	 * and then the old one, both with chave2 required. Any other operation value passes with no
	 * checks.
	 */
	@Override
	protected void validarCampos(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO){
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		}else if(operacao == OperacaoDAO.REMOCAO){
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}else if(operacao == OperacaoDAO.ALTERACAO){
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			// The old entity is checked as well, so an update fails if the stored row lacks a
			// required field or exceeds a size, even when the new values are valid.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}
	
	/**
	 * Removal needs a non-null key that the repository finds. Alteration checks only when the new
	 * key is present, so a null new key passes here. This method does not check insertion.
	 */
	@Override
	protected void validarPrimaryKey(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		if(operacao == OperacaoDAO.REMOCAO){
			if(entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_doc_logo.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.doclogo.nao.cadastrado"));
			}
		}else if(operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_doc_logo.class)){
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro.doclogo.nao.cadastrado"));
			}
		}
	}
	
	/**
	 * Skips when curso is null, and on alteration when it equals the old value, so the LY_CURSO
	 * lookup runs only for a new value. If no row matches, the error key is built from the
	 * operation. When operacao's text lowers to alteracao, the key becomes
	 * lyceum.ly_doc_logo.cadastro.alteracao.nao.permitida.nao.existe.curso.associado.a.doclogo.
	 */
	protected void validarForeignKeyFkLyDocLogoLyCurso(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getCurso() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO){
				// equals is called on the new value, which is known to be non-null here. A null
				// old value counts as a change and triggers the lookup.
				if(entidadeNova.getCurso().equals(entidadeVelha.getCurso())){
					return;
				}
			}
			// SELECT DISTINCT 1 only tests whether a row exists. The value is bound as the named
			// parameter :curso rather than pasted into the SQL.
			String query = " SELECT DISTINCT 1 FROM LY_CURSO WHERE  LY_CURSO.CURSO = :curso ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("curso", entidadeNova.getCurso());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro."
																	+ operacao.toString().toLowerCase()
																	+ ".nao.permitida.nao.existe.curso.associado.a.doclogo"));
			}
		}
	}
	
	/**
	 * Same pattern for unidade_resp, checked against UNIDADE_ENS in LY_UNIDADE_ENSINO and reported
	 * with the unidadeensino keys.
	 */
	protected void validarForeignKeyFkLyDocLogoLyFaculdade(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getUnidade_resp() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO){
				if(entidadeNova.getUnidade_resp().equals(entidadeVelha.getUnidade_resp())){
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.UNIDADE_ENS = :unidade_resp ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("unidade_resp", entidadeNova.getUnidade_resp());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro."
																	+ operacao.toString().toLowerCase()
																	+ ".nao.permitida.nao.existe.unidadeensino.associado.a.doclogo"));
			}
		}
	}
	
	/**
	 * Same pattern for chave, checked against LY_LOGO_IMAGEM.CHAVE. The key value is put into the
	 * parameter map as returned by getChave.
	 */
	protected void validarForeignKeyFkLyDocLogoLyLogoImagem(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getChave() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO){
				if(entidadeNova.getChave().equals(entidadeVelha.getChave())){
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_LOGO_IMAGEM WHERE  LY_LOGO_IMAGEM.CHAVE = :chave ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("chave", entidadeNova.getChave());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro."
																	+ operacao.toString().toLowerCase()
																	+ ".nao.permitida.nao.existe.logoimagem.associado.a.doclogo"));
			}
		}
	}
	
	/**
	 * Same pattern for unidade_fisica, checked against LY_UNIDADE_FISICA.UNIDADE_FIS and reported
	 * with the unidadefisica keys.
	 */
	protected void validarForeignKeyFkLyDocLogoUnidFisica(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		if(operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO){
			if(entidadeNova.getUnidade_fisica() == null){
				return;
			}
			if(operacao == OperacaoDAO.ALTERACAO){
				if(entidadeNova.getUnidade_fisica().equals(entidadeVelha.getUnidade_fisica())){
					return;
				}
			}
			String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.UNIDADE_FIS = :unidade_fisica ";
			Map<String,Object> params = new HashMap<String, Object>();
			params.put("unidade_fisica", entidadeNova.getUnidade_fisica());
			if(!getRepositorio().existeRegistroSql(query.toString(), params)){
				throw new LyceumException(getErrorMessage("lyceum.ly_doc_logo.cadastro."
																	+ operacao.toString().toLowerCase()
																	+ ".nao.permitida.nao.existe.unidadefisica.associado.a.doclogo"));
			}
		}
	}
	
	/**
	 * Runs the four reference checks in sequence, and the first missing reference throws. This
	 * order therefore decides which message appears when several references are invalid. Removal
	 * passes all four without running any query.
	 */
	@Override
	protected void validarForeignKey(final Ly_doc_logo entidadeVelha, final Ly_doc_logo entidadeNova, final OperacaoDAO operacao){
		validarForeignKeyFkLyDocLogoLyCurso(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocLogoLyFaculdade(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocLogoLyLogoImagem(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyDocLogoUnidFisica(entidadeVelha, entidadeNova, operacao);
	}
	

	
	@Override
	protected String executePrI(final Ly_doc_logo entidade){
		// existeEP is checked before any connection work. If the procedure does not exist, no
		// statement is prepared and the caller gets null instead of an error text.
		if(!existeEP("a_APrI_LY_DOC_LOGO")){
			return null;
		}
		// try-with-resources closes the statement, but the connection comes from the repository
		// and is not closed here.
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DOC_LOGO(?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 starts as null and is registered as an output below, so the procedure can
			// return its error text there.
			stmt.setString(1, null); 
			stmt.setString(2,entidade.getDocumento());
			stmt.setString(3,entidade.getPosicao());
			// The ternary sends a null key as SQL NULL; passing null straight to the BigDecimal
			// constructor would throw.
			stmt.setBigDecimal(4,(entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(5,(entidade.getChave2() != null) ? new java.math.BigDecimal(entidade.getChave2()) : null);
			stmt.setString(6,entidade.getUnidade_resp());
			stmt.setString(7,entidade.getUnidade_fisica());
			stmt.setString(8,entidade.getCurso());
			stmt.setString(9,entidade.getDescricao());

        	// Every column slot is registered as an output as well as an input. This lets the
        	// procedure rewrite the values, which are then copied back into the entity.
        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        	stmt.execute();
        	// If the procedure leaves slot 1 as SQL NULL, getString returns null. The caller then
        	// gets the same null as when the procedure is absent.
        	erro = stmt.getString(1);
        	entidade.setDocumento(stmt.getString(2));
        	entidade.setPosicao(stmt.getString(3));
        	// A null key sent in comes back as null.
        	entidade.setChave(stmt.getLong(4));
        	// Checking getObject first tells a SQL NULL output apart, so chave2 is left null in
        	// that case.
        	entidade.setChave2(stmt.getObject(5) == null ? null : stmt.getLong(5));
        	entidade.setUnidade_resp(stmt.getString(6));
        	entidade.setUnidade_fisica(stmt.getString(7));
        	entidade.setCurso(stmt.getString(8));
        	entidade.setDescricao(stmt.getString(9));
			
		} catch (SQLException e) {
			// Every SQLException becomes a TechneApplicationException carrying only the driver
			// message, whatever its error code, so the caller never sees the numeric code.
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Binds the same nine slots as executePrI, but registers only the error slot as output. The
	 * entity is therefore not changed by this call. Returns null when the procedure is absent.
	 */
	@Override
	
	protected String executePoI(final Ly_doc_logo entidade){
		if(!existeEP("a_APoI_LY_DOC_LOGO")){
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DOC_LOGO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); 
			stmt.setString(2,entidade.getDocumento());
			stmt.setString(3,entidade.getPosicao());
			stmt.setBigDecimal(4,(entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(5,(entidade.getChave2() != null) ? new java.math.BigDecimal(entidade.getChave2()) : null);
			stmt.setString(6,entidade.getUnidade_resp());
			stmt.setString(7,entidade.getUnidade_fisica());
			stmt.setString(8,entidade.getCurso());
			stmt.setString(9,entidade.getDescricao());

        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Note that the method takes the new entity first, while the procedure call lists the old
	 * values first. The old row goes to slots 2 to 9 as inputs only, and the new row goes to slots
	 * 10 to 17 as inputs and outputs. Only entidadeNova is rewritten afterwards; entidadeVelha is
	 * left as it was.
	 */
	@Override
	
	protected String executePrU(final Ly_doc_logo entidadeNova, final Ly_doc_logo entidadeVelha){
		if(!existeEP("a_APrU_LY_DOC_LOGO")){
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Seventeen slots: slot 1 holds the error text, slots 2 to 9 the old values and slots 10
		// to 17 the new values, each group in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DOC_LOGO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); 
			stmt.setString(2,entidadeVelha.getDocumento());
			stmt.setString(3,entidadeVelha.getPosicao());
			stmt.setBigDecimal(4,(entidadeVelha.getChave() != null) ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(5,(entidadeVelha.getChave2() != null) ? new java.math.BigDecimal(entidadeVelha.getChave2()) : null);
			stmt.setString(6,entidadeVelha.getUnidade_resp());
			stmt.setString(7,entidadeVelha.getUnidade_fisica());
			stmt.setString(8,entidadeVelha.getCurso());
			stmt.setString(9,entidadeVelha.getDescricao());
			stmt.setString(10,entidadeNova.getDocumento());
			stmt.setString(11,entidadeNova.getPosicao());
			stmt.setBigDecimal(12,(entidadeNova.getChave() != null) ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(13,(entidadeNova.getChave2() != null) ? new java.math.BigDecimal(entidadeNova.getChave2()) : null);
			stmt.setString(14,entidadeNova.getUnidade_resp());
			stmt.setString(15,entidadeNova.getUnidade_fisica());
			stmt.setString(16,entidadeNova.getCurso());
			stmt.setString(17,entidadeNova.getDescricao());

        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	// Only slot 1 and the new-value slots are registered as outputs, so the procedure can
        	// adjust the new row but cannot send back changes to the old one.
        	stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
        	entidadeNova.setDocumento(stmt.getString(10));
        	entidadeNova.setPosicao(stmt.getString(11));
        	entidadeNova.setChave(stmt.getLong(12));
        	entidadeNova.setChave2(stmt.getLong(13));
        	entidadeNova.setUnidade_resp(stmt.getString(14));
        	entidadeNova.setUnidade_fisica(stmt.getString(15));
        	entidadeNova.setCurso(stmt.getString(16));
        	entidadeNova.setDescricao(stmt.getString(17));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Uses the same 17-slot layout as executePrU but reads back only slot 1, so neither entity is
	 * modified by this call.
	 */
	@Override
	
	protected String executePoU(final Ly_doc_logo entidadeNova, final Ly_doc_logo entidadeVelha){
		if(!existeEP("a_APoU_LY_DOC_LOGO")){
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DOC_LOGO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); 
			stmt.setString(2,entidadeVelha.getDocumento());
			stmt.setString(3,entidadeVelha.getPosicao());
			stmt.setBigDecimal(4,(entidadeVelha.getChave() != null) ? new java.math.BigDecimal(entidadeVelha.getChave()) : null);
			stmt.setBigDecimal(5,(entidadeVelha.getChave2() != null) ? new java.math.BigDecimal(entidadeVelha.getChave2()) : null);
			stmt.setString(6,entidadeVelha.getUnidade_resp());
			stmt.setString(7,entidadeVelha.getUnidade_fisica());
			stmt.setString(8,entidadeVelha.getCurso());
			stmt.setString(9,entidadeVelha.getDescricao());
			stmt.setString(10,entidadeNova.getDocumento());
			stmt.setString(11,entidadeNova.getPosicao());
			stmt.setBigDecimal(12,(entidadeNova.getChave() != null) ? new java.math.BigDecimal(entidadeNova.getChave()) : null);
			stmt.setBigDecimal(13,(entidadeNova.getChave2() != null) ? new java.math.BigDecimal(entidadeNova.getChave2()) : null);
			stmt.setString(14,entidadeNova.getUnidade_resp());
			stmt.setString(15,entidadeNova.getUnidade_fisica());
			stmt.setString(16,entidadeNova.getCurso());
			stmt.setString(17,entidadeNova.getDescricao());

        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Does for removal what executePrI does for insertion: all eight column slots are inputs and
	 * outputs, their results are written back into the entity, and the text from slot 1 is
	 * returned.
	 */
	@Override
	
	protected String executePrD(final Ly_doc_logo entidade){
		if(!existeEP("a_APrD_LY_DOC_LOGO")){
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DOC_LOGO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); 
			stmt.setString(2,entidade.getDocumento());
			stmt.setString(3,entidade.getPosicao());
			stmt.setBigDecimal(4,(entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(5,(entidade.getChave2() != null) ? new java.math.BigDecimal(entidade.getChave2()) : null);
			stmt.setString(6,entidade.getUnidade_resp());
			stmt.setString(7,entidade.getUnidade_fisica());
			stmt.setString(8,entidade.getCurso());
			stmt.setString(9,entidade.getDescricao());

        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
        	stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        	stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
        	entidade.setDocumento(stmt.getString(2));
        	entidade.setPosicao(stmt.getString(3));
        	entidade.setChave(stmt.getLong(4));
        	entidade.setChave2(stmt.getLong(5));
        	entidade.setUnidade_resp(stmt.getString(6));
        	entidade.setUnidade_fisica(stmt.getString(7));
        	entidade.setCurso(stmt.getString(8));
        	entidade.setDescricao(stmt.getString(9));
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
	/**
	 * Makes the same nine-slot call as executePrD but reads only the error slot, so the entity
	 * keeps the values it was passed with.
	 */
	@Override
	
	protected String executePoD(final Ly_doc_logo entidade){
		if(!existeEP("a_APoD_LY_DOC_LOGO")){
			return null;
		}
		java.sql.Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DOC_LOGO(?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null); 
			stmt.setString(2,entidade.getDocumento());
			stmt.setString(3,entidade.getPosicao());
			stmt.setBigDecimal(4,(entidade.getChave() != null) ? new java.math.BigDecimal(entidade.getChave()) : null);
			stmt.setBigDecimal(5,(entidade.getChave2() != null) ? new java.math.BigDecimal(entidade.getChave2()) : null);
			stmt.setString(6,entidade.getUnidade_resp());
			stmt.setString(7,entidade.getUnidade_fisica());
			stmt.setString(8,entidade.getCurso());
			stmt.setString(9,entidade.getDescricao());

        	stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        	stmt.execute();
        	erro = stmt.getString(1);
			
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000)
				throw new techne.TechneApplicationException(e.getMessage());
			throw new TechneApplicationException(e.getMessage());
		}
		return erro;
	}
}
