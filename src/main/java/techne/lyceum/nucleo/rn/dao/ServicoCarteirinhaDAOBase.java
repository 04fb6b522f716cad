/*
 * Validates and persists rows of the LY_CARTEIRINHA table on top of the generic ServicoDAO,
 * supplying the table name, the column metadata, the message texts and the per-operation checks
 * that the base type declares. For an insert, update or delete, validarCampos checks required
 * fields and lengths, validarPrimaryKey checks whether the key exists, validarForeignKey checks
 * that the referenced LY_ALUNO and LY_PESSOA rows exist, and validarReferencias blocks deletion
 * while LY_GRATUIDADE or LY_MERENDA rows still point at the card. The six execute methods each
 * call an optional database procedure, passing every column by position. executePrI, executePrU
 * and executePrD copy the procedure's output values back into an entity, while the other three
 * read back only the error text. Every check raises a LyceumException whose text comes from
 * getErrorMessage.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.tabela.Ly_carteirinha;

/**
 * Abstract, so a concrete subclass has to supply whatever ServicoDAO still leaves open; all the
 * checks and procedure calls here work on Ly_carteirinha entities.
 */
public abstract class ServicoCarteirinhaDAOBase extends ServicoDAO<Ly_carteirinha> {
	/**
	 * The same upper-case table name is embedded in the six procedure names used below, for
	 * example a_APrI_LY_CARTEIRINHA.
	 */
	public String getTabela() {
		return "LY_CARTEIRINHA";
	}
	
