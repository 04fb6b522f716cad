/*
 * Validates and stores rows of the LY_PROSPECTO_CARRINHO table for Ly_prospecto_carrinho entities,
 * as a table-specific layer on the generic ServicoDAO. The column descriptors, the size limits in
 * validarTamanhoCampos and the parameter positions of every stored-procedure call all use the same
 * sixteen columns in the same order. The validarCampos, validarPrimaryKey and validarForeignKey
 * overrides reject a bad entity by throwing LyceumException with a text resolved by
 * getErrorMessage. The six execute overrides each call a database procedure only when existeEP
 * reports it present, and return the text the procedure leaves in its first parameter. executePrI,
 * executePrU and executePrD also copy the procedure's outputs back into an entity.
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
import techne.lyceum.nucleo.tabela.Ly_prospecto_carrinho;

/**
 * Abstract and without fields of its own, so a concrete subclass supplies whatever else ServicoDAO
 * requires; this class holds only the rules and procedure bindings for this one table.
 */
public abstract class ServicoProspectoCarrinhoDAOBase extends ServicoDAO<Ly_prospecto_carrinho> {

	/**
	 * Table name that the descriptors below belong to; it is the same table named in each
	 * procedure name and in the "lyceum.ly_prospecto_carrinho" prefix of every message key.
	 */
	public String getTabela() {
		return "LY_PROSPECTO_CARRINHO";
	}

