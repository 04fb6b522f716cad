/*
 * Provides the table-specific parts of a ServicoDAO for LY_DADOS_QUALIFICACAO rows held in
 * Ly_dados_qualificacao entities. The class declares column metadata and resolves message keys to
 * text, first through MensagemLyceum and then through built-in Portuguese fallbacks. Its
 * validation overrides check required fields, lengths, primary key presence, the LY_ALUNO and
 * LY_DEPENDENCIA parents, and child rows in LY_BANCA_QUALIFICACAO, throwing LyceumException on the
 * first failure. The six execute overrides call stored procedures named after the table only when
 * existeEP allows it, passing the fourteen fields in column order; the variants that register
 * outputs copy the procedure's values back into the entity.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_dados_qualificacao;

/**
 * Being abstract, this class is only reached through a subclass; it fixes the entity type of
 * ServicoDAO to Ly_dados_qualificacao and supplies the table name, column list, messages,
 * validations and procedure calls for it.
 */
public abstract class ServicoDadosQualificacaoDAOBase extends ServicoDAO<Ly_dados_qualificacao> {

	/**
	 * Returns the physical table name in upper case, the same name used as a suffix in every
	 * stored procedure called below.
	 */
	public String getTabela() {
		return "LY_DADOS_QUALIFICACAO";
	}