	/**
	 * Builds a new list on every call with one DataMap per column, each holding the keys
	 * nomeColuna, tipoColuna and tamanhoColuna. The thirteen columns appear in the same order as
	 * procedure parameters 2 to 14 in the execute methods. Reordering this list does not change
	 * the procedure calls, which bind by fixed position. Types mix domain names such as T_NUMERO
	 * with plain SQL names such as varchar and datetime.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap pessoa = new DataMap();
		pessoa.put("nomeColuna", "PESSOA");
		pessoa.put("tipoColuna", "T_NUMERO");
		// Size 10 matches the limit in validarTamanhoCampos, which measures the number as decimal
		// text: 9999999999 has 10 characters and passes, while 10000000000 has 11 and is rejected.
		pessoa.put("tamanhoColuna", 10);
		listaColunas.add(pessoa);		
		DataMap via_carteirinha = new DataMap();
		via_carteirinha.put("nomeColuna", "VIA_CARTEIRINHA");
		via_carteirinha.put("tipoColuna", "T_NUMERO_PEQUENO");
		// Size 3 matches the via_carteirinha limit in validarTamanhoCampos: 999 passes, and 1000
		// (four characters) is rejected.
		via_carteirinha.put("tamanhoColuna", 3);
		listaColunas.add(via_carteirinha);		
		DataMap cod_barras_carteirinha = new DataMap();
		cod_barras_carteirinha.put("nomeColuna", "COD_BARRAS_CARTEIRINHA");
		cod_barras_carteirinha.put("tipoColuna", "varchar");
		// The 30-character size for the barcode is the same bound checked for
		// cod_barras_carteirinha in validarTamanhoCampos; the column is optional there.
		cod_barras_carteirinha.put("tamanhoColuna", 30);
		listaColunas.add(cod_barras_carteirinha);		
		DataMap aluno = new DataMap();
		aluno.put("nomeColuna", "ALUNO");
		aluno.put("tipoColuna", "T_CODIGO");
		aluno.put("tamanhoColuna", 20);
		listaColunas.add(aluno);		
		DataMap sit_carteirinha = new DataMap();
		sit_carteirinha.put("nomeColuna", "SIT_CARTEIRINHA");
		sit_carteirinha.put("tipoColuna", "varchar");
		sit_carteirinha.put("tamanhoColuna", 40);
		listaColunas.add(sit_carteirinha);		
		DataMap matricula_catraca = new DataMap();
		matricula_catraca.put("nomeColuna", "MATRICULA_CATRACA");
		matricula_catraca.put("tipoColuna", "T_CODIGO");
		matricula_catraca.put("tamanhoColuna", 20);
		listaColunas.add(matricula_catraca);		
		DataMap dt_solicitacao = new DataMap();
		dt_solicitacao.put("nomeColuna", "DT_SOLICITACAO");
		dt_solicitacao.put("tipoColuna", "T_DATA");
		// Date columns carry size 23, the character count of a value written as yyyy-MM-dd
		// HH:mm:ss.SSS; validarTamanhoCampos does not check dates.
		dt_solicitacao.put("tamanhoColuna", 23);
		listaColunas.add(dt_solicitacao);		
		DataMap usuario = new DataMap();
		usuario.put("nomeColuna", "USUARIO");
		usuario.put("tipoColuna", "T_CODIGO");
		usuario.put("tamanhoColuna", 20);
		listaColunas.add(usuario);		
		DataMap motivo = new DataMap();
		motivo.put("nomeColuna", "MOTIVO");
		// MOTIVO uses the wide text type with 100 characters, the same limit enforced for motivo
		// in validarTamanhoCampos.
		motivo.put("tipoColuna", "T_ALFALARGE");
		motivo.put("tamanhoColuna", 100);
		listaColunas.add(motivo);		
		DataMap data_alt_situacao = new DataMap();
		data_alt_situacao.put("nomeColuna", "DATA_ALT_SITUACAO");
		data_alt_situacao.put("tipoColuna", "datetime");
		data_alt_situacao.put("tamanhoColuna", 23);
		listaColunas.add(data_alt_situacao);		
		DataMap dt_impressao = new DataMap();
		dt_impressao.put("nomeColuna", "DT_IMPRESSAO");
		dt_impressao.put("tipoColuna", "T_DATA");
		dt_impressao.put("tamanhoColuna", 23);
		listaColunas.add(dt_impressao);		
		DataMap stamp_atualizacao = new DataMap();
		stamp_atualizacao.put("nomeColuna", "STAMP_ATUALIZACAO");
		stamp_atualizacao.put("tipoColuna", "datetime");
		stamp_atualizacao.put("tamanhoColuna", 23);
		listaColunas.add(stamp_atualizacao);		
		DataMap dt_impressao_unidade = new DataMap();
		dt_impressao_unidade.put("nomeColuna", "DT_IMPRESSAO_UNIDADE");
		dt_impressao_unidade.put("tipoColuna", "T_DATA");
		dt_impressao_unidade.put("tamanhoColuna", 23);
		listaColunas.add(dt_impressao_unidade);		
		return listaColunas;
	}	

	/**
	 * Turns a message key into display text. For each known key it asks MensagemLyceum for
	 * configured text and uses that text when it differs from the key itself; otherwise it returns
	 * the built-in Portuguese default. chave must not be null, because the first comparison calls
	 * chave.equals. Keys are matched exactly, including case.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_carteirinha.cadastro.campo.pessoa.nao.informado")) {
			// A lookup result equal to the key is treated as having no configured text, so the
			// default string on the following return is used instead.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo pessoa não informado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.pessoa.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo pessoa não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.campo.via_carteirinha.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo via_carteirinha não informado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.via_carteirinha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo via_carteirinha não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.cod_barras_carteirinha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo cod_barras_carteirinha não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.campo.aluno.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo aluno não informado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.aluno.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo aluno não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.campo.sit_carteirinha.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo sit_carteirinha não informado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.sit_carteirinha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo sit_carteirinha não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.matricula_catraca.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo matricula_catraca não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.campo.dt_solicitacao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo dt_solicitacao não informado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.campo.usuario.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Campo usuario não informado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.usuario.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo usuario não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.tamanho.campo.motivo.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Tamanho do campo motivo não permitido.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.carteirinha.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Carteirinha não cadastrado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.carteirinha.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Carteirinha já cadastrado.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.carteirinha")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Aluno associado a Carteirinha.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.alteracao.nao.permitida.nao.existe.aluno.associado.a.carteirinha")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Aluno associado a Carteirinha.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.insercao.nao.permitida.nao.existe.pessoa.associado.a.carteirinha")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Pessoa associado a Carteirinha.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.alteracao.nao.permitida.nao.existe.pessoa.associado.a.carteirinha")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Pessoa associado a Carteirinha.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.remocao.nao.permitida.existe.carteirinha.associado.a.gratuidade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Carteirinha associado a Gratuidade.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.alteracao.nao.permitida.existe.carteirinha.associado.a.gratuidade")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Carteirinha associado a Gratuidade.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.remocao.nao.permitida.existe.carteirinha.associado.a.merenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Carteirinha associado a Merenda.";
		} else if (chave.equals("lyceum.ly_carteirinha.cadastro.alteracao.nao.permitida.existe.carteirinha.associado.a.merenda")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Carteirinha associado a Merenda.";
		}
		// Unknown keys come back unchanged, so a LyceumException built from an unmatched key shows
		// the raw key text to the user.
		return chave;
	}
	
	/**
	 * Checks the required columns in a fixed order (pessoa, via_carteirinha, aluno,
	 * sit_carteirinha, dt_solicitacao, usuario) and throws for the first one that
	 * Validacoes.ehNullOuVazio flags, so only one missing field is reported per call.
	 * cod_barras_carteirinha, matricula_catraca, motivo and the other dates may be empty.
	 */
	protected void validarNull(Ly_carteirinha entidade, boolean validaIdentity) {
		if (Validacoes.ehNullOuVazio(entidade.getPessoa())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.campo.pessoa.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getVia_carteirinha())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.campo.via_carteirinha.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getAluno())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.campo.aluno.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getSit_carteirinha())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.campo.sit_carteirinha.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getDt_solicitacao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.campo.dt_solicitacao.nao.informado"));
		} else if (Validacoes.ehNullOuVazio(entidade.getUsuario())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.campo.usuario.nao.informado"));
		}
	}
	
	/**
	 * Skips null fields and throws for the first field that exceeds its limit, so a value with two
	 * oversized fields reports only the earlier one. Numeric fields are measured through toString,
	 * text fields through length(). For example, an aluno of 21 characters is rejected and one of
	 * 20 passes. Dates are not measured.
	 */
	protected void validarTamanhoCampos(Ly_carteirinha entidade) {
		// The null test comes first so that toString is never called on a missing pessoa;
		// validarNull is what rejects a missing value.
		if (entidade.getPessoa() != null && entidade.getPessoa().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.pessoa.nao.permitido"));
		} else if (entidade.getVia_carteirinha() != null && entidade.getVia_carteirinha().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.via_carteirinha.nao.permitido"));
		} else if (entidade.getCod_barras_carteirinha() != null && entidade.getCod_barras_carteirinha().length() > 30) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.cod_barras_carteirinha.nao.permitido"));
		} else if (entidade.getAluno() != null && entidade.getAluno().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.aluno.nao.permitido"));
		} else if (entidade.getSit_carteirinha() != null && entidade.getSit_carteirinha().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.sit_carteirinha.nao.permitido"));
		} else if (entidade.getMatricula_catraca() != null && entidade.getMatricula_catraca().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.matricula_catraca.nao.permitido"));
		} else if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.usuario.nao.permitido"));
		} else if (entidade.getMotivo() != null && entidade.getMotivo().length() > 100) {
			throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.tamanho.campo.motivo.nao.permitido"));
		}
	}

	@Override
	protected void validarCampos(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);			
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);			
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);			
		}
	}

	@Override
	protected void validarPrimaryKey(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			// A null key on removal is rejected before the repository is queried, so existePK is
			// never called with null here.
			if (entidadeVelha.getPK() == null || !this.getRepositorio().existePK(entidadeVelha.getPK(), Ly_carteirinha.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.carteirinha.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// A null key skips the lookup, so an update whose new entity has no key passes this
			// check.
			if (entidadeNova.getPK() != null && !this.getRepositorio().existePK(entidadeNova.getPK(), Ly_carteirinha.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.carteirinha.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.INSERCAO) {
			// An insert with no key passes; a key that already exists raises the ja.cadastrado
			// message.
			if (entidadeNova.getPK() != null && this.getRepositorio().existePK(entidadeNova.getPK(), Ly_carteirinha.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro.carteirinha.ja.cadastrado"));
			}
		}
	}
	
	/**
	 * Runs only for inserts and updates. It checks that the new aluno exists in LY_ALUNO, returns
	 * early when aluno is null (validarNull deals with that case), and on an update also returns
	 * early when aluno has not changed, which avoids a query for rows whose reference is
	 * unchanged.
	 */
	protected void validarForeignKeyFkLyCarteirinhaLyAluno(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getAluno() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// Comparison is done on the new value, so for an update entidadeNova must not be
				// null. If the old aluno was null and the new one is set, equals returns false and
				// the lookup runs.
				if (entidadeNova.getAluno().equals(entidadeVelha.getAluno())) {
					return;
				}
			}			
			StringBuilder query = new StringBuilder();
			// SELECT DISTINCT 1 only tests whether a matching row exists; the aluno value is bound
			// through the named parameter :aluno in the map rather than concatenated into the SQL
			// text.
			query.append(" SELECT DISTINCT 1 FROM LY_ALUNO");
			query.append(" WHERE  LY_ALUNO.ALUNO = :aluno ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeNova.getAluno());
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				// The message key is built from the operation, for example INSERCAO becomes
				// lyceum.ly_carteirinha.cadastro.insercao.nao.permitida.nao.existe.aluno.associado.a.carteirinha,
				// which getErrorMessage maps to its Portuguese text.
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.aluno.associado.a.carteirinha"));
			}
		}
	}
	
	/**
	 * Applies the same rules as the aluno check to pessoa against LY_PESSOA: only inserts and
	 * updates are checked, a null pessoa is skipped, and an unchanged pessoa on update skips the
	 * query.
	 */
	protected void validarForeignKeyFkLyCarteirinhaLyPessoa(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
			if (entidadeNova.getPessoa() == null) {
				return;
			}
			if (operacao == OperacaoDAO.ALTERACAO) {
				// If pessoa is unchanged the existing row already satisfied this reference, so no
				// lookup is needed.
				if (entidadeNova.getPessoa().equals(entidadeVelha.getPessoa())) {
					return;
				}
			}			
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_PESSOA");
			query.append(" WHERE  LY_PESSOA.PESSOA = :pessoa ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("pessoa", entidadeNova.getPessoa());
			// The key uses the lower-cased operation name, giving insercao or alteracao, both of
			// which have texts in getErrorMessage.
			if (!this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.nao.existe.pessoa.associado.a.carteirinha"));
			}
		}
	}
	
	@Override
	protected void validarForeignKey(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyCarteirinhaLyAluno(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyCarteirinhaLyPessoa(entidadeVelha, entidadeNova, operacao);		
	}
	
	/**
	 * Only a removal is checked. Deletion is blocked when LY_GRATUIDADE holds any row matching all
	 * three of the old entity's aluno, pessoa and via_carteirinha; a row matching only some of
	 * them does not block it.
	 */
	protected void validarReferenceFkLyGratuidadeAluno(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_GRATUIDADE");
			query.append(" WHERE  LY_GRATUIDADE.ALUNO = :aluno ");
			query.append(" AND  LY_GRATUIDADE.PESSOA = :pessoa ");
			query.append(" AND  LY_GRATUIDADE.VIA_CARTEIRINHA = :via_carteirinha ");
			Map<String, Object> params = new HashMap<String, Object>();
			// Values come from entidadeVelha because on removal only the old entity is validated,
			// by validarCampos, which ensures these three fields are filled.
			params.put("aluno", entidadeVelha.getAluno());
			params.put("pessoa", entidadeVelha.getPessoa());
			params.put("via_carteirinha", entidadeVelha.getVia_carteirinha());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.carteirinha.associado.a.gratuidade"));
			}
		}
	}
	
	/**
	 * Like the gratuidade check, this runs only on removal and blocks deletion when LY_MERENDA has
	 * a row with the same aluno, via_carteirinha and pessoa as the old entity. The predicate order
	 * differs from the gratuidade query, but the matching conditions are the same three.
	 */
	protected void validarReferenceFkLyMerendaCarteira(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			StringBuilder query = new StringBuilder();
			query.append(" SELECT DISTINCT 1 FROM LY_MERENDA");
			query.append(" WHERE  LY_MERENDA.ALUNO = :aluno ");
			query.append(" AND  LY_MERENDA.VIA_CARTEIRINHA = :via_carteirinha ");
			query.append(" AND  LY_MERENDA.PESSOA = :pessoa ");
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("aluno", entidadeVelha.getAluno());
			params.put("via_carteirinha", entidadeVelha.getVia_carteirinha());
			params.put("pessoa", entidadeVelha.getPessoa());
			if (this.getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_carteirinha.cadastro." + operacao.toString().toLowerCase() + ".nao.permitida.existe.carteirinha.associado.a.merenda"));
			}
		}
	}
	
	@Override
	protected void validarReferencias(Ly_carteirinha entidadeVelha, Ly_carteirinha entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyGratuidadeAluno(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyMerendaCarteira(entidadeVelha, entidadeNova, operacao);
	}
	
	@Override
	protected String executePrI(Ly_carteirinha entidade) {
		// The name checked here must match the name in the call string built below; if they
		// differ, the call is attempted or skipped wrongly.
		if (!this.existeEP("a_APrI_LY_CARTEIRINHA")) {
			return null;
		}
		// The connection belongs to the repository and is not closed here; try-with-resources
		// below closes only the statement.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		StringBuilder procedure = new StringBuilder();
		procedure.append("{call a_APrI_LY_CARTEIRINHA(");
		procedure.append("?,");//erro
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?");//dt_impressao_unidade
		procedure.append(")}");
		try (CallableStatement stmt = conn.prepareCall(procedure.toString())) {
			// Slot 1 is bound to null as input and is also registered as VARCHAR output below,
			// which makes it an in/out slot through which the procedure reports its error text.
			stmt.setString(1, null);
			// Numeric columns are sent as BigDecimal, and a missing value is sent as SQL NULL
			// rather than zero.
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setBigDecimal(3, entidade.getVia_carteirinha() != null ? new BigDecimal(entidade.getVia_carteirinha()) : null);
			stmt.setString(4, entidade.getCod_barras_carteirinha());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getSit_carteirinha());
			stmt.setString(7, entidade.getMatricula_catraca());
			// java.util dates are passed as java.sql.Timestamp built from the same millisecond
			// value, and null stays SQL NULL.
			stmt.setTimestamp(8, entidade.getDt_solicitacao() != null ? new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario());
			stmt.setString(10, entidade.getMotivo());
			stmt.setTimestamp(11, entidade.getData_alt_situacao() != null ? new java.sql.Timestamp(entidade.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_impressao() != null ? new java.sql.Timestamp(entidade.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(13, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidade.getDt_impressao_unidade().getTime()) : null);
			// Each slot is registered as output after being set, which makes it in/out. The
			// registered JDBC type has to agree with the value bound to it: NUMERIC for pessoa and
			// via_carteirinha, VARCHAR for text, TIMESTAMP for dates.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			// Outputs can be read only after execute returns, which is why the reads follow this
			// call.
			stmt.execute();			
			// getString returns null when the procedure leaves the error slot as SQL NULL, and
			// that null is what the method returns.
			erro = stmt.getString(1);
			// JDBC getLong and getShort return 0 when the output is SQL NULL, so a null pessoa or
			// via_carteirinha comes back into the entity as 0 rather than null.
			entidade.setPessoa(stmt.getLong(2));
			entidade.setVia_carteirinha(stmt.getShort(3));
			entidade.setCod_barras_carteirinha(stmt.getString(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setSit_carteirinha(stmt.getString(6));
			entidade.setMatricula_catraca(stmt.getString(7));
			// getTimestamp returns null for SQL NULL, so dates keep their nullness; the entity
			// receives java.sql.Timestamp values.
			entidade.setDt_solicitacao(stmt.getTimestamp(8));
			entidade.setUsuario(stmt.getString(9));
			entidade.setMotivo(stmt.getString(10));
			entidade.setData_alt_situacao(stmt.getTimestamp(11));
			entidade.setDt_impressao(stmt.getTimestamp(12));
			entidade.setStamp_atualizacao(stmt.getTimestamp(13));
			entidade.setDt_impressao_unidade(stmt.getTimestamp(14));
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
		// The result is the procedure's error text from slot 1; this method does not interpret it,
		// so deciding what a non-empty value means is left to the caller.
		return erro;
	}	
	
	@Override
	protected String executePoI(Ly_carteirinha entidade) {
		if (!this.existeEP("a_APoI_LY_CARTEIRINHA")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		StringBuilder procedure = new StringBuilder();
		procedure.append("{call a_APoI_LY_CARTEIRINHA(");
		procedure.append("?,");//erro
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?");//dt_impressao_unidade
		procedure.append(")}");
		try (CallableStatement stmt = conn.prepareCall(procedure.toString())) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setBigDecimal(3, entidade.getVia_carteirinha() != null ? new BigDecimal(entidade.getVia_carteirinha()) : null);
			stmt.setString(4, entidade.getCod_barras_carteirinha());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getSit_carteirinha());
			stmt.setString(7, entidade.getMatricula_catraca());
			stmt.setTimestamp(8, entidade.getDt_solicitacao() != null ? new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario());
			stmt.setString(10, entidade.getMotivo());
			stmt.setTimestamp(11, entidade.getData_alt_situacao() != null ? new java.sql.Timestamp(entidade.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_impressao() != null ? new java.sql.Timestamp(entidade.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(13, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidade.getDt_impressao_unidade().getTime()) : null);
			// Only the error slot is read back; slots 2 to 14 are not registered, so calling
			// getter methods on them would fail.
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
	protected String executePrU(Ly_carteirinha entidadeNova, Ly_carteirinha entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_CARTEIRINHA")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		StringBuilder procedure = new StringBuilder();
		procedure.append("{call a_APrU_LY_CARTEIRINHA(");
		procedure.append("?,");//erro
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?,");//dt_impressao_unidade
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?");//dt_impressao_unidade
		procedure.append(")}");
		try (CallableStatement stmt = conn.prepareCall(procedure.toString())) {
			stmt.setString(1, null);
			// Slots 2 to 14 bind entidadeVelha in getDefinicaoColunas order; these slots are not
			// registered as outputs.
			stmt.setBigDecimal(2, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getVia_carteirinha() != null ? new BigDecimal(entidadeVelha.getVia_carteirinha()) : null);
			stmt.setString(4, entidadeVelha.getCod_barras_carteirinha());
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setString(6, entidadeVelha.getSit_carteirinha());
			stmt.setString(7, entidadeVelha.getMatricula_catraca());
			stmt.setTimestamp(8, entidadeVelha.getDt_solicitacao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_solicitacao().getTime()) : null);
			stmt.setString(9, entidadeVelha.getUsuario());
			stmt.setString(10, entidadeVelha.getMotivo());
			stmt.setTimestamp(11, entidadeVelha.getData_alt_situacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDt_impressao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(13, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidadeVelha.getDt_impressao_unidade().getTime()) : null);
			// New values follow in the same column order, offset by 13 from the old ones; for
			// example aluno is slot 5 for the old row and 5 + 13 = 18 for the new row.
			stmt.setBigDecimal(15, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.setBigDecimal(16, entidadeNova.getVia_carteirinha() != null ? new BigDecimal(entidadeNova.getVia_carteirinha()) : null);
			stmt.setString(17, entidadeNova.getCod_barras_carteirinha());
			stmt.setString(18, entidadeNova.getAluno());
			stmt.setString(19, entidadeNova.getSit_carteirinha());
			stmt.setString(20, entidadeNova.getMatricula_catraca());
			stmt.setTimestamp(21, entidadeNova.getDt_solicitacao() != null ? new java.sql.Timestamp(entidadeNova.getDt_solicitacao().getTime()) : null);
			stmt.setString(22, entidadeNova.getUsuario());
			stmt.setString(23, entidadeNova.getMotivo());
			stmt.setTimestamp(24, entidadeNova.getData_alt_situacao() != null ? new java.sql.Timestamp(entidadeNova.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(25, entidadeNova.getDt_impressao() != null ? new java.sql.Timestamp(entidadeNova.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(26, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(27, entidadeNova.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidadeNova.getDt_impressao_unidade().getTime()) : null);
			// Only slot 1 and slots 15 to 27 are registered, so the procedure can rewrite the new
			// values but not the old ones.
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(21, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(24, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(25, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(26, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(27, java.sql.Types.TIMESTAMP);
			stmt.execute();			
			erro = stmt.getString(1);
			// Results go into entidadeNova only; entidadeVelha keeps the values it was called
			// with. As in executePrI, a NULL pessoa or via_carteirinha reads back as 0.
			entidadeNova.setPessoa(stmt.getLong(15));
			entidadeNova.setVia_carteirinha(stmt.getShort(16));
			entidadeNova.setCod_barras_carteirinha(stmt.getString(17));
			entidadeNova.setAluno(stmt.getString(18));
			entidadeNova.setSit_carteirinha(stmt.getString(19));
			entidadeNova.setMatricula_catraca(stmt.getString(20));
			entidadeNova.setDt_solicitacao(stmt.getTimestamp(21));
			entidadeNova.setUsuario(stmt.getString(22));
			entidadeNova.setMotivo(stmt.getString(23));
			entidadeNova.setData_alt_situacao(stmt.getTimestamp(24));
			entidadeNova.setDt_impressao(stmt.getTimestamp(25));
			entidadeNova.setStamp_atualizacao(stmt.getTimestamp(26));
			entidadeNova.setDt_impressao_unidade(stmt.getTimestamp(27));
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
	protected String executePoU(Ly_carteirinha entidadeNova, Ly_carteirinha entidadeVelha) {
		if (!this.existeEP("a_APoU_LY_CARTEIRINHA")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		StringBuilder procedure = new StringBuilder();
		procedure.append("{call a_APoU_LY_CARTEIRINHA(");
		procedure.append("?,");//erro
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?,");//dt_impressao_unidade
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?");//dt_impressao_unidade
		procedure.append(")}");
		try (CallableStatement stmt = conn.prepareCall(procedure.toString())) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidadeVelha.getPessoa() != null ? new BigDecimal(entidadeVelha.getPessoa()) : null);
			stmt.setBigDecimal(3, entidadeVelha.getVia_carteirinha() != null ? new BigDecimal(entidadeVelha.getVia_carteirinha()) : null);
			stmt.setString(4, entidadeVelha.getCod_barras_carteirinha());
			stmt.setString(5, entidadeVelha.getAluno());
			stmt.setString(6, entidadeVelha.getSit_carteirinha());
			stmt.setString(7, entidadeVelha.getMatricula_catraca());
			stmt.setTimestamp(8, entidadeVelha.getDt_solicitacao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_solicitacao().getTime()) : null);
			stmt.setString(9, entidadeVelha.getUsuario());
			stmt.setString(10, entidadeVelha.getMotivo());
			stmt.setTimestamp(11, entidadeVelha.getData_alt_situacao() != null ? new java.sql.Timestamp(entidadeVelha.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(12, entidadeVelha.getDt_impressao() != null ? new java.sql.Timestamp(entidadeVelha.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(13, entidadeVelha.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeVelha.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(14, entidadeVelha.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidadeVelha.getDt_impressao_unidade().getTime()) : null);
			// The offset of 13 between old and new slots must stay aligned with the procedure's
			// parameter list, because binding is purely positional.
			stmt.setBigDecimal(15, entidadeNova.getPessoa() != null ? new BigDecimal(entidadeNova.getPessoa()) : null);
			stmt.setBigDecimal(16, entidadeNova.getVia_carteirinha() != null ? new BigDecimal(entidadeNova.getVia_carteirinha()) : null);
			stmt.setString(17, entidadeNova.getCod_barras_carteirinha());
			stmt.setString(18, entidadeNova.getAluno());
			stmt.setString(19, entidadeNova.getSit_carteirinha());
			stmt.setString(20, entidadeNova.getMatricula_catraca());
			stmt.setTimestamp(21, entidadeNova.getDt_solicitacao() != null ? new java.sql.Timestamp(entidadeNova.getDt_solicitacao().getTime()) : null);
			stmt.setString(22, entidadeNova.getUsuario());
			stmt.setString(23, entidadeNova.getMotivo());
			stmt.setTimestamp(24, entidadeNova.getData_alt_situacao() != null ? new java.sql.Timestamp(entidadeNova.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(25, entidadeNova.getDt_impressao() != null ? new java.sql.Timestamp(entidadeNova.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(26, entidadeNova.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidadeNova.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(27, entidadeNova.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidadeNova.getDt_impressao_unidade().getTime()) : null);
			// Only the error text is returned from this call; values in slots 2 to 27 are never
			// read back.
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
	protected String executePrD(Ly_carteirinha entidade) {
		if (!this.existeEP("a_APrD_LY_CARTEIRINHA")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		StringBuilder procedure = new StringBuilder();
		procedure.append("{call a_APrD_LY_CARTEIRINHA(");
		procedure.append("?,");//erro
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?");//dt_impressao_unidade
		procedure.append(")}");
		try (CallableStatement stmt = conn.prepareCall(procedure.toString())) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setBigDecimal(3, entidade.getVia_carteirinha() != null ? new BigDecimal(entidade.getVia_carteirinha()) : null);
			stmt.setString(4, entidade.getCod_barras_carteirinha());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getSit_carteirinha());
			stmt.setString(7, entidade.getMatricula_catraca());
			stmt.setTimestamp(8, entidade.getDt_solicitacao() != null ? new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario());
			stmt.setString(10, entidade.getMotivo());
			stmt.setTimestamp(11, entidade.getData_alt_situacao() != null ? new java.sql.Timestamp(entidade.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_impressao() != null ? new java.sql.Timestamp(entidade.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(13, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidade.getDt_impressao_unidade().getTime()) : null);
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
			stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(8, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.registerOutParameter(11, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(12, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(13, java.sql.Types.TIMESTAMP);
			stmt.registerOutParameter(14, java.sql.Types.TIMESTAMP);
			// Reading outputs after execute lets the procedure adjust the entity's fields, and
			// those adjusted values then replace the caller's values.
			stmt.execute();			
			erro = stmt.getString(1);
			entidade.setPessoa(stmt.getLong(2));
			entidade.setVia_carteirinha(stmt.getShort(3));
			entidade.setCod_barras_carteirinha(stmt.getString(4));
			entidade.setAluno(stmt.getString(5));
			entidade.setSit_carteirinha(stmt.getString(6));
			entidade.setMatricula_catraca(stmt.getString(7));
			entidade.setDt_solicitacao(stmt.getTimestamp(8));
			entidade.setUsuario(stmt.getString(9));
			entidade.setMotivo(stmt.getString(10));
			entidade.setData_alt_situacao(stmt.getTimestamp(11));
			entidade.setDt_impressao(stmt.getTimestamp(12));
			entidade.setStamp_atualizacao(stmt.getTimestamp(13));
			entidade.setDt_impressao_unidade(stmt.getTimestamp(14));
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
	protected String executePoD(Ly_carteirinha entidade) {
		if (!this.existeEP("a_APoD_LY_CARTEIRINHA")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		StringBuilder procedure = new StringBuilder();
		procedure.append("{call a_APoD_LY_CARTEIRINHA(");
		procedure.append("?,");//erro
		procedure.append("?,");//pessoa
		procedure.append("?,");//via_carteirinha
		procedure.append("?,");//cod_barras_carteirinha
		procedure.append("?,");//aluno
		procedure.append("?,");//sit_carteirinha
		procedure.append("?,");//matricula_catraca
		procedure.append("?,");//dt_solicitacao
		procedure.append("?,");//usuario
		procedure.append("?,");//motivo
		procedure.append("?,");//data_alt_situacao
		procedure.append("?,");//dt_impressao
		procedure.append("?,");//stamp_atualizacao
		procedure.append("?");//dt_impressao_unidade
		procedure.append(")}");
		try (CallableStatement stmt = conn.prepareCall(procedure.toString())) {
			stmt.setString(1, null);
			stmt.setBigDecimal(2, entidade.getPessoa() != null ? new BigDecimal(entidade.getPessoa()) : null);
			stmt.setBigDecimal(3, entidade.getVia_carteirinha() != null ? new BigDecimal(entidade.getVia_carteirinha()) : null);
			stmt.setString(4, entidade.getCod_barras_carteirinha());
			stmt.setString(5, entidade.getAluno());
			stmt.setString(6, entidade.getSit_carteirinha());
			stmt.setString(7, entidade.getMatricula_catraca());
			stmt.setTimestamp(8, entidade.getDt_solicitacao() != null ? new java.sql.Timestamp(entidade.getDt_solicitacao().getTime()) : null);
			stmt.setString(9, entidade.getUsuario());
			stmt.setString(10, entidade.getMotivo());
			stmt.setTimestamp(11, entidade.getData_alt_situacao() != null ? new java.sql.Timestamp(entidade.getData_alt_situacao().getTime()) : null);
			stmt.setTimestamp(12, entidade.getDt_impressao() != null ? new java.sql.Timestamp(entidade.getDt_impressao().getTime()) : null);
			stmt.setTimestamp(13, entidade.getStamp_atualizacao() != null ? new java.sql.Timestamp(entidade.getStamp_atualizacao().getTime()) : null);
			stmt.setTimestamp(14, entidade.getDt_impressao_unidade() != null ? new java.sql.Timestamp(entidade.getDt_impressao_unidade().getTime()) : null);
			// The column slots stay input only, so this is the only output registered.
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
		// The result is whatever the procedure left in slot 1, which may be null.
		return erro;
	}
}