	/**
	 * Builds a new list on each call, one DataMap per column with the keys nomeColuna, tipoColuna
	 * and tamanhoColuna. The order here, id_prospecto_carrinho first and id_sessao last, is the
	 * order of parameters 2 to 17 in every procedure call, so adding or moving a column here means
	 * moving it there too.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		DataMap id_prospecto_carrinho = new DataMap();
		id_prospecto_carrinho.put("nomeColuna", "ID_PROSPECTO_CARRINHO");
		id_prospecto_carrinho.put("tipoColuna", "T_NUMERO");
		// The size 10 used for all four numeric columns is the limit validarTamanhoCampos applies
		// to the decimal text of each value.
		id_prospecto_carrinho.put("tamanhoColuna", 10);
		listaColunas.add(id_prospecto_carrinho);

		DataMap id_prospecto_captacao = new DataMap();
		id_prospecto_captacao.put("nomeColuna", "ID_PROSPECTO_CAPTACAO");
		id_prospecto_captacao.put("tipoColuna", "T_NUMERO");
		// id_prospecto_captacao is not required by validarNull, and the procedure calls keep it
		// null when the database returns NULL.
		id_prospecto_captacao.put("tamanhoColuna", 10);
		listaColunas.add(id_prospecto_captacao);

		DataMap oferta_de_curso = new DataMap();
		oferta_de_curso.put("nomeColuna", "OFERTA_DE_CURSO");
		oferta_de_curso.put("tipoColuna", "T_NUMERO");
		// oferta_de_curso is one of the three fields validarNull requires and is also checked
		// against LY_OFERTA_CURSO in validarForeignKeyFkLyProspectoCarrinhoOferta.
		oferta_de_curso.put("tamanhoColuna", 10);
		listaColunas.add(oferta_de_curso);

		DataMap id_opcoes_oferta = new DataMap();
		id_opcoes_oferta.put("nomeColuna", "ID_OPCOES_OFERTA");
		id_opcoes_oferta.put("tipoColuna", "T_NUMERO");
		// id_opcoes_oferta is optional like id_prospecto_captacao: not required by validarNull and
		// kept null on read-back.
		id_opcoes_oferta.put("tamanhoColuna", 10);
		listaColunas.add(id_opcoes_oferta);

		DataMap data_inclusao = new DataMap();
		data_inclusao.put("nomeColuna", "DATA_INCLUSAO");
		// The date column's size of 23 is not checked by validarTamanhoCampos; only its presence
		// is checked, in validarNull.
		data_inclusao.put("tipoColuna", "T_DATA");
		data_inclusao.put("tamanhoColuna", 23);
		listaColunas.add(data_inclusao);

		DataMap fl_field_01 = new DataMap();
		fl_field_01.put("nomeColuna", "FL_FIELD_01");
		// FL_FIELD_01 to FL_FIELD_10 all share type T_ALFAEXTRALARGE and a 2000-character size,
		// matching the ten 2000 checks in validarTamanhoCampos.
		fl_field_01.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_01.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_01);

		DataMap fl_field_02 = new DataMap();
		fl_field_02.put("nomeColuna", "FL_FIELD_02");
		fl_field_02.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_02.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_02);

		DataMap fl_field_03 = new DataMap();
		fl_field_03.put("nomeColuna", "FL_FIELD_03");
		fl_field_03.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_03.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_03);

		DataMap fl_field_04 = new DataMap();
		fl_field_04.put("nomeColuna", "FL_FIELD_04");
		fl_field_04.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_04.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_04);

		DataMap fl_field_05 = new DataMap();
		fl_field_05.put("nomeColuna", "FL_FIELD_05");
		fl_field_05.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_05.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_05);

		DataMap fl_field_06 = new DataMap();
		fl_field_06.put("nomeColuna", "FL_FIELD_06");
		fl_field_06.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_06.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_06);

		DataMap fl_field_07 = new DataMap();
		fl_field_07.put("nomeColuna", "FL_FIELD_07");
		fl_field_07.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_07.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_07);

		DataMap fl_field_08 = new DataMap();
		fl_field_08.put("nomeColuna", "FL_FIELD_08");
		fl_field_08.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_08.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_08);

		DataMap fl_field_09 = new DataMap();
		fl_field_09.put("nomeColuna", "FL_FIELD_09");
		fl_field_09.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_09.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_09);

		DataMap fl_field_10 = new DataMap();
		fl_field_10.put("nomeColuna", "FL_FIELD_10");
		fl_field_10.put("tipoColuna", "T_ALFAEXTRALARGE");
		fl_field_10.put("tamanhoColuna", 2000);
		listaColunas.add(fl_field_10);

		DataMap id_sessao = new DataMap();
		id_sessao.put("nomeColuna", "ID_SESSAO");
		// ID_SESSAO is the only T_ALFAMEDIUM column; its size of 50 is the limit enforced last in
		// validarTamanhoCampos.
		id_sessao.put("tipoColuna", "T_ALFAMEDIUM");
		id_sessao.put("tamanhoColuna", 50);
		listaColunas.add(id_sessao);

		return listaColunas;
	}

	/**
	 * Resolves a message key in two steps: for a key listed here it asks MensagemLyceum for a text
	 * and uses it when the lookup returns something other than the key itself, and otherwise falls
	 * back to the built-in Portuguese text. A key not listed is returned unchanged, so a mistyped
	 * key shows up as the raw key in the exception text. A null chave fails with
	 * NullPointerException at the first equals.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.campo.id_prospecto_carrinho.nao.informado")) {
			// MensagemLyceum.get returning the key itself is taken to mean no text is registered;
			// the same test is repeated in each branch below, and the lookup runs twice when it
			// succeeds.
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo id_prospecto_carrinho não informado.";
			}
		}
		// Size keys follow the pattern ".tamanho.campo.<column>.nao.permitido"; only
		// id_prospecto_carrinho, oferta_de_curso and data_inclusao have a
		// ".campo.<column>.nao.informado" key, one for each field validarNull requires.
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_prospecto_carrinho.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_prospecto_carrinho não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_prospecto_captacao não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.campo.oferta_de_curso.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo oferta_de_curso não informado.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.oferta_de_curso.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo oferta_de_curso não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_opcoes_oferta não permitido.";
			}
		}
		// data_inclusao has a missing-value key but no size key, since validarTamanhoCampos never
		// measures it.
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.campo.data_inclusao.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Campo data_inclusao não informado.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_01 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_02 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_03 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_04 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_05 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_06 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_07 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_08 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_09 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo fl_field_10 não permitido.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_sessao.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Tamanho do campo id_sessao não permitido.";
			}
		}

		// Keys from here on concern the whole entity: two for primary-key checks and six for
		// references to other tables. The six reference keys are assembled at run time in the
		// validarForeignKey methods, so their middle part must stay "insercao" or "alteracao" for
		// these branches to match.
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.prospectocarrinho.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProspectoCarrinho não cadastrado.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.prospectocarrinho.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "ProspectoCarrinho já cadastrado.";
			}
		}
		// For example, an insertion whose operation text lowercases to "insercao" and whose
		// oferta_de_curso is not found builds exactly this key and gets this text or its
		// registered translation.
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.insercao.nao.permitida.nao.existe.ofertacurso.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OfertaCurso associado a ProspectoCarrinho.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.alteracao.nao.permitida.nao.existe.ofertacurso.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OfertaCurso associado a ProspectoCarrinho.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.insercao.nao.permitida.nao.existe.opcoesoferta.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe OpcoesOferta associado a ProspectoCarrinho.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.alteracao.nao.permitida.nao.existe.opcoesoferta.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe OpcoesOferta associado a ProspectoCarrinho.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.insercao.nao.permitida.nao.existe.prospectocaptacao.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Inserção não permitida: não existe ProspectoCaptacao associado a ProspectoCarrinho.";
			}
		}
		if (chave.equals("lyceum.ly_prospecto_carrinho.cadastro.alteracao.nao.permitida.nao.existe.prospectocaptacao.associado.a.prospectocarrinho")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			} else {
				return "Alteração não permitida: não existe ProspectoCaptacao associado a ProspectoCarrinho.";
			}
		}
		// An unmatched key comes back as is, so the caller still throws, only with the key as its
		// message.
		return chave;
	}

	/**
	 * Checks the three mandatory fields in a fixed order and throws on the first one
	 * Validacoes.ehNullOuVazio flags, so an entity missing both oferta_de_curso and data_inclusao
	 * reports only oferta_de_curso. validaIdentity governs only the id check: validarCampos passes
	 * false for insertion and true for removal and alteration.
	 */
	protected void validarNull(Ly_prospecto_carrinho entidade, boolean validaIdentity) {
		// The field test runs first, but the throw happens only when validaIdentity is also true,
		// so an insertion with no id passes this step.
		if (Validacoes.ehNullOuVazio(entidade.getId_prospecto_carrinho()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.campo.id_prospecto_carrinho.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getOferta_de_curso())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.campo.oferta_de_curso.nao.informado"));
		}
		if (Validacoes.ehNullOuVazio(entidade.getData_inclusao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.campo.data_inclusao.nao.informado"));
		}
	}

	/**
	 * Rejects values longer than their columns, stopping at the first failure. Null fields are
	 * skipped, because missing values are validarNull's concern. Text fields are measured in Java
	 * chars against 2000 and 50.
	 */
	protected void validarTamanhoCampos(Ly_prospecto_carrinho entidade) {
		// Numeric values are measured by the length of their toString text: 9999999999 has 10
		// characters and passes, 10000000000 has 11 and fails, and the minus sign counts, so
		// -1234567890 also fails.
		if (entidade.getId_prospecto_carrinho() != null && entidade.getId_prospecto_carrinho().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_prospecto_carrinho.nao.permitido"));
		}
		if (entidade.getId_prospecto_captacao() != null && entidade.getId_prospecto_captacao().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_prospecto_captacao.nao.permitido"));
		}
		if (entidade.getOferta_de_curso() != null && entidade.getOferta_de_curso().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.oferta_de_curso.nao.permitido"));
		}
		if (entidade.getId_opcoes_oferta() != null && entidade.getId_opcoes_oferta().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_opcoes_oferta.nao.permitido"));
		}
		// Each free-text field gets its own check and its own key, so the message names the exact
		// field that is too long.
		if (entidade.getFl_field_01() != null && entidade.getFl_field_01().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
		}
		if (entidade.getFl_field_02() != null && entidade.getFl_field_02().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
		}
		if (entidade.getFl_field_03() != null && entidade.getFl_field_03().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
		}
		if (entidade.getFl_field_04() != null && entidade.getFl_field_04().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
		}
		if (entidade.getFl_field_05() != null && entidade.getFl_field_05().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
		}
		if (entidade.getFl_field_06() != null && entidade.getFl_field_06().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
		}
		if (entidade.getFl_field_07() != null && entidade.getFl_field_07().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
		}
		if (entidade.getFl_field_08() != null && entidade.getFl_field_08().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
		}
		if (entidade.getFl_field_09() != null && entidade.getFl_field_09().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
		}
		if (entidade.getFl_field_10() != null && entidade.getFl_field_10().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
		}
		// id_sessao is the last size check, limited to 50 to match its T_ALFAMEDIUM descriptor.
		if (entidade.getId_sessao() != null && entidade.getId_sessao().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.tamanho.campo.id_sessao.nao.permitido"));
		}
	}

	/**
	 * Picks which entity to check by operation, and any operation other than the three named here
	 * passes without checks.
	 */
	@Override
	protected void validarCampos(Ly_prospecto_carrinho entidadeVelha,
			Ly_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {
		// On insertion only the new entity is checked, with validaIdentity false so no id is
		// needed yet.
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);

		} else if (operacao == OperacaoDAO.REMOCAO) {
			// On removal only the old entity is checked, with the id required; a stored row that
			// fails these checks cannot be removed through this path.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On alteration the new entity is checked first, so its faults are reported before any
			// in the old one.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);

			// The old entity must also pass, so a stored row that breaks a current limit blocks
			// its own alteration.
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);

		}
	}

	/**
	 * Confirms through getRepositorio().existePK that the row exists before removal or alteration;
	 * insertion is not checked here.
	 */
	@Override
	protected void validarPrimaryKey(Ly_prospecto_carrinho entidadeVelha,
			Ly_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {
		// Removal fails when the old entity has no PK or its PK is not found.
		if (operacao == OperacaoDAO.REMOCAO) {
			if ((entidadeVelha.getPK() == null)
					|| !getRepositorio().existePK(entidadeVelha.getPK(),
							Ly_prospecto_carrinho.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.prospectocarrinho.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// Alteration checks the new entity's PK, not the old one's, and fails only when that
			// PK is present and not found, so a null new PK passes this step.
			if ((entidadeNova.getPK() != null)
					&& !getRepositorio().existePK(entidadeNova.getPK(),
							Ly_prospecto_carrinho.class)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro.prospectocarrinho.nao.cadastrado"));
			}
		}

	}

	/**
	 * Checks that a new or changed oferta_de_curso exists in LY_OFERTA_CURSO; removal is never
	 * checked.
	 */
	protected void validarForeignKeyFkLyProspectoCarrinhoOferta(
			Ly_prospecto_carrinho entidadeVelha, Ly_prospecto_carrinho entidadeNova,
			OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO)
				|| (operacao == OperacaoDAO.ALTERACAO)) {
			// A null value is accepted without a query.
			if (entidadeNova.getOferta_de_curso() == null) {
				return;
			}
			// On alteration an unchanged value is accepted without a query; an old value of null
			// compares unequal, so going from null to a value still runs it.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getOferta_de_curso().equals(entidadeVelha.getOferta_de_curso()))) {
				return;
			}

			// The value is bound as the named parameter :oferta_de_curso through the params map,
			// not written into the SQL text.
			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_OFERTA_CURSO WHERE ");

			query.append(" LY_OFERTA_CURSO.OFERTA_DE_CURSO = :oferta_de_curso ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("oferta_de_curso",
					entidadeNova.getOferta_de_curso());

			// existeRegistroSql reports whether the query returns any row; no row means the
			// referenced offer does not exist.
			if (!getRepositorio()
					.existeRegistroSql(query.toString(), params)) {
				// The key takes the operation's lowercased text in its middle; getErrorMessage has
				// entries only for the insercao and alteracao forms, and any other text would make
				// the raw key the message.
				throw new LyceumException(
						getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.ofertacurso.associado.a.prospectocarrinho"));
			}
		}
	}

	/**
	 * Same pattern as the course-offer check, against LY_OPCOES_OFERTA.ID_OPCOES_OFERTA.
	 */
	protected void validarForeignKeyFkLyProspectoCarrinhoOpcoesOferta(
			Ly_prospecto_carrinho entidadeVelha, Ly_prospecto_carrinho entidadeNova,
			OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO)
				|| (operacao == OperacaoDAO.ALTERACAO)) {
			// id_opcoes_oferta is optional, so a null value skips the lookup.
			if (entidadeNova.getId_opcoes_oferta() == null) {
				return;
			}
			// An unchanged value on alteration skips the query; an old null with a new value does
			// not.
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getId_opcoes_oferta().equals(entidadeVelha.getId_opcoes_oferta()))) {
				return;
			}

			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_OPCOES_OFERTA WHERE ");

			query.append(" LY_OPCOES_OFERTA.ID_OPCOES_OFERTA = :id_opcoes_oferta ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("id_opcoes_oferta",
					entidadeNova.getId_opcoes_oferta());

			// No matching LY_OPCOES_OFERTA row refuses the save with the opcoesoferta message for
			// the current operation.
			if (!getRepositorio()
					.existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.opcoesoferta.associado.a.prospectocarrinho"));
			}
		}
	}

	/**
	 * Same pattern against LY_PROSPECTO_CAPTACAO, the table that id_prospecto_captacao refers to.
	 */
	protected void validarForeignKeyFkLyProspectoCarrinhoProspecto(
			Ly_prospecto_carrinho entidadeVelha, Ly_prospecto_carrinho entidadeNova,
			OperacaoDAO operacao) {

		if ((operacao == OperacaoDAO.INSERCAO)
				|| (operacao == OperacaoDAO.ALTERACAO)) {
			// A null id_prospecto_captacao skips the lookup, and so does an unchanged value on
			// alteration, just below.
			if (entidadeNova.getId_prospecto_captacao() == null) {
				return;
			}
			if ((operacao == OperacaoDAO.ALTERACAO) && (entidadeNova.getId_prospecto_captacao().equals(entidadeVelha.getId_prospecto_captacao()))) {
				return;
			}

			StringBuilder query = new StringBuilder();

			query.append(" SELECT DISTINCT 1 FROM LY_PROSPECTO_CAPTACAO WHERE ");

			query.append(" LY_PROSPECTO_CAPTACAO.ID_PROSPECTO_CAPTACAO = :id_prospecto_captacao ");

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("id_prospecto_captacao",
					entidadeNova.getId_prospecto_captacao());

			// No matching LY_PROSPECTO_CAPTACAO row throws with the prospectocaptacao message.
			if (!getRepositorio()
					.existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(
						getErrorMessage("lyceum.ly_prospecto_carrinho.cadastro."
								+ operacao.toString().toLowerCase()
								+ ".nao.permitida.nao.existe.prospectocaptacao.associado.a.prospectocarrinho"));
			}
		}
	}

	@Override
	protected void validarForeignKey(Ly_prospecto_carrinho entidadeVelha,
			Ly_prospecto_carrinho entidadeNova, OperacaoDAO operacao) {

		// The three reference checks run in a fixed order: course offer, then option, then
		// captacao. The first exception stops the rest, so an entity with two bad references
		// reports only the first.
		validarForeignKeyFkLyProspectoCarrinhoOferta(entidadeVelha,
				entidadeNova, operacao);

		validarForeignKeyFkLyProspectoCarrinhoOpcoesOferta(entidadeVelha,
				entidadeNova, operacao);

		validarForeignKeyFkLyProspectoCarrinhoProspecto(entidadeVelha,
				entidadeNova, operacao);
	}


	@Override
	protected String executePrI(Ly_prospecto_carrinho entidade) {
		// Calls a_APrI_LY_PROSPECTO_CARRINHO with seventeen parameters, all registered as outputs:
		// position 1 carries back an error text and positions 2 to 17 hold the columns in
		// getDefinicaoColunas order. After the call the entity is overwritten with the returned
		// values. When existeEP reports the procedure absent it returns null without touching the
		// connection, a result distinct from any text the procedure returns.
		if (!this.existeEP("a_APrI_LY_PROSPECTO_CARRINHO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here; only the
		// CallableStatement is closed, by try-with-resources, on every exit including exceptions.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrI_LY_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Position 1 starts as SQL NULL and is read back after execute as the procedure's
			// error text.
			stmt.setString(1, null);
			
			// Numeric ids are sent as BigDecimal built from longValue, and a null id stays SQL
			// NULL; every procedure call in this class converts them the same way.
			stmt.setBigDecimal(2, (entidade.getId_prospecto_carrinho() != null) ? new BigDecimal(entidade.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(3, (entidade.getId_prospecto_captacao() != null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(4, (entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(5, (entidade.getId_opcoes_oferta() != null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()) : null);
			
			// The date is bound through java.sql.Timestamp built from the same millisecond value; a
			// null date is sent as SQL NULL.
			stmt.setTimestamp(6, (entidade.getData_inclusao() != null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			
			stmt.setString(7, entidade.getFl_field_01());
			
			stmt.setString(8, entidade.getFl_field_02());
			
			stmt.setString(9, entidade.getFl_field_03());
			
			stmt.setString(10, entidade.getFl_field_04());
			
			stmt.setString(11, entidade.getFl_field_05());
			
			stmt.setString(12, entidade.getFl_field_06());
			
			stmt.setString(13, entidade.getFl_field_07());
			
			stmt.setString(14, entidade.getFl_field_08());
			
			stmt.setString(15, entidade.getFl_field_09());
			
			stmt.setString(16, entidade.getFl_field_10());
			
			stmt.setString(17, entidade.getId_sessao());
			
			// Binding a value and also registering the position as output makes it in-out: the
			// procedure receives the values bound above, and what it returns replaces them in the
			// entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.execute();
			// erro is whatever the procedure left in position 1, possibly null, and is returned
			// unchanged.
			erro = stmt.getString(1);
			
			// getLong maps SQL NULL to 0, so a NULL returned here for id_prospecto_carrinho or
			// oferta_de_curso reaches the entity as 0, and later checks see 0;
			// id_prospecto_captacao and id_opcoes_oferta keep null.
			entidade.setId_prospecto_carrinho(stmt.getLong(2));
			
			// For the two optional ids getObject is checked before getLong, so a SQL NULL stays
			// null.
			entidade.setId_prospecto_captacao(stmt.getObject(3) == null ? null : stmt.getLong(3));
			
			entidade.setOferta_de_curso(stmt.getLong(4));
			
			entidade.setId_opcoes_oferta(stmt.getObject(5) == null ? null : stmt.getLong(5));
			
			// getTimestamp returns null for SQL NULL, and that null is stored in the entity as is.
			entidade.setData_inclusao(stmt.getTimestamp(6));
			
			// Text columns are copied back directly, so a NULL from the procedure clears the
			// field.
			entidade.setFl_field_01(stmt.getString(7));
			
			entidade.setFl_field_02(stmt.getString(8));
			
			entidade.setFl_field_03(stmt.getString(9));
			
			entidade.setFl_field_04(stmt.getString(10));
			
			entidade.setFl_field_05(stmt.getString(11));
			
			entidade.setFl_field_06(stmt.getString(12));
			
			entidade.setFl_field_07(stmt.getString(13));
			
			entidade.setFl_field_08(stmt.getString(14));
			
			entidade.setFl_field_09(stmt.getString(15));
			
			entidade.setFl_field_10(stmt.getString(16));
			
			entidade.setId_sessao(stmt.getString(17));
			

			// The error text is handed back; interpreting it is left to the caller.
			return erro;
		} catch (SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as TechneApplicationException
			// carrying only the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	@Override
	protected String executePoI(Ly_prospecto_carrinho entidade) {
		// Calls a_APoI_LY_PROSPECTO_CARRINHO with the same seventeen values as executePrI, but
		// only position 1 is an output, so the entity is never modified and only the error text
		// comes back. Returns null when existeEP reports the procedure absent.
		if (!this.existeEP("a_APoI_LY_PROSPECTO_CARRINHO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoI_LY_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidade.getId_prospecto_carrinho() != null) ? new BigDecimal(entidade.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(3, (entidade.getId_prospecto_captacao() != null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(4, (entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(5, (entidade.getId_opcoes_oferta() != null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(6, (entidade.getData_inclusao() != null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			
			stmt.setString(7, entidade.getFl_field_01());
			
			stmt.setString(8, entidade.getFl_field_02());
			
			stmt.setString(9, entidade.getFl_field_03());
			
			stmt.setString(10, entidade.getFl_field_04());
			
			stmt.setString(11, entidade.getFl_field_05());
			
			stmt.setString(12, entidade.getFl_field_06());
			
			stmt.setString(13, entidade.getFl_field_07());
			
			stmt.setString(14, entidade.getFl_field_08());
			
			stmt.setString(15, entidade.getFl_field_09());
			
			stmt.setString(16, entidade.getFl_field_10());
			
			stmt.setString(17, entidade.getId_sessao());
			
			// Positions 2 to 17 stay plain inputs; nothing but the error text is read after
			// execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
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

	/**
	 * Calls a_APrU_LY_PROSPECTO_CARRINHO with thirty-three parameters: position 1 for the error
	 * text, 2 to 17 for the old row and 18 to 33 for the new row, each block in
	 * getDefinicaoColunas order. The method takes the new entity first but binds the old one
	 * first. Only the new block is registered as output and copied into entidadeNova;
	 * entidadeVelha is never modified.
	 */
	@Override
	protected String executePrU(Ly_prospecto_carrinho entidadeNova,
			Ly_prospecto_carrinho entidadeVelha) {
		if (!this.existeEP("a_APrU_LY_PROSPECTO_CARRINHO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrU_LY_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// The old block in positions 2 to 17 is input only; nothing is read back from it.
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidadeVelha.getId_prospecto_carrinho() != null) ? new BigDecimal(entidadeVelha.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(3, (entidadeVelha.getId_prospecto_captacao() != null) ? new BigDecimal(entidadeVelha.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(4, (entidadeVelha.getOferta_de_curso() != null) ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(5, (entidadeVelha.getId_opcoes_oferta() != null) ? new BigDecimal(entidadeVelha.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(6, (entidadeVelha.getData_inclusao() != null) ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
			
			stmt.setString(7, entidadeVelha.getFl_field_01());
			
			stmt.setString(8, entidadeVelha.getFl_field_02());
			
			stmt.setString(9, entidadeVelha.getFl_field_03());
			
			stmt.setString(10, entidadeVelha.getFl_field_04());
			
			stmt.setString(11, entidadeVelha.getFl_field_05());
			
			stmt.setString(12, entidadeVelha.getFl_field_06());
			
			stmt.setString(13, entidadeVelha.getFl_field_07());
			
			stmt.setString(14, entidadeVelha.getFl_field_08());
			
			stmt.setString(15, entidadeVelha.getFl_field_09());
			
			stmt.setString(16, entidadeVelha.getFl_field_10());
			
			stmt.setString(17, entidadeVelha.getId_sessao());
			
			// The new block starts at 18, so each new column sits 16 positions after its old
			// counterpart, for example oferta_de_curso at 4 and 20.
			stmt.setBigDecimal(18, (entidadeNova.getId_prospecto_carrinho() != null) ? new BigDecimal(entidadeNova.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(19, (entidadeNova.getId_prospecto_captacao() != null) ? new BigDecimal(entidadeNova.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(20, (entidadeNova.getOferta_de_curso() != null) ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(21, (entidadeNova.getId_opcoes_oferta() != null) ? new BigDecimal(entidadeNova.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(22, (entidadeNova.getData_inclusao() != null) ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
			
			stmt.setString(23, entidadeNova.getFl_field_01());
			
			stmt.setString(24, entidadeNova.getFl_field_02());
			
			stmt.setString(25, entidadeNova.getFl_field_03());
			
			stmt.setString(26, entidadeNova.getFl_field_04());
			
			stmt.setString(27, entidadeNova.getFl_field_05());
			
			stmt.setString(28, entidadeNova.getFl_field_06());
			
			stmt.setString(29, entidadeNova.getFl_field_07());
			
			stmt.setString(30, entidadeNova.getFl_field_08());
			
			stmt.setString(31, entidadeNova.getFl_field_09());
			
			stmt.setString(32, entidadeNova.getFl_field_10());
			
			stmt.setString(33, entidadeNova.getId_sessao());
			
			stmt.registerOutParameter(1, Types.VARCHAR);
			// Registering 18 to 33 as outputs makes the new block in-out, so changes the procedure
			// makes land in entidadeNova below.
			stmt.registerOutParameter(18, Types.NUMERIC);
			stmt.registerOutParameter(19, Types.NUMERIC);
			stmt.registerOutParameter(20, Types.NUMERIC);
			stmt.registerOutParameter(21, Types.NUMERIC);
			stmt.registerOutParameter(22, Types.TIMESTAMP);
			stmt.registerOutParameter(23, Types.VARCHAR);
			stmt.registerOutParameter(24, Types.VARCHAR);
			stmt.registerOutParameter(25, Types.VARCHAR);
			stmt.registerOutParameter(26, Types.VARCHAR);
			stmt.registerOutParameter(27, Types.VARCHAR);
			stmt.registerOutParameter(28, Types.VARCHAR);
			stmt.registerOutParameter(29, Types.VARCHAR);
			stmt.registerOutParameter(30, Types.VARCHAR);
			stmt.registerOutParameter(31, Types.VARCHAR);
			stmt.registerOutParameter(32, Types.VARCHAR);
			stmt.registerOutParameter(33, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			// Read-back follows the same per-column rules as executePrI, shifted to positions 18
			// to 33.
			entidadeNova.setId_prospecto_carrinho(stmt.getLong(18));
			
			entidadeNova.setId_prospecto_captacao(stmt.getObject(19) == null ? null : stmt.getLong(19));
			
			entidadeNova.setOferta_de_curso(stmt.getLong(20));
			
			entidadeNova.setId_opcoes_oferta(stmt.getObject(21) == null ? null : stmt.getLong(21));
			
			// A NULL date from the procedure becomes a null data_inclusao in entidadeNova.
			entidadeNova.setData_inclusao(stmt.getTimestamp(22));
			
			entidadeNova.setFl_field_01(stmt.getString(23));
			
			entidadeNova.setFl_field_02(stmt.getString(24));
			
			entidadeNova.setFl_field_03(stmt.getString(25));
			
			entidadeNova.setFl_field_04(stmt.getString(26));
			
			entidadeNova.setFl_field_05(stmt.getString(27));
			
			entidadeNova.setFl_field_06(stmt.getString(28));
			
			entidadeNova.setFl_field_07(stmt.getString(29));
			
			entidadeNova.setFl_field_08(stmt.getString(30));
			
			entidadeNova.setFl_field_09(stmt.getString(31));
			
			entidadeNova.setFl_field_10(stmt.getString(32));
			
			entidadeNova.setId_sessao(stmt.getString(33));
			

			// Only the error text is returned; the updated values travel in entidadeNova.
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

	@Override
	protected String executePoU(Ly_prospecto_carrinho entidadeNova,
			Ly_prospecto_carrinho entidadeVelha) {
		// Calls a_APoU_LY_PROSPECTO_CARRINHO with the same thirty-three values as executePrU, old
		// block then new block, but reads back only the error text, so neither entity changes.
		// Returns null when existeEP reports the procedure absent.
		if (!this.existeEP("a_APoU_LY_PROSPECTO_CARRINHO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoU_LY_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidadeVelha.getId_prospecto_carrinho() != null) ? new BigDecimal(entidadeVelha.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(3, (entidadeVelha.getId_prospecto_captacao() != null) ? new BigDecimal(entidadeVelha.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(4, (entidadeVelha.getOferta_de_curso() != null) ? new BigDecimal(entidadeVelha.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(5, (entidadeVelha.getId_opcoes_oferta() != null) ? new BigDecimal(entidadeVelha.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(6, (entidadeVelha.getData_inclusao() != null) ? new java.sql.Timestamp(entidadeVelha.getData_inclusao().getTime()) : null);
			
			stmt.setString(7, entidadeVelha.getFl_field_01());
			
			stmt.setString(8, entidadeVelha.getFl_field_02());
			
			stmt.setString(9, entidadeVelha.getFl_field_03());
			
			stmt.setString(10, entidadeVelha.getFl_field_04());
			
			stmt.setString(11, entidadeVelha.getFl_field_05());
			
			stmt.setString(12, entidadeVelha.getFl_field_06());
			
			stmt.setString(13, entidadeVelha.getFl_field_07());
			
			stmt.setString(14, entidadeVelha.getFl_field_08());
			
			stmt.setString(15, entidadeVelha.getFl_field_09());
			
			stmt.setString(16, entidadeVelha.getFl_field_10());
			
			stmt.setString(17, entidadeVelha.getId_sessao());
			
			stmt.setBigDecimal(18, (entidadeNova.getId_prospecto_carrinho() != null) ? new BigDecimal(entidadeNova.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(19, (entidadeNova.getId_prospecto_captacao() != null) ? new BigDecimal(entidadeNova.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(20, (entidadeNova.getOferta_de_curso() != null) ? new BigDecimal(entidadeNova.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(21, (entidadeNova.getId_opcoes_oferta() != null) ? new BigDecimal(entidadeNova.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(22, (entidadeNova.getData_inclusao() != null) ? new java.sql.Timestamp(entidadeNova.getData_inclusao().getTime()) : null);
			
			stmt.setString(23, entidadeNova.getFl_field_01());
			
			stmt.setString(24, entidadeNova.getFl_field_02());
			
			stmt.setString(25, entidadeNova.getFl_field_03());
			
			stmt.setString(26, entidadeNova.getFl_field_04());
			
			stmt.setString(27, entidadeNova.getFl_field_05());
			
			stmt.setString(28, entidadeNova.getFl_field_06());
			
			stmt.setString(29, entidadeNova.getFl_field_07());
			
			stmt.setString(30, entidadeNova.getFl_field_08());
			
			stmt.setString(31, entidadeNova.getFl_field_09());
			
			stmt.setString(32, entidadeNova.getFl_field_10());
			
			stmt.setString(33, entidadeNova.getId_sessao());
			
			// Position 1 is the only output here; the new block is sent but not returned.
			stmt.registerOutParameter(1, Types.VARCHAR);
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


	@Override
	protected String executePrD(Ly_prospecto_carrinho entidade) {
		// Calls a_APrD_LY_PROSPECTO_CARRINHO with the entity's seventeen values, using the same
		// parameter layout and read-back into the entity as executePrI. Returns null when existeEP
		// reports the procedure absent.
		if (!this.existeEP("a_APrD_LY_PROSPECTO_CARRINHO")) {
			return null;
		}
		// As in the other calls, the statement is closed here and the repository's connection is
		// not.
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APrD_LY_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidade.getId_prospecto_carrinho() != null) ? new BigDecimal(entidade.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(3, (entidade.getId_prospecto_captacao() != null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(4, (entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(5, (entidade.getId_opcoes_oferta() != null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(6, (entidade.getData_inclusao() != null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			
			stmt.setString(7, entidade.getFl_field_01());
			
			stmt.setString(8, entidade.getFl_field_02());
			
			stmt.setString(9, entidade.getFl_field_03());
			
			stmt.setString(10, entidade.getFl_field_04());
			
			stmt.setString(11, entidade.getFl_field_05());
			
			stmt.setString(12, entidade.getFl_field_06());
			
			stmt.setString(13, entidade.getFl_field_07());
			
			stmt.setString(14, entidade.getFl_field_08());
			
			stmt.setString(15, entidade.getFl_field_09());
			
			stmt.setString(16, entidade.getFl_field_10());
			
			stmt.setString(17, entidade.getId_sessao());
			
			// As in executePrI, every position is an output, so the entity passed in is overwritten
			// with whatever the procedure returns, including 0 for a NULL id_prospecto_carrinho or
			// oferta_de_curso.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.registerOutParameter(2, Types.NUMERIC);
			stmt.registerOutParameter(3, Types.NUMERIC);
			stmt.registerOutParameter(4, Types.NUMERIC);
			stmt.registerOutParameter(5, Types.NUMERIC);
			stmt.registerOutParameter(6, Types.TIMESTAMP);
			stmt.registerOutParameter(7, Types.VARCHAR);
			stmt.registerOutParameter(8, Types.VARCHAR);
			stmt.registerOutParameter(9, Types.VARCHAR);
			stmt.registerOutParameter(10, Types.VARCHAR);
			stmt.registerOutParameter(11, Types.VARCHAR);
			stmt.registerOutParameter(12, Types.VARCHAR);
			stmt.registerOutParameter(13, Types.VARCHAR);
			stmt.registerOutParameter(14, Types.VARCHAR);
			stmt.registerOutParameter(15, Types.VARCHAR);
			stmt.registerOutParameter(16, Types.VARCHAR);
			stmt.registerOutParameter(17, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			entidade.setId_prospecto_carrinho(stmt.getLong(2));
			
			entidade.setId_prospecto_captacao(stmt.getObject(3) == null ? null : stmt.getLong(3));
			
			entidade.setOferta_de_curso(stmt.getLong(4));
			
			entidade.setId_opcoes_oferta(stmt.getObject(5) == null ? null : stmt.getLong(5));
			
			// A NULL date returned by the procedure leaves data_inclusao null in the entity.
			entidade.setData_inclusao(stmt.getTimestamp(6));
			
			entidade.setFl_field_01(stmt.getString(7));
			
			entidade.setFl_field_02(stmt.getString(8));
			
			entidade.setFl_field_03(stmt.getString(9));
			
			entidade.setFl_field_04(stmt.getString(10));
			
			entidade.setFl_field_05(stmt.getString(11));
			
			entidade.setFl_field_06(stmt.getString(12));
			
			entidade.setFl_field_07(stmt.getString(13));
			
			entidade.setFl_field_08(stmt.getString(14));
			
			entidade.setFl_field_09(stmt.getString(15));
			
			entidade.setFl_field_10(stmt.getString(16));
			
			entidade.setId_sessao(stmt.getString(17));
			

			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}


	@Override
	protected String executePoD(Ly_prospecto_carrinho entidade) {
		// Calls a_APoD_LY_PROSPECTO_CARRINHO with the same seventeen values and reads back only
		// the error text, leaving the entity unchanged. Returns null when existeEP reports the
		// procedure absent.
		if (!this.existeEP("a_APoD_LY_PROSPECTO_CARRINHO")) {
			return null;
		}
		Connection conn = this.getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn
					.prepareCall("{call a_APoD_LY_PROSPECTO_CARRINHO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			stmt.setString(1, null);
			
			stmt.setBigDecimal(2, (entidade.getId_prospecto_carrinho() != null) ? new BigDecimal(entidade.getId_prospecto_carrinho().longValue()) : null);
			
			stmt.setBigDecimal(3, (entidade.getId_prospecto_captacao() != null) ? new BigDecimal(entidade.getId_prospecto_captacao().longValue()) : null);
			
			stmt.setBigDecimal(4, (entidade.getOferta_de_curso() != null) ? new BigDecimal(entidade.getOferta_de_curso().longValue()) : null);
			
			stmt.setBigDecimal(5, (entidade.getId_opcoes_oferta() != null) ? new BigDecimal(entidade.getId_opcoes_oferta().longValue()) : null);
			
			stmt.setTimestamp(6, (entidade.getData_inclusao() != null) ? new java.sql.Timestamp(entidade.getData_inclusao().getTime()) : null);
			
			stmt.setString(7, entidade.getFl_field_01());
			
			stmt.setString(8, entidade.getFl_field_02());
			
			stmt.setString(9, entidade.getFl_field_03());
			
			stmt.setString(10, entidade.getFl_field_04());
			
			stmt.setString(11, entidade.getFl_field_05());
			
			stmt.setString(12, entidade.getFl_field_06());
			
			stmt.setString(13, entidade.getFl_field_07());
			
			stmt.setString(14, entidade.getFl_field_08());
			
			stmt.setString(15, entidade.getFl_field_09());
			
			stmt.setString(16, entidade.getFl_field_10());
			
			stmt.setString(17, entidade.getId_sessao());
			
			// Position 1 is the only output, so the values bound in 2 to 17 are not read back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			
			return erro;
		} catch (SQLException e) {
			// SQLException handling is the same as in the other five procedure calls: only the
			// message is passed on.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		}
	}

}