	/**
	 * Builds a fresh list on each call, so callers may modify it without affecting later calls. It
	 * holds fourteen DataMaps, each with nomeColuna, tipoColuna and tamanhoColuna keys. The order
	 * matches the order in which the execute methods bind parameters 2 to 15, so a column added or
	 * moved here must also be added or moved in every procedure call.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);

		DataMap qualificacao = new DataMap();
		qualificacao.put("nomeColuna", "QUALIFICACAO");
		// Size 3 here is the same limit validarTamanhoCampos applies to the decimal text of
		// qualificacao, so a value of 1000 has four characters and is rejected.
		qualificacao.put("tipoColuna", "T_NUMERO_PEQUENO");
		qualificacao.put("tamanhoColuna", 3);
		listaColunas.add(qualificacao);

		DataMap data_qualificacao = new DataMap();
		data_qualificacao.put("nomeColuna", "DATA_QUALIFICACAO");
		// Date and time columns carry size 23, but validarTamanhoCampos applies no length check to
		// them; only text and numeric fields are checked against these sizes.
		data_qualificacao.put("tipoColuna", "T_DATA");
		data_qualificacao.put("tamanhoColuna", 23);
		listaColunas.add(data_qualificacao);

		DataMap hora_ini = new DataMap();
		hora_ini.put("nomeColuna", "HORA_INI");
		hora_ini.put("tipoColuna", "T_HORA");
		hora_ini.put("tamanhoColuna", 23);
		listaColunas.add(hora_ini);

		DataMap hora_fim = new DataMap();
		hora_fim.put("nomeColuna", "HORA_FIM");
		hora_fim.put("tipoColuna", "T_HORA");
		hora_fim.put("tamanhoColuna", 23);
		listaColunas.add(hora_fim);

		DataMap aprovado = new DataMap();
		aprovado.put("nomeColuna", "APROVADO");
		aprovado.put("tipoColuna", "T_SIMNAO");
		aprovado.put("tamanhoColuna", 1);
		// APROVADO is a one-character column, and validarTamanhoCampos rejects any aprovado string
		// longer than 1.
		listaColunas.add(aprovado);

		DataMap tema = new DataMap();
		tema.put("nomeColuna", "TEMA");
		tema.put("tipoColuna", "T_ALFAEXTRALARGE");
		tema.put("tamanhoColuna", 2000);
		listaColunas.add(tema);

		DataMap conceito = new DataMap();
		conceito.put("nomeColuna", "CONCEITO");
		conceito.put("tipoColuna", "T_ALFAMEDIUM");
		conceito.put("tamanhoColuna", 50);
		listaColunas.add(conceito);

		DataMap obs = new DataMap();
		obs.put("nomeColuna", "OBS");
		obs.put("tipoColuna", "T_ALFAEXTRALARGE");
		obs.put("tamanhoColuna", 2000);
		listaColunas.add(obs);

		DataMap protocolo = new DataMap();
		protocolo.put("nomeColuna", "PROTOCOLO");
		protocolo.put("tipoColuna", "T_DATA");
		protocolo.put("tamanhoColuna", 23);
		listaColunas.add(protocolo);

		DataMap resultado = new DataMap();
		resultado.put("nomeColuna", "RESULTADO");
		resultado.put("tipoColuna", "T_ALFAMEDIUM");
		resultado.put("tamanhoColuna", 50);
		listaColunas.add(resultado);

		DataMap artigo_inciso = new DataMap();
		artigo_inciso.put("nomeColuna", "ARTIGO_INCISO");
		artigo_inciso.put("tipoColuna", "T_ALFAMEDIUM");
		artigo_inciso.put("tamanhoColuna", 50);
		listaColunas.add(artigo_inciso);

		DataMap faculdade = new DataMap();
		faculdade.put("nomeColuna", "FACULDADE");
		faculdade.put("tipoColuna", "T_CODIGO");
		faculdade.put("tamanhoColuna", 20);
		listaColunas.add(faculdade);

		DataMap dependencia = new DataMap();
		dependencia.put("nomeColuna", "DEPENDENCIA");
		dependencia.put("tipoColuna", "T_CODIGO");
		dependencia.put("tamanhoColuna", 20);
		listaColunas.add(dependencia);

		// The returned list has exactly the fourteen entries added above, in table order from
		// ALUNO to DEPENDENCIA.
		return listaColunas;
	}

	/**
	 * Maps each known message key to user text. For a matching key it asks MensagemLyceum first,
	 * and a lookup result different from the key counts as a translation that wins. If the lookup
	 * returns the key unchanged, the method returns the hard-coded Portuguese sentence of that
	 * branch. An unknown key falls through and is returned as is. chave must not be null, because
	 * the first comparison calls equals on it.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.campo.aluno.nao.informado")) {
	    	// MensagemLyceum.get is called twice for the same key, once to test and once to
	    	// return. Every branch below repeats this pattern with its own fallback text.
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.aluno.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.campo.qualificacao.nao.informado")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Campo qualificacao não informado.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.qualificacao.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo qualificacao não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.aprovado.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo aprovado não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.tema.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo tema não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.conceito.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo conceito não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.obs.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo obs não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.resultado.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo resultado não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.artigo_inciso.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo artigo_inciso não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.faculdade.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo faculdade não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.dependencia.nao.permitido")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Tamanho do campo dependencia não permitido.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.dadosqualificacao.nao.cadastrado")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "DadosQualificacao não cadastrado.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.dadosqualificacao.ja.cadastrado")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "DadosQualificacao já cadastrado.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.dadosqualificacao")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Inserção não permitida: não existe Aluno associado a DadosQualificacao.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.dadosqualificacao")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Alteração não permitida: não existe Aluno associado a DadosQualificacao.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.insercao.nao.permitida.nao.existe.dependencia.associado.a.dadosqualificacao")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Inserção não permitida: não existe Dependencia associado a DadosQualificacao.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.alteracao.nao.permitida.nao.existe.dependencia.associado.a.dadosqualificacao")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Alteração não permitida: não existe Dependencia associado a DadosQualificacao.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.remocao.nao.permitida.existe.dadosqualificacao.associado.a.bancaqualificacao")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Remoção não permitida: existe DadosQualificacao associado a BancaQualificacao.";
		} else if (chave.equals("lyceum.ly_dados_qualificacao.cadastro.alteracao.nao.permitida.existe.dadosqualificacao.associado.a.bancaqualificacao")) {
	    	if ( !chave.equals( MensagemLyceum.get(chave)) ) {
		    	return MensagemLyceum.get(chave);
	    	}
			return "Alteração não permitida: existe DadosQualificacao associado a BancaQualificacao.";
		}
		// Any key not listed above, including one built from an operation name that lowercases to
		// something else, is returned unchanged and becomes the exception text itself.
		return chave;
	}

	/**
	 *
	 * Verifica se os campos obrigatórios não estão preenchidos.
	 *
	 * @param entidade Entidade a ser validada
	 * @throws LyceumException
	 */
	protected void validarNull(Ly_dados_qualificacao entidade, boolean validaIdentity) {
		// aluno is checked before qualificacao, so when both are missing only the aluno message is
		// raised. Empty values fail as well as null, as far as Validacoes.ehNullOuVazio rejects
		// them. The validaIdentity argument does not change which fields are checked.
		if ( Validacoes.ehNullOuVazio(entidade.getAluno()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.campo.aluno.nao.informado"));
		}
		// qualificacao is also checked with ehNullOuVazio, so whatever that helper treats as empty
		// for this value's type is rejected here.
		if ( Validacoes.ehNullOuVazio(entidade.getQualificacao()) ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.campo.qualificacao.nao.informado"));
		}
	}

	/**
	 *
	 * Verifica se algum campo ultrapassou o tamanho máximo definido.
	 *
	 * @param entidade Entidade a ser validada
	 * @throws LyceumException
	 */
	protected void validarTamanhoCampos(Ly_dados_qualificacao entidade) {
		// Each check runs only on a non-null value, so null fields always pass here and are left
		// to validarNull. The checks stop at the first field over its limit, following the column
		// order of getDefinicaoColunas. The limits here are 20, 3, 1, 2000, 50, 2000, 50, 50, 20
		// and 20 characters.
		if ( entidade.getAluno() != null && entidade.getAluno().length() > 20 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.aluno.nao.permitido"));
		}
		// The limit is applied to the decimal text of the number, sign included. For example, 999
		// gives "999" and passes, 1000 gives "1000" and fails, and -99 gives "-99" and passes,
		// while -100 has four characters and fails.
		if ( entidade.getQualificacao() != null && entidade.getQualificacao().toString().length() > 3 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.qualificacao.nao.permitido"));
		}
		// Any aprovado longer than one character fails, whatever its content; an empty string has
		// length 0 and passes.
		if ( entidade.getAprovado() != null && entidade.getAprovado().length() > 1 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.aprovado.nao.permitido"));
		}
		if ( entidade.getTema() != null && entidade.getTema().length() > 2000 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.tema.nao.permitido"));
		}
		if ( entidade.getConceito() != null && entidade.getConceito().length() > 50 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.conceito.nao.permitido"));
		}
		if ( entidade.getObs() != null && entidade.getObs().length() > 2000 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.obs.nao.permitido"));
		}
		if ( entidade.getResultado() != null && entidade.getResultado().length() > 50 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.resultado.nao.permitido"));
		}
		if ( entidade.getArtigo_inciso() != null && entidade.getArtigo_inciso().length() > 50 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.artigo_inciso.nao.permitido"));
		}
		// faculdade and dependencia are limited to 20 characters each; together they form the key
		// that validarForeignKeyFkLyDadosQualLyDepen looks up in LY_DEPENDENCIA.
		if ( entidade.getFaculdade() != null && entidade.getFaculdade().length() > 20 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.faculdade.nao.permitido"));
		}
		if ( entidade.getDependencia() != null && entidade.getDependencia().length() > 20 ) {
			throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.tamanho.campo.dependencia.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		// On insertion only the new entity exists, so only it is checked. On removal only the old
		// one is checked. On alteration both are checked, new first, so an error in the new data
		// is reported before any error in the stored data. For any other operation value, no check
		// runs.
		if (operacao == OperacaoDAO.INSERCAO) {
			this.validarNull(entidadeNova, false);
			this.validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal the old entity must still have aluno and qualificacao, because
			// validarReferenceFkLyBancaQualifBaLyDados later uses those two fields as query
			// parameters.
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Order matters on alteration: null checks then lengths for the new entity, then the
			// same pair for the old one, so the first failing rule in that sequence sets the
			// message.
			this.validarNull(entidadeNova, true);
			this.validarTamanhoCampos(entidadeNova);
			this.validarNull(entidadeVelha, true);
			this.validarTamanhoCampos(entidadeVelha);
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		// Removal demands a primary key that exists: a null key or a key unknown to the repository
		// both raise the not-registered message.
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_dados_qualificacao.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.dadosqualificacao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration a null primary key in the new entity is not rejected here; only a
			// non-null key that the repository does not find raises the not-registered message.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_qualificacao.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.dadosqualificacao.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// On insertion a non-null key that already exists raises the already-registered
			// message, while a null key passes this check.
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_dados_qualificacao.class)) {
				throw new LyceumException(this.getErrorMessage("lyceum.ly_dados_qualificacao.cadastro.dadosqualificacao.ja.cadastrado"));
			}
		}
	}

