/*
 * Checks and writes rows of the AY_CONTASUBST table for the ServicoDAO framework, supplying the
 * table's column layout, its error texts and the hooks the base class overrides. Every validation
 * hook throws LyceumException with a text from getErrorMessage. validarCampos checks required
 * fields and digit lengths. validarPrimaryKey asks the repository whether the row exists.
 * validarForeignKey looks up parent rows in AY_PLANOCONTAS and AY_EVENTO, and validarReferencias
 * blocks removal while AY_CONTASUBST_ITEMCC rows point at the id. The execute methods call
 * optional database procedures over the repository's connection and return the text the procedure
 * leaves in its first parameter.
 */
package techne.lyceum.argyros.nucleo.rn.daobase;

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
import techne.lyceum.argyros.nucleo.tabela.Ay_contasubst;

/**
 * Abstract, so a subclass supplies whatever ServicoDAO still leaves open; all methods here work on
 * Ay_contasubst values and reach the database only through getRepositorio().
 */
public abstract class ServicoContasubstDAOBase
    extends ServicoDAO<Ay_contasubst> {

	/**
	 * The same upper-case name is the suffix of every procedure called by the execute methods
	 * below.
	 */
	public String getTabela() {

		return "AY_CONTASUBST";
	}

	/**
	 * Builds a fresh list on each call, describing the nine columns in table order, each as a
	 * DataMap with nomeColuna, tipoColuna and tamanhoColuna. Most of these sizes reappear as the
	 * length limits in validarTamanhoCampos; for example, CONTA_BASE is 17 here and a conta_base
	 * of 18 digits is rejected there.
	 */
	public List<DataMap> getDefinicaoColunas() {
		List<DataMap> listaColunas = new ArrayList<DataMap>();
		DataMap id = new DataMap();
		id.put("nomeColuna", "ID");
		// ID is declared identity, which matches validarNull being called with validaIdentity
		// false on insertion, so a new row may arrive without an id.
		id.put("tipoColuna", "numeric() identity");
		id.put("tamanhoColuna", 10);
		listaColunas.add(id);
		DataMap orc_ano = new DataMap();
		orc_ano.put("nomeColuna", "ORC_ANO");
		orc_ano.put("tipoColuna", "numeric");
		orc_ano.put("tamanhoColuna", 4);
		listaColunas.add(orc_ano);
		DataMap num_evento = new DataMap();
		num_evento.put("nomeColuna", "NUM_EVENTO");
		num_evento.put("tipoColuna", "numeric");
		num_evento.put("tamanhoColuna", 6);
		listaColunas.add(num_evento);
		DataMap conta_base = new DataMap();
		conta_base.put("nomeColuna", "CONTA_BASE");
		conta_base.put("tipoColuna", "numeric");
		conta_base.put("tamanhoColuna", 17);
		listaColunas.add(conta_base);
		DataMap conta_final = new DataMap();
		conta_final.put("nomeColuna", "CONTA_FINAL");
		conta_final.put("tipoColuna", "numeric");
		conta_final.put("tamanhoColuna", 17);
		listaColunas.add(conta_final);
		DataMap linha = new DataMap();
		linha.put("nomeColuna", "LINHA");
		linha.put("tipoColuna", "numeric");
		linha.put("tamanhoColuna", 3);
		listaColunas.add(linha);
		DataMap ug = new DataMap();
		ug.put("nomeColuna", "UG");
		ug.put("tipoColuna", "numeric");
		ug.put("tamanhoColuna", 1);
		listaColunas.add(ug);
		// CD is the only varchar column: validarTamanhoCampos tests its String length directly,
		// and the execute methods pass it with setString rather than as a BigDecimal.
		DataMap cd = new DataMap();
		cd.put("nomeColuna", "CD");
		cd.put("tipoColuna", "varchar");
		cd.put("tamanhoColuna", 1);
		listaColunas.add(cd);
		DataMap id_subst = new DataMap();
		id_subst.put("nomeColuna", "ID_SUBST");
		id_subst.put("tipoColuna", "numeric");
		id_subst.put("tamanhoColuna", 10);
		listaColunas.add(id_subst);
		return listaColunas;
	}

	/**
	 * Maps a message key to display text. For each known key it asks MensagemLyceum first and uses
	 * that answer unless the answer equals the key itself, which the code treats as no entry and
	 * replaces with the built-in Portuguese text. An unknown key is returned unchanged. For
	 * example, with no catalog entry, the key ending campo.ug.nao.informado yields Campo ug não
	 * informado.
	 */
	public String getErrorMessage(String chave) {
		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.id.nao.informado")) {
			// When an entry exists, MensagemLyceum.get is called twice, once to compare and once
			// to return, so both calls must give the same text.
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.id.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.orc_ano.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo orc_ano não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.orc_ano.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo orc_ano não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.num_evento.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo num_evento não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.num_evento.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo num_evento não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.conta_base.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo conta_base não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.conta_base.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo conta_base não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.conta_final.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo conta_final não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.conta_final.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo conta_final não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.linha.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo linha não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.linha.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo linha não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.ug.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo ug não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.ug.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo ug não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.cd.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo cd não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.cd.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo cd não permitido.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.campo.id_subst.nao.informado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Campo id_subst não informado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.tamanho.campo.id_subst.nao.permitido")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Tamanho do campo id_subst não permitido.";
		}

		// nao.cadastrado is the text validarPrimaryKey throws when the key is null or not found.
		if (chave.equals("lyceum.ay_contasubst.cadastro.contasubst.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Contasubst não cadastrado.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.contasubst.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Contasubst já cadastrado.";
		}

		// Keys from here on are not passed as literals. The foreign-key and reference checks build
		// them from operacao, so the operation part of each key here must equal the lowercased
		// operation text, such as insercao or alteracao.
		if (chave.equals("lyceum.ay_contasubst.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.contasubst")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Planocontas associado a Contasubst.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.contasubst")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Planocontas associado a Contasubst.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.insercao.nao.permitida.nao.existe.planocontas.associado.a.contasubst")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Planocontas associado a Contasubst.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.alteracao.nao.permitida.nao.existe.planocontas.associado.a.contasubst")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Planocontas associado a Contasubst.";
		}

		// These keys are built by validarForeignKeyContasubstEventoFk with the same
		// lyceum.ay_contasubst.cadastro prefix and operation part.
		if (chave.equals("lyceum.ay_contasubst.cadastro.insercao.nao.permitida.nao.existe.evento.associado.a.contasubst")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Inserção não permitida: não existe Evento associado a Contasubst.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.alteracao.nao.permitida.nao.existe.evento.associado.a.contasubst")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: não existe Evento associado a Contasubst.";
		}

		// Built by validarReferenceContasubstitemccContasubstFk, whose operation part is the
		// lowercased removal operation.
		if (chave.equals("lyceum.ay_contasubst.cadastro.remocao.nao.permitida.existe.contasubst.associado.a.contasubstitemcc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Remoção não permitida: existe Contasubst associado a ContasubstItemcc.";
		}

		if (chave.equals("lyceum.ay_contasubst.cadastro.alteracao.nao.permitida.existe.contasubst.associado.a.contasubstitemcc")) {
			if (!chave.equals(MensagemLyceum.get(chave)))
				return MensagemLyceum.get(chave);
			else
				return "Alteração não permitida: existe Contasubst associado a ContasubstItemcc.";
		}

    // Unknown keys fall through and come back as the key itself. This includes a built key whose
    // operation text matches none of the cases above, so the caller then shows the raw key.
    return chave;
  }

	/**
	 * Checks the required fields in column order and stops at the first one that
	 * Validacoes.ehNullOuVazio flags, so each call reports only one message. validaIdentity
	 * decides whether id counts as required.
	 */
	protected void validarNull(Ay_contasubst entidade, boolean validaIdentity) {
		// Both conditions must hold. With validaIdentity false, as on insertion, an absent id
		// passes and checking goes on to orc_ano.
		if (Validacoes.ehNullOuVazio(entidade.getId()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.id.nao.informado"));
		}

		// From here on the checks do not depend on the operation; every field from orc_ano to
		// id_subst is required for insertion, removal and alteration alike.
		if (Validacoes.ehNullOuVazio(entidade.getOrc_ano())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.orc_ano.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getNum_evento())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.num_evento.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getConta_base())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.conta_base.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getConta_final())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.conta_final.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getLinha())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.linha.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getUg())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.ug.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getCd())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.cd.nao.informado"));
		}

		if (Validacoes.ehNullOuVazio(entidade.getId_subst())) {
			throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.campo.id_subst.nao.informado"));
		}

	}

  /**
   * Rejects a value whose decimal text is longer than its column size. Null values pass, because
   * missing fields are validarNull's concern. Length is taken from toString, so a minus sign
   * counts: -123 has length 4 and still fits orc_ano, while 12345 has length 5 and throws.
   */
  protected void validarTamanhoCampos(Ay_contasubst entidade) {
    // ID allows ten characters: 9999999999 passes, and 10000000000 has length 11 and throws.
    if (entidade.getId() != null && entidade.getId().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.id.nao.permitido"));
    }

    if (entidade.getOrc_ano() != null && entidade.getOrc_ano().toString().length() > 4) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.orc_ano.nao.permitido"));
    }

    if (entidade.getConta_base() != null && entidade.getConta_base().toString().length() > 17) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.conta_base.nao.permitido"));
    }

    if (entidade.getConta_final() != null && entidade.getConta_final().toString().length() > 17) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.conta_final.nao.permitido"));
    }

    // LINHA allows three characters, so 999 passes and 1000 throws.
    if (entidade.getLinha() != null && entidade.getLinha().toString().length() > 3) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.linha.nao.permitido"));
    }

    // UG allows one character, so 9 passes and 10 throws; a negative value such as -1 already has
    // length 2 and throws.
    if (entidade.getUg() != null && entidade.getUg().toString().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.ug.nao.permitido"));
    }

    // cd is a String, so its raw length is tested. An empty string passes this check, and whether
    // validarNull accepts it depends on Validacoes.ehNullOuVazio.
    if (entidade.getCd() != null && entidade.getCd().length() > 1) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.cd.nao.permitido"));
    }

    if (entidade.getId_subst() != null && entidade.getId_subst().toString().length() > 10) {
      throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.tamanho.campo.id_subst.nao.permitido"));
    }
  }

  /**
   * Chooses which entity to check from the operation. Insertion checks only the new entity and
   * does not require id. Removal checks only the old entity and requires id. Alteration checks
   * both and requires id. Any other operation value checks nothing.
   */
  @Override
  protected void validarCampos(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO) {
      validarNull(entidadeNova, false);
      validarTamanhoCampos(entidadeNova);

    } else if (operacao == OperacaoDAO.REMOCAO) {
      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);

    } else if (operacao == OperacaoDAO.ALTERACAO) {

      // On alteration the new entity is checked before the old one, so a failure in the new values
      // is reported even if the old ones would also fail.
      validarNull(entidadeNova, true);
      validarTamanhoCampos(entidadeNova);

      validarNull(entidadeVelha, true);
      validarTamanhoCampos(entidadeVelha);

    }
  }
  /**
   * Asks the repository whether the primary key exists; insertion is not checked here. On removal
   * a null key also fails. On alteration a null new key is let through, and only a non-null key
   * that is absent from the table throws nao.cadastrado.
   */
  @Override
  protected void validarPrimaryKey(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
        // The null test comes first, so existePK is never called with a null key on removal.
        if (entidadeVelha.getPK() == null
            || !getRepositorio().existePK(entidadeVelha.getPK(), Ay_contasubst.class)) {
          throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.contasubst.nao.cadastrado"));
        }
    } else if (operacao == OperacaoDAO.ALTERACAO) {
      if (entidadeNova.getPK() != null
          && !getRepositorio().existePK(entidadeNova.getPK(), Ay_contasubst.class)) {
        throw new LyceumException(getErrorMessage("lyceum.ay_contasubst.cadastro.contasubst.nao.cadastrado"));
      }
    }
  }

  /**
   * On insertion and alteration only, requires an AY_PLANOCONTAS row whose ORC_ANO and CONTA equal
   * the new entity's orc_ano and conta_base. The check is skipped when either value is null. On
   * alteration it is also skipped when both values equal the old entity's, so an unchanged pair is
   * not queried again; for example, an alteration that changes only linha returns before the
   * query.
   */
  protected void validarForeignKeyContasubstContabaseFk(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getOrc_ano() == null || entidadeNova.getConta_base() == null) {
          return;
        } else if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) && entidadeNova.getConta_base().equals(entidadeVelha.getConta_base())) ) {
          return;
        }

        StringBuilder query = new StringBuilder();
        // The named parameters :orc_ano and :conta_base are filled from the map below by
        // existeRegistroSql, so the map keys must match these names exactly.
        query.append(" SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE ");
        query.append(" AY_PLANOCONTAS.ORC_ANO = :orc_ano ");
        query.append(" AND ");
        query.append(" AY_PLANOCONTAS.CONTA = :conta_base ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orc_ano", entidadeNova.getOrc_ano());
        params.put("conta_base", entidadeNova.getConta_base());

        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
          // The key is built as lyceum.ay_contasubst.cadastro. plus the lowercased operation plus
          // .nao.permitida.nao.existe.planocontas.associado.a.contasubst. If the operation prints
          // as INSERCAO, this matches the insercao case in getErrorMessage.
          throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_contasubst.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.planocontas.associado.a.contasubst").toString()));
        }
    }
  }

  /**
   * Same shape as the conta_base check, but against AY_PLANOCONTAS.CONTA equal to conta_final in
   * the same year. Both checks throw the same planocontas message key, so the text does not say
   * which of the two accounts was missing.
   */
  protected void validarForeignKeyContasubstContafinalFk(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getConta_final() == null || entidadeNova.getOrc_ano() == null) {
          return;
        } else if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getConta_final().equals(entidadeVelha.getConta_final()) && entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano())) ) {
          return;
        }

        StringBuilder query = new StringBuilder();
        query.append(" SELECT DISTINCT 1 FROM AY_PLANOCONTAS WHERE ");
        query.append(" AY_PLANOCONTAS.CONTA = :conta_final ");
        query.append(" AND ");
        query.append(" AY_PLANOCONTAS.ORC_ANO = :orc_ano ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("conta_final", entidadeNova.getConta_final());
        params.put("orc_ano", entidadeNova.getOrc_ano());

        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
          throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_contasubst.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.planocontas.associado.a.contasubst").toString()));
        }
    }
  }

  /**
   * On insertion and alteration, requires an AY_EVENTO row whose ORC_ANO is the new orc_ano and
   * whose NUM is num_evento. Because orc_ano takes part in all three lookups, an alteration that
   * changes only the year runs all three queries.
   */
  protected void validarForeignKeyContasubstEventoFk(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
        if (entidadeNova.getOrc_ano() == null || entidadeNova.getNum_evento() == null) {
          return;
        } else if (operacao == OperacaoDAO.ALTERACAO && (entidadeNova.getOrc_ano().equals(entidadeVelha.getOrc_ano()) && entidadeNova.getNum_evento().equals(entidadeVelha.getNum_evento())) ) {
          return;
        }

        StringBuilder query = new StringBuilder();
        query.append(" SELECT DISTINCT 1 FROM AY_EVENTO WHERE ");
        query.append(" AY_EVENTO.ORC_ANO = :orc_ano ");
        query.append(" AND ");
        query.append(" AY_EVENTO.NUM = :num_evento ");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orc_ano", entidadeNova.getOrc_ano());
        params.put("num_evento", entidadeNova.getNum_evento());

        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
          // Built like the planocontas key but ending in evento.associado.a.contasubst, so it must
          // match one of the evento cases in getErrorMessage.
          throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_contasubst.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.nao.existe.evento.associado.a.contasubst").toString()));
        }
    }
  }

  /**
   * Runs the three lookups in a fixed order: conta_base, then conta_final, then the event. The
   * first missing parent throws, and the remaining lookups do not run.
   */
  @Override
  protected void validarForeignKey(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    validarForeignKeyContasubstContabaseFk(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyContasubstContafinalFk(entidadeVelha, entidadeNova, operacao);
    validarForeignKeyContasubstEventoFk(entidadeVelha, entidadeNova, operacao);
  }
  /**
   * Only on removal, refuses the delete while any AY_CONTASUBST_ITEMCC row has ID_CONTASUBST equal
   * to the old entity's id. Other operations pass without a query.
   */
  protected void validarReferenceContasubstitemccContasubstFk(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO) {
      StringBuilder query = new StringBuilder();
      query.append(" SELECT DISTINCT 1 FROM AY_CONTASUBST_ITEMCC WHERE ");
      query.append(" AY_CONTASUBST_ITEMCC.ID_CONTASUBST = :id ");

      Map<String, Object> params = new HashMap<String, Object>();
      // The id comes from the old entity, the same one validarPrimaryKey looks up for removal.
      params.put("id", entidadeVelha.getId());

      // The result is used the opposite way from the foreign-key checks: finding a row is what
      // throws.
      if (getRepositorio().existeRegistroSql(query.toString(), params)) {
        throw new LyceumException(getErrorMessage(new StringBuilder("lyceum.ay_contasubst.cadastro.").append(operacao.toString().toLowerCase()).append(".nao.permitida.existe.contasubst.associado.a.contasubstitemcc").toString()));
      }
    }
  }

  /**
   * Only the AY_CONTASUBST_ITEMCC reference is checked, and it acts only on removal.
   */
  @Override
  protected void validarReferencias(Ay_contasubst entidadeVelha, Ay_contasubst entidadeNova, OperacaoDAO operacao) {
    validarReferenceContasubstitemccContasubstFk(entidadeVelha, entidadeNova, operacao);
  }

  /**
   * Calls a_APrI_AY_CONTASUBST with an error slot followed by all nine columns, registers every
   * parameter as output, and writes the procedure's values back into entidade, so the procedure
   * can change the values held afterwards. Returns null when existeEP reports no such procedure;
   * otherwise returns what the procedure left in parameter 1.
   */
  @Override
  protected String executePrI(Ay_contasubst entidade) {
      if (!this.existeEP("a_APrI_AY_CONTASUBST")) {
          return null;
      }

      // The connection comes from the repository and is not closed here; try-with-resources closes
      // only the statement.
      Connection conn = getRepositorio().getConnection();
      String erro = "";
      StringBuilder sql = new StringBuilder();
      sql.append("{call ");
      sql.append("a_APrI_AY_CONTASUBST(?,?,?,?,?,?,?,?,?,?)");
      sql.append("}");
      try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
          // Parameter 1 starts as SQL NULL and is both input and output; the procedure writes its
          // error text there.
          stmt.setString(1, null);
          // Numbers are passed as BigDecimal built from their primitive value, and null fields as
          // SQL NULL. For example, a linha of 12 goes through shortValue and becomes BigDecimal
          // 12.
          stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
          stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(4, (entidade.getNum_evento() != null) ? new BigDecimal(entidade.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(5, (entidade.getConta_base() != null) ? new BigDecimal(entidade.getConta_base().longValue()) : null);
          stmt.setBigDecimal(6, (entidade.getConta_final() != null) ? new BigDecimal(entidade.getConta_final().longValue()) : null);
          stmt.setBigDecimal(7, (entidade.getLinha() != null) ? new BigDecimal(entidade.getLinha().shortValue()) : null);
          stmt.setBigDecimal(8, (entidade.getUg() != null) ? new BigDecimal(entidade.getUg().byteValue()) : null);
          stmt.setString(9, entidade.getCd());
          stmt.setBigDecimal(10, (entidade.getId_subst() != null) ? new BigDecimal(entidade.getId_subst().longValue()) : null);
          // Registering after setting makes parameters 1 to 10 both input and output. VARCHAR is
          // used for the error slot and cd, and NUMERIC for the numeric columns.
          stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
          stmt.execute();

          erro = stmt.getString(1);
          // JDBC getLong, getShort, getInt and getByte return 0 for an SQL NULL output, so any
          // numeric column the procedure leaves NULL comes back as 0, not null. Only cd, read with
          // getString, can come back as null.
          entidade.setId(stmt.getLong(2));
          entidade.setOrc_ano(stmt.getShort(3));
          entidade.setNum_evento(stmt.getInt(4));
          entidade.setConta_base(stmt.getLong(5));
          entidade.setConta_final(stmt.getLong(6));
          entidade.setLinha(stmt.getShort(7));
          entidade.setUg(stmt.getByte(8));
          entidade.setCd(stmt.getString(9));
          entidade.setId_subst(stmt.getLong(10));
      } catch (SQLException e) {
          // The try-with-resources statement is closed before this runs. Any SQLException leaves
          // as TechneApplicationException carrying the driver's message, so callers never see a
          // SQLException from here.
          if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
          else
            throw new TechneApplicationException(e.getMessage());
      }
      // getString returns null for a NULL error slot, so a call that ran and left parameter 1 NULL
      // also returns null, the same value as when the procedure does not exist.
      return erro;
  }

  /**
   * Calls a_APoI_AY_CONTASUBST with the same ten arguments as executePrI but registers only
   * parameter 1 as output. The procedure can report an error text, but its other values are never
   * read back into entidade.
   */
  @Override
  protected String executePoI(Ay_contasubst entidade) {
      if (!this.existeEP("a_APoI_AY_CONTASUBST")) {
          return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      StringBuilder sql = new StringBuilder();
      sql.append("{call ");
      sql.append("a_APoI_AY_CONTASUBST(?,?,?,?,?,?,?,?,?,?)");
      sql.append("}");
      try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
          stmt.setString(1, null);
          stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
          stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(4, (entidade.getNum_evento() != null) ? new BigDecimal(entidade.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(5, (entidade.getConta_base() != null) ? new BigDecimal(entidade.getConta_base().longValue()) : null);
          stmt.setBigDecimal(6, (entidade.getConta_final() != null) ? new BigDecimal(entidade.getConta_final().longValue()) : null);
          stmt.setBigDecimal(7, (entidade.getLinha() != null) ? new BigDecimal(entidade.getLinha().shortValue()) : null);
          stmt.setBigDecimal(8, (entidade.getUg() != null) ? new BigDecimal(entidade.getUg().byteValue()) : null);
          stmt.setString(9, entidade.getCd());
          stmt.setBigDecimal(10, (entidade.getId_subst() != null) ? new BigDecimal(entidade.getId_subst().longValue()) : null);
          // Only the error slot is an output; parameters 2 to 10 remain input only.
          stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmt.execute();

          erro = stmt.getString(1);
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
          else
            throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }

  /**
   * Passes the old row in parameters 2 to 10 and the new row in 11 to 19, each in column order.
   * Parameter 1 and parameters 11 to 19 are registered as outputs, so the procedure may rewrite
   * the new values, which are copied back into entidadeNova, while the old values are input only.
   * The method takes the new entity first, the reverse of the parameter layout.
   */
  @Override
  protected String executePrU(Ay_contasubst entidadeNova, Ay_contasubst entidadeVelha) {
      if (!this.existeEP("a_APrU_AY_CONTASUBST")) {
          return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      StringBuilder sql = new StringBuilder();
      sql.append("{call ");
      // Nineteen placeholders: one error slot, nine old column values and nine new column values.
      sql.append("a_APrU_AY_CONTASUBST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      sql.append("}");
      try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
          stmt.setString(1, null);
          stmt.setBigDecimal(2, (entidadeVelha.getId() != null) ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
          stmt.setBigDecimal(3, (entidadeVelha.getOrc_ano() != null) ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(4, (entidadeVelha.getNum_evento() != null) ? new BigDecimal(entidadeVelha.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(5, (entidadeVelha.getConta_base() != null) ? new BigDecimal(entidadeVelha.getConta_base().longValue()) : null);
          stmt.setBigDecimal(6, (entidadeVelha.getConta_final() != null) ? new BigDecimal(entidadeVelha.getConta_final().longValue()) : null);
          stmt.setBigDecimal(7, (entidadeVelha.getLinha() != null) ? new BigDecimal(entidadeVelha.getLinha().shortValue()) : null);
          stmt.setBigDecimal(8, (entidadeVelha.getUg() != null) ? new BigDecimal(entidadeVelha.getUg().byteValue()) : null);
          stmt.setString(9, entidadeVelha.getCd());
          stmt.setBigDecimal(10, (entidadeVelha.getId_subst() != null) ? new BigDecimal(entidadeVelha.getId_subst().longValue()) : null);
          stmt.setBigDecimal(11, (entidadeNova.getId() != null) ? new BigDecimal(entidadeNova.getId().longValue()) : null);
          stmt.setBigDecimal(12, (entidadeNova.getOrc_ano() != null) ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(13, (entidadeNova.getNum_evento() != null) ? new BigDecimal(entidadeNova.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(14, (entidadeNova.getConta_base() != null) ? new BigDecimal(entidadeNova.getConta_base().longValue()) : null);
          stmt.setBigDecimal(15, (entidadeNova.getConta_final() != null) ? new BigDecimal(entidadeNova.getConta_final().longValue()) : null);
          stmt.setBigDecimal(16, (entidadeNova.getLinha() != null) ? new BigDecimal(entidadeNova.getLinha().shortValue()) : null);
          stmt.setBigDecimal(17, (entidadeNova.getUg() != null) ? new BigDecimal(entidadeNova.getUg().byteValue()) : null);
          stmt.setString(18, entidadeNova.getCd());
          stmt.setBigDecimal(19, (entidadeNova.getId_subst() != null) ? new BigDecimal(entidadeNova.getId_subst().longValue()) : null);
          // Parameters 2 to 10 are not registered, so the procedure cannot change what is held for
          // the old row.
          stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
          stmt.execute();

          erro = stmt.getString(1);
          // The same 0-for-NULL conversion applies here: a new numeric value the procedure leaves
          // NULL ends up as 0 in entidadeNova.
          entidadeNova.setId(stmt.getLong(11));
          entidadeNova.setOrc_ano(stmt.getShort(12));
          entidadeNova.setNum_evento(stmt.getInt(13));
          entidadeNova.setConta_base(stmt.getLong(14));
          entidadeNova.setConta_final(stmt.getLong(15));
          entidadeNova.setLinha(stmt.getShort(16));
          entidadeNova.setUg(stmt.getByte(17));
          entidadeNova.setCd(stmt.getString(18));
          entidadeNova.setId_subst(stmt.getLong(19));
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
          else
            throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }

  /**
   * Uses the same nineteen-argument layout as executePrU, but reads back only the error text in
   * parameter 1. Neither entity is changed by the call.
   */
  @Override
  protected String executePoU(Ay_contasubst entidadeNova, Ay_contasubst entidadeVelha) {
      if (!this.existeEP("a_APoU_AY_CONTASUBST")) {
          return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      StringBuilder sql = new StringBuilder();
      sql.append("{call ");
      sql.append("a_APoU_AY_CONTASUBST(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      sql.append("}");
      try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
          stmt.setString(1, null);
          stmt.setBigDecimal(2, (entidadeVelha.getId() != null) ? new BigDecimal(entidadeVelha.getId().longValue()) : null);
          stmt.setBigDecimal(3, (entidadeVelha.getOrc_ano() != null) ? new BigDecimal(entidadeVelha.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(4, (entidadeVelha.getNum_evento() != null) ? new BigDecimal(entidadeVelha.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(5, (entidadeVelha.getConta_base() != null) ? new BigDecimal(entidadeVelha.getConta_base().longValue()) : null);
          stmt.setBigDecimal(6, (entidadeVelha.getConta_final() != null) ? new BigDecimal(entidadeVelha.getConta_final().longValue()) : null);
          stmt.setBigDecimal(7, (entidadeVelha.getLinha() != null) ? new BigDecimal(entidadeVelha.getLinha().shortValue()) : null);
          stmt.setBigDecimal(8, (entidadeVelha.getUg() != null) ? new BigDecimal(entidadeVelha.getUg().byteValue()) : null);
          stmt.setString(9, entidadeVelha.getCd());
          stmt.setBigDecimal(10, (entidadeVelha.getId_subst() != null) ? new BigDecimal(entidadeVelha.getId_subst().longValue()) : null);
          stmt.setBigDecimal(11, (entidadeNova.getId() != null) ? new BigDecimal(entidadeNova.getId().longValue()) : null);
          stmt.setBigDecimal(12, (entidadeNova.getOrc_ano() != null) ? new BigDecimal(entidadeNova.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(13, (entidadeNova.getNum_evento() != null) ? new BigDecimal(entidadeNova.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(14, (entidadeNova.getConta_base() != null) ? new BigDecimal(entidadeNova.getConta_base().longValue()) : null);
          stmt.setBigDecimal(15, (entidadeNova.getConta_final() != null) ? new BigDecimal(entidadeNova.getConta_final().longValue()) : null);
          stmt.setBigDecimal(16, (entidadeNova.getLinha() != null) ? new BigDecimal(entidadeNova.getLinha().shortValue()) : null);
          stmt.setBigDecimal(17, (entidadeNova.getUg() != null) ? new BigDecimal(entidadeNova.getUg().byteValue()) : null);
          stmt.setString(18, entidadeNova.getCd());
          stmt.setBigDecimal(19, (entidadeNova.getId_subst() != null) ? new BigDecimal(entidadeNova.getId_subst().longValue()) : null);
          stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmt.execute();

          erro = stmt.getString(1);
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
          else
            throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }

  /**
   * Follows the pattern of executePrI, calling a_APrD_AY_CONTASUBST and copying all nine outputs
   * back into entidade with the same 0-for-NULL conversion of numeric columns.
   */
  @Override
  protected String executePrD(Ay_contasubst entidade) {
      if (!this.existeEP("a_APrD_AY_CONTASUBST")) {
          return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      StringBuilder sql = new StringBuilder();
      sql.append("{call ");
      sql.append("a_APrD_AY_CONTASUBST(?,?,?,?,?,?,?,?,?,?)");
      sql.append("}");
      try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
          stmt.setString(1, null);
          stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
          stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(4, (entidade.getNum_evento() != null) ? new BigDecimal(entidade.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(5, (entidade.getConta_base() != null) ? new BigDecimal(entidade.getConta_base().longValue()) : null);
          stmt.setBigDecimal(6, (entidade.getConta_final() != null) ? new BigDecimal(entidade.getConta_final().longValue()) : null);
          stmt.setBigDecimal(7, (entidade.getLinha() != null) ? new BigDecimal(entidade.getLinha().shortValue()) : null);
          stmt.setBigDecimal(8, (entidade.getUg() != null) ? new BigDecimal(entidade.getUg().byteValue()) : null);
          stmt.setString(9, entidade.getCd());
          stmt.setBigDecimal(10, (entidade.getId_subst() != null) ? new BigDecimal(entidade.getId_subst().longValue()) : null);
          stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
          stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
          stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
          stmt.execute();

          erro = stmt.getString(1);
          // These writes change the passed entity in place, so values read from entidade after
          // this call are the procedure's values, not the ones passed in.
          entidade.setId(stmt.getLong(2));
          entidade.setOrc_ano(stmt.getShort(3));
          entidade.setNum_evento(stmt.getInt(4));
          entidade.setConta_base(stmt.getLong(5));
          entidade.setConta_final(stmt.getLong(6));
          entidade.setLinha(stmt.getShort(7));
          entidade.setUg(stmt.getByte(8));
          entidade.setCd(stmt.getString(9));
          entidade.setId_subst(stmt.getLong(10));
      } catch (SQLException e) {
          if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
          else
            throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }

  /**
   * Follows the pattern of executePoI, calling a_APoD_AY_CONTASUBST; only the error text comes
   * back, and entidade is left as passed.
   */
  @Override
  protected String executePoD(Ay_contasubst entidade) {
      if (!this.existeEP("a_APoD_AY_CONTASUBST")) {
          return null;
      }

      Connection conn = getRepositorio().getConnection();
      String erro = "";
      StringBuilder sql = new StringBuilder();
      sql.append("{call ");
      sql.append("a_APoD_AY_CONTASUBST(?,?,?,?,?,?,?,?,?,?)");
      sql.append("}");
      try (CallableStatement stmt = conn.prepareCall(sql.toString())) {
          stmt.setString(1, null);
          stmt.setBigDecimal(2, (entidade.getId() != null) ? new BigDecimal(entidade.getId().longValue()) : null);
          stmt.setBigDecimal(3, (entidade.getOrc_ano() != null) ? new BigDecimal(entidade.getOrc_ano().shortValue()) : null);
          stmt.setBigDecimal(4, (entidade.getNum_evento() != null) ? new BigDecimal(entidade.getNum_evento().intValue()) : null);
          stmt.setBigDecimal(5, (entidade.getConta_base() != null) ? new BigDecimal(entidade.getConta_base().longValue()) : null);
          stmt.setBigDecimal(6, (entidade.getConta_final() != null) ? new BigDecimal(entidade.getConta_final().longValue()) : null);
          stmt.setBigDecimal(7, (entidade.getLinha() != null) ? new BigDecimal(entidade.getLinha().shortValue()) : null);
          stmt.setBigDecimal(8, (entidade.getUg() != null) ? new BigDecimal(entidade.getUg().byteValue()) : null);
          stmt.setString(9, entidade.getCd());
          stmt.setBigDecimal(10, (entidade.getId_subst() != null) ? new BigDecimal(entidade.getId_subst().longValue()) : null);
          stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
          stmt.execute();

          erro = stmt.getString(1);
      } catch (SQLException e) {
          // As in the other execute methods, every SQLException becomes TechneApplicationException
          // with the driver's message.
          if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
          else
            throw new TechneApplicationException(e.getMessage());
      }
      return erro;
  }

}