	/**
	 *
	 * Verifica a existência de uma Aluno associado a Dadosqualificacao.
	 *
	 * @param entidadeVelha Entidade anterior a alteração.
	 * @param entidadeNova Entidade atualizada.
	 * @param operacao Operação efetuada.
	 * @throws LyceumException
	 */
	protected void validarForeignKeyFkLyDadosAlunoQuaLyAluno(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		// The parent student is checked only on insertion and alteration. Removal never looks at
		// LY_ALUNO, since deleting a child row cannot break that link.
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// A null aluno skips the lookup. validarNull normally rejects it before this point,
			// but this method does not rely on that.
			if (entidadeNova.getAluno() == null)
				return;
			// On alteration the lookup is skipped when aluno is unchanged. If the old value is
			// null, equals returns false and the lookup runs. For example, changing aluno from A1
			// to A2 queries LY_ALUNO for A2.
			if (operacao == OperacaoDAO.ALTERACAO && entidadeNova.getAluno().equals(entidadeVelha.getAluno()))
				return;

			// The query selects a constant, so only whether at least one row exists matters;
			// DISTINCT keeps the result to at most one row.
			String query = " SELECT DISTINCT 1 FROM LY_ALUNO "
				+ "WHERE  LY_ALUNO.ALUNO = :aluno ";

			// Named parameters are passed through a map that getRepositorio().existeRegistroSql
			// binds to the :aluno placeholder, so the student code is not concatenated into the
			// SQL text.
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("aluno", entidadeNova.getAluno());

			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The key is built as prefix, then the lowercased operation name, then a suffix.
				// It matches a getErrorMessage branch when the operation name lowercases to
				// insercao or alteracao. Any other result falls back to the raw key.
				StringBuilder mensagem = new StringBuilder("lyceum.ly_dados_qualificacao.cadastro.");
				mensagem.append(operacao.toString().toLowerCase());
				mensagem.append(".nao.permitida.nao.existe.aluno.associado.a.dadosqualificacao");
				throw new LyceumException(this.getErrorMessage(mensagem.toString()));
			}
		}
	}

	/**
	 *
	 * Verifica a existência de uma Dependencia associado a Dadosqualificacao.
	 *
	 * @param entidadeVelha Entidade anterior a alteração.
	 * @param entidadeNova Entidade atualizada.
	 * @param operacao Operação efetuada.
	 * @throws LyceumException
	 */
	protected void validarForeignKeyFkLyDadosQualLyDepen(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			// The composite parent key needs both parts. If either dependencia or faculdade is
			// null, no lookup runs and the row is accepted by this check.
			if (entidadeNova.getDependencia() == null || entidadeNova.getFaculdade() == null)
				return;
			// On alteration the lookup is skipped only when both parts are unchanged. For example,
			// keeping dependencia D1 but moving faculdade from F1 to F2 runs the query for the
			// pair D1, F2.
			if (operacao == OperacaoDAO.ALTERACAO && 
				entidadeNova.getDependencia().equals(entidadeVelha.getDependencia()) && entidadeNova.getFaculdade().equals(entidadeVelha.getFaculdade()))
				return;

			// Both columns must match in the same LY_DEPENDENCIA row, so a dependencia that exists
			// only under another faculdade fails this check.
			String query = " SELECT DISTINCT 1 FROM LY_DEPENDENCIA "
				+ "WHERE  LY_DEPENDENCIA.DEPENDENCIA = :dependencia " + " AND  LY_DEPENDENCIA.FACULDADE = :faculdade ";

			Map<String,Object> params = new HashMap<String,Object>();
			params.put("dependencia", entidadeNova.getDependencia());
			params.put("faculdade", entidadeNova.getFaculdade());

			// A missing parent builds an insercao or alteracao key in the same way as the student
			// check. The student check runs first in validarForeignKey, so its message wins when
			// both parents are missing.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				StringBuilder mensagem = new StringBuilder("lyceum.ly_dados_qualificacao.cadastro.");
				mensagem.append(operacao.toString().toLowerCase());
				mensagem.append(".nao.permitida.nao.existe.dependencia.associado.a.dadosqualificacao");
				throw new LyceumException(this.getErrorMessage(mensagem.toString()));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		// Student first, then dependency; each throws on its own, so at most one foreign key
		// message is reported per call.
		this.validarForeignKeyFkLyDadosAlunoQuaLyAluno(entidadeVelha, entidadeNova, operacao);
		this.validarForeignKeyFkLyDadosQualLyDepen(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 *
	 * Verifica a existência de uma BancaQualificacao associado a Dadosqualificacao.
	 *
	 * @param entidadeVelha Entidade anterior a alteração.
	 * @param entidadeNova Entidade atualizada.
	 * @param operacao Operação efetuada.
	 * @throws LyceumException
	 */
	protected void validarReferenceFkLyBancaQualifBaLyDados(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		// Only removal is checked. Insertion and alteration pass through without any query, even
		// though getErrorMessage also has an alteration text for this case.
		if (operacao == OperacaoDAO.REMOCAO) {
			// Child rows are matched on aluno and qualificacao taken from the old entity, the same
			// pair validarNull requires on removal.
			String query = " SELECT DISTINCT 1 FROM LY_BANCA_QUALIFICACAO "
				+ "WHERE  LY_BANCA_QUALIFICACAO.ALUNO = :aluno " + " AND  LY_BANCA_QUALIFICACAO.QUALIFICACAO = :qualificacao ";

			Map<String,Object> params = new HashMap<String,Object>();
			params.put("aluno", entidadeVelha.getAluno());
			params.put("qualificacao", entidadeVelha.getQualificacao());

			// The test is inverted compared with the foreign key checks: finding any child row
			// blocks the removal, and an empty result lets it proceed.
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				StringBuilder mensagem = new StringBuilder("lyceum.ly_dados_qualificacao.cadastro.");
				mensagem.append(operacao.toString().toLowerCase());
				mensagem.append(".nao.permitida.existe.dadosqualificacao.associado.a.bancaqualificacao");
				throw new LyceumException(this.getErrorMessage(mensagem.toString()));
			}
		} 		
	}

	@Override
	protected void validarReferencias(Ly_dados_qualificacao entidadeVelha, Ly_dados_qualificacao entidadeNova, OperacaoDAO operacao) {
		// Only one reference check exists for this table, so this delegates directly to it.
		this.validarReferenceFkLyBancaQualifBaLyDados(entidadeVelha, entidadeNova, operacao);
	}

	@Override
	protected String executePrI(Ly_dados_qualificacao entidade) {
		// When existeEP returns false for this procedure name, the method returns null
		// immediately, so no connection is taken and the entity is left unchanged.
		if (!existeEP("a_APrI_LY_DADOS_QUALIFICACAO")) {
			return null;
		}
		// Only the statement is closed by the try block below; the Connection obtained from the
		// repository is not closed here.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The call has fifteen placeholders: the first is reserved for the returned erro text, and
		// the next fourteen follow the column order of getDefinicaoColunas.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_DADOS_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			// Parameter 1 is sent as SQL null and registered below as a VARCHAR output, so its
			// only purpose is to carry back the text returned as erro.
			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			// qualificacao is sent as a BigDecimal, for example 5 becomes 5, and registered below
			// as NUMERIC. A null value is sent as SQL null.
			stmt.setBigDecimal(3, entidade.getQualificacao() != null ? BigDecimal.valueOf(entidade.getQualificacao()) : null);
			// Date and time fields are rebuilt as java.sql.Timestamp from their epoch milliseconds,
			// and nulls are passed through as SQL null.
			stmt.setTimestamp(4, entidade.getData_qualificacao() != null ? new java.sql.Timestamp(entidade.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(7, entidade.getAprovado());
			stmt.setString(8, entidade.getTema());
			stmt.setString(9, entidade.getConceito());
			stmt.setString(10, entidade.getObs());
			stmt.setTimestamp(11, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
			stmt.setString(12, entidade.getResultado());
			stmt.setString(13, entidade.getArtigo_inciso());
			stmt.setString(14, entidade.getFaculdade());
			stmt.setString(15, entidade.getDependencia());

			// Registering parameters 2 to 15 as outputs as well makes them in-out, so the
			// procedure can change any field before the values are read back below.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();

			// erro is whatever the procedure left in parameter 1, and may be null. The fields read
			// next overwrite the caller's entity in place, so later steps see the procedure's
			// values.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setQualificacao(stmt.getShort(3));
			entidade.setData_qualificacao(stmt.getTimestamp(4));
			entidade.setHora_ini(stmt.getTimestamp(5));
			entidade.setHora_fim(stmt.getTimestamp(6));
			entidade.setAprovado(stmt.getString(7));
			entidade.setTema(stmt.getString(8));
			entidade.setConceito(stmt.getString(9));
			entidade.setObs(stmt.getString(10));
			entidade.setProtocolo(stmt.getTimestamp(11));
			entidade.setResultado(stmt.getString(12));
			entidade.setArtigo_inciso(stmt.getString(13));
			entidade.setFaculdade(stmt.getString(14));
			entidade.setDependencia(stmt.getString(15));
		} catch (SQLException e) {
			// Whatever the vendor error code, the SQLException is rethrown as a
			// TechneApplicationException with only the driver's message. That exception must be
			// unchecked, because the method declares no throws clause.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The empty-string initial value is returned only if the statement runs without the
		// assignment above taking place; after a normal execute, erro holds parameter 1 as read.
		return erro;
	}

	@Override
	protected String executePoI(Ly_dados_qualificacao entidade) {
		// Same guard as executePrI: returns null without any database work when existeEP is false
		// for this procedure.
		if (!existeEP("a_APoI_LY_DADOS_QUALIFICACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The same fifteen-parameter layout as executePrI, with fields bound in column order after
		// the reserved first slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_DADOS_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getQualificacao() != null ? BigDecimal.valueOf(entidade.getQualificacao()) : null);
			stmt.setTimestamp(4, entidade.getData_qualificacao() != null ? new java.sql.Timestamp(entidade.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(7, entidade.getAprovado());
			stmt.setString(8, entidade.getTema());
			stmt.setString(9, entidade.getConceito());
			stmt.setString(10, entidade.getObs());
			stmt.setTimestamp(11, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
			stmt.setString(12, entidade.getResultado());
			stmt.setString(13, entidade.getArtigo_inciso());
			stmt.setString(14, entidade.getFaculdade());
			stmt.setString(15, entidade.getDependencia());

			// Only parameter 1 is an output here, so the procedure cannot change the entity; the
			// fields are sent as inputs only and nothing is copied back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.execute();

			// Only erro is returned; the entity passed in is not modified by this method.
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

	@Override
	protected String executePrU(Ly_dados_qualificacao entidadeNova, Ly_dados_qualificacao entidadeVelha) {
		// Returns null without any database work when existeEP is false for this update procedure.
		if (!existeEP("a_APrU_LY_DADOS_QUALIFICACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Twenty-nine placeholders: slot 1 for erro, slots 2 to 15 for the old entity and slots 16
		// to 29 for the new one, each block in getDefinicaoColunas order.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_DADOS_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			// Note the order: the method receives entidadeNova first, but the procedure receives
			// the old values first, in slots 2 to 15.
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getQualificacao() != null ? BigDecimal.valueOf(entidadeVelha.getQualificacao()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData_qualificacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getHora_ini() != null ? new java.sql.Timestamp(entidadeVelha.getHora_ini().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
			stmt.setString(7, entidadeVelha.getAprovado());
			stmt.setString(8, entidadeVelha.getTema());
			stmt.setString(9, entidadeVelha.getConceito());
			stmt.setString(10, entidadeVelha.getObs());
			stmt.setTimestamp(11, entidadeVelha.getProtocolo() != null ? new java.sql.Timestamp(entidadeVelha.getProtocolo().getTime()) : null);
			stmt.setString(12, entidadeVelha.getResultado());
			stmt.setString(13, entidadeVelha.getArtigo_inciso());
			stmt.setString(14, entidadeVelha.getFaculdade());
			stmt.setString(15, entidadeVelha.getDependencia());
			// The new values start at slot 16. Adding a column shifts every later index, so both
			// blocks and the output registrations must move together.
			stmt.setString(16, entidadeNova.getAluno());
			stmt.setBigDecimal(17, entidadeNova.getQualificacao() != null ? BigDecimal.valueOf(entidadeNova.getQualificacao()) : null);
			stmt.setTimestamp(18, entidadeNova.getData_qualificacao() != null ? new java.sql.Timestamp(entidadeNova.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(19, entidadeNova.getHora_ini() != null ? new java.sql.Timestamp(entidadeNova.getHora_ini().getTime()) : null);
			stmt.setTimestamp(20, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
			stmt.setString(21, entidadeNova.getAprovado());
			stmt.setString(22, entidadeNova.getTema());
			stmt.setString(23, entidadeNova.getConceito());
			stmt.setString(24, entidadeNova.getObs());
			stmt.setTimestamp(25, entidadeNova.getProtocolo() != null ? new java.sql.Timestamp(entidadeNova.getProtocolo().getTime()) : null);
			stmt.setString(26, entidadeNova.getResultado());
			stmt.setString(27, entidadeNova.getArtigo_inciso());
			stmt.setString(28, entidadeNova.getFaculdade());
			stmt.setString(29, entidadeNova.getDependencia());

			// Only slot 1 and the new-entity slots 16 to 29 are registered as outputs. The old
			// values in slots 2 to 15 are inputs only and are never read back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(18, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(19, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(20, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(21, java.sql.Types.CHAR);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
			stmt.execute();

			erro = stmt.getString(1);
			// The procedure's values for slots 16 to 29 overwrite entidadeNova in place;
			// entidadeVelha is not touched.
			entidadeNova.setAluno(stmt.getString(16));
			entidadeNova.setQualificacao(stmt.getShort(17));
			entidadeNova.setData_qualificacao(stmt.getTimestamp(18));
			entidadeNova.setHora_ini(stmt.getTimestamp(19));
			entidadeNova.setHora_fim(stmt.getTimestamp(20));
			entidadeNova.setAprovado(stmt.getString(21));
			entidadeNova.setTema(stmt.getString(22));
			entidadeNova.setConceito(stmt.getString(23));
			entidadeNova.setObs(stmt.getString(24));
			entidadeNova.setProtocolo(stmt.getTimestamp(25));
			entidadeNova.setResultado(stmt.getString(26));
			entidadeNova.setArtigo_inciso(stmt.getString(27));
			entidadeNova.setFaculdade(stmt.getString(28));
			entidadeNova.setDependencia(stmt.getString(29));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoU(Ly_dados_qualificacao entidadeNova, Ly_dados_qualificacao entidadeVelha) {
		// Returns null without any database work when existeEP is false for this procedure.
		if (!existeEP("a_APoU_LY_DADOS_QUALIFICACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same twenty-nine-slot layout as executePrU: erro, then the old fields, then the new
		// fields.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_DADOS_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidadeVelha.getAluno());
			stmt.setBigDecimal(3, entidadeVelha.getQualificacao() != null ? BigDecimal.valueOf(entidadeVelha.getQualificacao()) : null);
			stmt.setTimestamp(4, entidadeVelha.getData_qualificacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(5, entidadeVelha.getHora_ini() != null ? new java.sql.Timestamp(entidadeVelha.getHora_ini().getTime()) : null);
			stmt.setTimestamp(6, entidadeVelha.getHora_fim() != null ? new java.sql.Timestamp(entidadeVelha.getHora_fim().getTime()) : null);
			stmt.setString(7, entidadeVelha.getAprovado());
			stmt.setString(8, entidadeVelha.getTema());
			stmt.setString(9, entidadeVelha.getConceito());
			stmt.setString(10, entidadeVelha.getObs());
			stmt.setTimestamp(11, entidadeVelha.getProtocolo() != null ? new java.sql.Timestamp(entidadeVelha.getProtocolo().getTime()) : null);
			stmt.setString(12, entidadeVelha.getResultado());
			stmt.setString(13, entidadeVelha.getArtigo_inciso());
			stmt.setString(14, entidadeVelha.getFaculdade());
			stmt.setString(15, entidadeVelha.getDependencia());
			stmt.setString(16, entidadeNova.getAluno());
			stmt.setBigDecimal(17, entidadeNova.getQualificacao() != null ? BigDecimal.valueOf(entidadeNova.getQualificacao()) : null);
			stmt.setTimestamp(18, entidadeNova.getData_qualificacao() != null ? new java.sql.Timestamp(entidadeNova.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(19, entidadeNova.getHora_ini() != null ? new java.sql.Timestamp(entidadeNova.getHora_ini().getTime()) : null);
			stmt.setTimestamp(20, entidadeNova.getHora_fim() != null ? new java.sql.Timestamp(entidadeNova.getHora_fim().getTime()) : null);
			stmt.setString(21, entidadeNova.getAprovado());
			stmt.setString(22, entidadeNova.getTema());
			stmt.setString(23, entidadeNova.getConceito());
			stmt.setString(24, entidadeNova.getObs());
			stmt.setTimestamp(25, entidadeNova.getProtocolo() != null ? new java.sql.Timestamp(entidadeNova.getProtocolo().getTime()) : null);
			stmt.setString(26, entidadeNova.getResultado());
			stmt.setString(27, entidadeNova.getArtigo_inciso());
			stmt.setString(28, entidadeNova.getFaculdade());
			stmt.setString(29, entidadeNova.getDependencia());

			// Only erro is an output, so neither entity is changed by this call.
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

	@Override
	protected String executePrD(Ly_dados_qualificacao entidade) {
		// Returns null without any database work when existeEP is false for this delete procedure.
		if (!existeEP("a_APrD_LY_DADOS_QUALIFICACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same fifteen-slot layout as executePrI, bound from the single entity being removed.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_DADOS_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getQualificacao() != null ? BigDecimal.valueOf(entidade.getQualificacao()) : null);
			stmt.setTimestamp(4, entidade.getData_qualificacao() != null ? new java.sql.Timestamp(entidade.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(7, entidade.getAprovado());
			stmt.setString(8, entidade.getTema());
			stmt.setString(9, entidade.getConceito());
			stmt.setString(10, entidade.getObs());
			stmt.setTimestamp(11, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
			stmt.setString(12, entidade.getResultado());
			stmt.setString(13, entidade.getArtigo_inciso());
			stmt.setString(14, entidade.getFaculdade());
			stmt.setString(15, entidade.getDependencia());

			// As in executePrI, slots 2 to 15 are in-out, so the procedure can replace field
			// values before they are copied back.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(5, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(6, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(7, java.sql.Types.CHAR);
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			stmt.execute();

			// The values read back overwrite the entity being removed, so any step after this call
			// sees the procedure's values rather than the caller's.
			erro = stmt.getString(1);
			entidade.setAluno(stmt.getString(2));
			entidade.setQualificacao(stmt.getShort(3));
			entidade.setData_qualificacao(stmt.getTimestamp(4));
			entidade.setHora_ini(stmt.getTimestamp(5));
			entidade.setHora_fim(stmt.getTimestamp(6));
			entidade.setAprovado(stmt.getString(7));
			entidade.setTema(stmt.getString(8));
			entidade.setConceito(stmt.getString(9));
			entidade.setObs(stmt.getString(10));
			entidade.setProtocolo(stmt.getTimestamp(11));
			entidade.setResultado(stmt.getString(12));
			entidade.setArtigo_inciso(stmt.getString(13));
			entidade.setFaculdade(stmt.getString(14));
			entidade.setDependencia(stmt.getString(15));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		return erro;
	}

	@Override
	protected String executePoD(Ly_dados_qualificacao entidade) {
		// Returns null without any database work when existeEP is false for this procedure.
		if (!existeEP("a_APoD_LY_DADOS_QUALIFICACAO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// Same fifteen-slot layout as executePrD.
		try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_DADOS_QUALIFICACAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

			stmt.setString(1, null);
			stmt.setString(2, entidade.getAluno());
			stmt.setBigDecimal(3, entidade.getQualificacao() != null ? BigDecimal.valueOf(entidade.getQualificacao()) : null);
			stmt.setTimestamp(4, entidade.getData_qualificacao() != null ? new java.sql.Timestamp(entidade.getData_qualificacao().getTime()) : null);
			stmt.setTimestamp(5, entidade.getHora_ini() != null ? new java.sql.Timestamp(entidade.getHora_ini().getTime()) : null);
			stmt.setTimestamp(6, entidade.getHora_fim() != null ? new java.sql.Timestamp(entidade.getHora_fim().getTime()) : null);
			stmt.setString(7, entidade.getAprovado());
			stmt.setString(8, entidade.getTema());
			stmt.setString(9, entidade.getConceito());
			stmt.setString(10, entidade.getObs());
			stmt.setTimestamp(11, entidade.getProtocolo() != null ? new java.sql.Timestamp(entidade.getProtocolo().getTime()) : null);
			stmt.setString(12, entidade.getResultado());
			stmt.setString(13, entidade.getArtigo_inciso());
			stmt.setString(14, entidade.getFaculdade());
			stmt.setString(15, entidade.getDependencia());

			// Only slot 1 is an output, so the entity stays as passed in and only erro comes back.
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
