/*
 * Enforces the rules for LY_INSTITUICAO rows through overrides of the ServicoDAO hooks for
 * Ly_instituicao. validarCampos checks required fields and length limits. validarPrimaryKey and
 * validarForeignKey query the repository for the row's own key and for its LY_MANTENEDORA and
 * LY_TIPO_INSTITUICAO parents. validarReferencias refuses a delete while child tables still hold
 * the old OUTRA_FACULDADE value. Every rejection is a LyceumException whose text comes from
 * getErrorMessage. The execute methods call optional database procedures named after the table and
 * pass all 33 columns by position; the a_APr procedures may write values back into the entity, and
 * each method returns the text of the first parameter.
 */
package techne.lyceum.nucleo.rn.dao;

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
import techne.lyceum.nucleo.tabela.Ly_instituicao;

/**
 * Being abstract, it is only instantiated through a subclass, and every validator and procedure
 * wrapper below receives entities of the Ly_instituicao type it binds ServicoDAO to. The class
 * keeps no fields of its own. Per-call state comes only from the entities passed in and from the
 * repository returned by getRepositorio, so the methods here share nothing with one another except
 * that repository.
 */
public abstract class ServicoInstituicaoDAOBase extends ServicoDAO<Ly_instituicao> {

/**
 * Adds nothing to the ServicoDAO constructor, because this class has no fields to initialise.
 */
public ServicoInstituicaoDAOBase() {
	super();
}


/**
 * Returns the table name as a fixed upper-case literal. The same name is also written out by hand
 * inside the six procedure names the execute methods use, such as a_APrI_LY_INSTITUICAO, and
 * inside every SQL string. None of those is built from this method, so a change of table name has
 * to be made in each of those literals separately.
 */
public String getTabela() {
    return "LY_INSTITUICAO";
}

/**
 * Builds a new list on every call, with one DataMap per column holding the keys nomeColuna,
 * tipoColuna and tamanhoColuna; the last is stored as an autoboxed Integer. The 33 entries are in
 * the same order as the procedure parameters in the execute methods. Column n of this list,
 * counting from 1, sits at parameter n+1, and in the two-entity procedures its new value sits at
 * n+34. Each tamanhoColuna equals the limit that validarTamanhoCampos enforces for that column, so
 * the two must change together.
 */
public List<DataMap> getDefinicaoColunas() {
    List<DataMap> listaColunas = new ArrayList<DataMap>();

    // OUTRA_FACULDADE, up to 20 characters, is the first column and therefore parameter 2 of every
    // procedure call. It is also the first field validarNull tests, and it is the value every
    // reference check binds as :outra_faculdade when a delete is validated.
    DataMap outra_faculdade = new DataMap();
    outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
    outra_faculdade.put("tipoColuna","T_CODIGO");
    outra_faculdade.put("tamanhoColuna",20);
    listaColunas.add(outra_faculdade);


    // NOME_COMP allows up to 100 characters and is the second of the four columns validarNull
    // tests.
    DataMap nome_comp = new DataMap();
    nome_comp.put("nomeColuna", "NOME_COMP");
    nome_comp.put("tipoColuna","T_ALFALARGE");
    nome_comp.put("tamanhoColuna",100);
    listaColunas.add(nome_comp);


    DataMap nome_abrev = new DataMap();
    nome_abrev.put("nomeColuna", "NOME_ABREV");
    nome_abrev.put("tipoColuna","T_ALFAMEDIUM");
    nome_abrev.put("tamanhoColuna",50);
    listaColunas.add(nome_abrev);


    DataMap endereco = new DataMap();
    endereco.put("nomeColuna", "ENDERECO");
    endereco.put("tipoColuna","T_ALFAMEDIUM");
    endereco.put("tamanhoColuna",50);
    listaColunas.add(endereco);


    DataMap end_num = new DataMap();
    end_num.put("nomeColuna", "END_NUM");
    end_num.put("tipoColuna","T_ALFASMALL");
    end_num.put("tamanhoColuna",15);
    listaColunas.add(end_num);


    DataMap end_compl = new DataMap();
    end_compl.put("nomeColuna", "END_COMPL");
    end_compl.put("tipoColuna","T_ALFAMEDIUM");
    end_compl.put("tamanhoColuna",50);
    listaColunas.add(end_compl);


    DataMap bairro = new DataMap();
    bairro.put("nomeColuna", "BAIRRO");
    bairro.put("tipoColuna","T_ALFAMEDIUM");
    bairro.put("tamanhoColuna",50);
    listaColunas.add(bairro);


    DataMap municipio = new DataMap();
    municipio.put("nomeColuna", "MUNICIPIO");
    municipio.put("tipoColuna","T_CODIGO");
    municipio.put("tamanhoColuna",20);
    listaColunas.add(municipio);


    // CEP is capped at 9 characters. Its check in validarTamanhoCampos uses the same 9, so a
    // 10-character value is rejected with the cep size message.
    DataMap cep = new DataMap();
    cep.put("nomeColuna", "CEP");
    cep.put("tipoColuna","T_CEP");
    cep.put("tamanhoColuna",9);
    listaColunas.add(cep);


    DataMap caixa_postal = new DataMap();
    caixa_postal.put("nomeColuna", "CAIXA_POSTAL");
    caixa_postal.put("tipoColuna","T_ALFASMALL");
    caixa_postal.put("tamanhoColuna",15);
    listaColunas.add(caixa_postal);


    // FONE and FAX both allow 30 characters under the T_TELEFONE type. Neither one is tested by
    // validarNull, so both may be left empty.
    DataMap fone = new DataMap();
    fone.put("nomeColuna", "FONE");
    fone.put("tipoColuna","T_TELEFONE");
    fone.put("tamanhoColuna",30);
    listaColunas.add(fone);


    DataMap fax = new DataMap();
    fax.put("nomeColuna", "FAX");
    fax.put("tipoColuna","T_TELEFONE");
    fax.put("tamanhoColuna",30);
    listaColunas.add(fax);


    DataMap cgc = new DataMap();
    cgc.put("nomeColuna", "CGC");
    cgc.put("tipoColuna","T_CGC");
    cgc.put("tamanhoColuna",19);
    listaColunas.add(cgc);


    // LOCAL_VEST holds a single character of type T_SIMNAO and is one of the four columns
    // validarNull tests. It is also the only column whose procedure output slot is registered as
    // CHAR rather than VARCHAR: position 15 in the single-entity calls and 48 for the new value in
    // a_APrU.
    DataMap local_vest = new DataMap();
    local_vest.put("nomeColuna", "LOCAL_VEST");
    local_vest.put("tipoColuna","T_SIMNAO");
    local_vest.put("tamanhoColuna",1);
    listaColunas.add(local_vest);


    // TIPO_INST is tested by validarNull. On insert, and on an update that changes it, it must
    // also match a row of LY_TIPO_INSTITUICAO.
    DataMap tipo_inst = new DataMap();
    tipo_inst.put("nomeColuna", "TIPO_INST");
    tipo_inst.put("tipoColuna","T_CODIGO");
    tipo_inst.put("tamanhoColuna",20);
    listaColunas.add(tipo_inst);


    DataMap pais = new DataMap();
    pais.put("nomeColuna", "PAIS");
    pais.put("tipoColuna","T_ALFAMEDIUM");
    pais.put("tamanhoColuna",50);
    listaColunas.add(pais);


    DataMap tipo_origem = new DataMap();
    tipo_origem.put("nomeColuna", "TIPO_ORIGEM");
    tipo_origem.put("tipoColuna","varchar");
    tipo_origem.put("tamanhoColuna",15);
    listaColunas.add(tipo_origem);


    DataMap web_site = new DataMap();
    web_site.put("nomeColuna", "WEB_SITE");
    web_site.put("tipoColuna","T_ALFALARGE");
    web_site.put("tamanhoColuna",100);
    listaColunas.add(web_site);


    DataMap e_mail = new DataMap();
    e_mail.put("nomeColuna", "E_MAIL");
    e_mail.put("tipoColuna","T_ALFALARGE");
    e_mail.put("tamanhoColuna",100);
    listaColunas.add(e_mail);


    DataMap nucleo_regional = new DataMap();
    nucleo_regional.put("nomeColuna", "NUCLEO_REGIONAL");
    nucleo_regional.put("tipoColuna","T_ALFAMEDIUM");
    nucleo_regional.put("tamanhoColuna",50);
    listaColunas.add(nucleo_regional);


    DataMap ato_reconhecimento = new DataMap();
    ato_reconhecimento.put("nomeColuna", "ATO_RECONHECIMENTO");
    ato_reconhecimento.put("tipoColuna","T_ALFAMEDIUM");
    ato_reconhecimento.put("tamanhoColuna",50);
    listaColunas.add(ato_reconhecimento);


    // MANTENEDORA, up to 20 characters, is the value that validarForeignKeyFkLyInstitLyMantenedora
    // looks up in LY_MANTENEDORA.MANTENEDORA. It is not tested by validarNull, and a null value
    // skips that lookup entirely.
    DataMap mantenedora = new DataMap();
    mantenedora.put("nomeColuna", "MANTENEDORA");
    mantenedora.put("tipoColuna","T_CODIGO");
    mantenedora.put("tamanhoColuna",20);
    listaColunas.add(mantenedora);


    DataMap ato_funcionamento = new DataMap();
    ato_funcionamento.put("nomeColuna", "ATO_FUNCIONAMENTO");
    ato_funcionamento.put("tipoColuna","T_ALFAMEDIUM");
    ato_funcionamento.put("tamanhoColuna",50);
    listaColunas.add(ato_funcionamento);


    // FL_FIELD_01 to FL_FIELD_10 share the T_ALFAEXTRALARGE type and a 2000-character limit. None
    // of them is required or checked against another table. They fill procedure parameters 25 to
    // 34, and the new values fill 58 to 67 in the two-entity procedures.
    DataMap fl_field_01 = new DataMap();
    fl_field_01.put("nomeColuna", "FL_FIELD_01");
    fl_field_01.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_01.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_01);


    DataMap fl_field_02 = new DataMap();
    fl_field_02.put("nomeColuna", "FL_FIELD_02");
    fl_field_02.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_02.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_02);


    DataMap fl_field_03 = new DataMap();
    fl_field_03.put("nomeColuna", "FL_FIELD_03");
    fl_field_03.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_03.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_03);


    DataMap fl_field_04 = new DataMap();
    fl_field_04.put("nomeColuna", "FL_FIELD_04");
    fl_field_04.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_04.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_04);


    DataMap fl_field_05 = new DataMap();
    fl_field_05.put("nomeColuna", "FL_FIELD_05");
    fl_field_05.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_05.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_05);


    DataMap fl_field_06 = new DataMap();
    fl_field_06.put("nomeColuna", "FL_FIELD_06");
    fl_field_06.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_06.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_06);


    DataMap fl_field_07 = new DataMap();
    fl_field_07.put("nomeColuna", "FL_FIELD_07");
    fl_field_07.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_07.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_07);


    DataMap fl_field_08 = new DataMap();
    fl_field_08.put("nomeColuna", "FL_FIELD_08");
    fl_field_08.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_08.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_08);


    DataMap fl_field_09 = new DataMap();
    fl_field_09.put("nomeColuna", "FL_FIELD_09");
    fl_field_09.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_09.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_09);


    DataMap fl_field_10 = new DataMap();
    fl_field_10.put("nomeColuna", "FL_FIELD_10");
    fl_field_10.put("tipoColuna","T_ALFAEXTRALARGE");
    fl_field_10.put("tamanhoColuna",2000);
    listaColunas.add(fl_field_10);

    // The caller gets a list built just for this call, so editing it cannot affect what later
    // calls return.
    return listaColunas;
}



/**
 * Maps a message key to display text. For each known key it asks MensagemLyceum.get for a
 * translation. When the lookup hands back the key itself, which is read here as no translation
 * found, a built-in Portuguese sentence is used; otherwise the looked-up text is returned. Keys
 * outside the list come back unchanged, so a mistyped or newly built key shows up verbatim as the
 * LyceumException message instead of failing. A null key throws NullPointerException at the first
 * comparison, because equals is called on chave.
 */
public String getErrorMessage(String chave) {

	 // Worked case with chave lyceum.ly_instituicao.cadastro.campo.outra_faculdade.nao.informado.
	 // If MensagemLyceum.get returns that same string, the result is "Campo outra_faculdade não
	 // informado."; if it returns any other text, that text is the result. On that second path
	 // MensagemLyceum.get is called twice, once for the test and once for the value returned.
	 if (chave.equals("lyceum.ly_instituicao.cadastro.campo.outra_faculdade.nao.informado")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Campo outra_faculdade não informado." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
		// Size keys exist for every column that has a limit. Only four columns also have a
		// nao.informado key, namely outra_faculdade, nome_comp, local_vest and tipo_inst, which
		// are the four fields validarNull tests.
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo outra_faculdade não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.campo.nome_comp.nao.informado")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Campo nome_comp não informado." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.nome_comp.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo nome_comp não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.nome_abrev.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo nome_abrev não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.endereco.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo endereco não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.end_num.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo end_num não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.end_compl.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo end_compl não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.bairro.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo bairro não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.municipio.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo municipio não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.cep.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo cep não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.caixa_postal.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo caixa_postal não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fone.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fone não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fax.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fax não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.cgc.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo cgc não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.campo.local_vest.nao.informado")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Campo local_vest não informado." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.local_vest.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo local_vest não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.campo.tipo_inst.nao.informado")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Campo tipo_inst não informado." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.tipo_inst.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo tipo_inst não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.pais.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo pais não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.tipo_origem.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo tipo_origem não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.web_site.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo web_site não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.e_mail.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo e_mail não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.nucleo_regional.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo nucleo_regional não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.ato_reconhecimento.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo ato_reconhecimento não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.mantenedora.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo mantenedora não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.ato_funcionamento.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo ato_funcionamento não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_01.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_01 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_02.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_02 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_03.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_03 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_04.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_04 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_05.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_05 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_06.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_06 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_07.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_07 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_08.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_08 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_09.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_09 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_10.nao.permitido")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Tamanho do campo fl_field_10 não permitido." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.instituicao.nao.cadastrado")) {
		// The next two keys are raised by validarPrimaryKey. nao.cadastrado is used when a delete
		// or update targets a key the repository does not find, and ja.cadastrado when an insert
		// uses a key that already exists.
		return (chave.equals(MensagemLyceum.get(chave)) ? "Instituicao não cadastrado." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.instituicao.ja.cadastrado")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Instituicao já cadastrado." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.insercao.nao.permitida.nao.existe.mantenedora.associado.a.instituicao")) {
		// The parent-row keys are never passed as literals. The foreign-key checks build them from
		// the operation, so these branches match only when operacao lower-cases to insercao or
		// alteracao; in any other case the raw key is returned. The TipoInstituicao pair below is
		// built the same way.
		return (chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe Mantenedora associado a Instituicao." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.nao.existe.mantenedora.associado.a.instituicao")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe Mantenedora associado a Instituicao." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.insercao.nao.permitida.nao.existe.tipoinstituicao.associado.a.instituicao")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Inserção não permitida: não existe TipoInstituicao associado a Instituicao." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.nao.existe.tipoinstituicao.associado.a.instituicao")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: não existe TipoInstituicao associado a Instituicao." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.acordo")) {
		// From here on each key names a child table that still refers to the institution.
		// validarReferencias builds the remocao form of each key by concatenation, so the suffix
		// after associado.a must equal the literal appended in the matching check, including case.
		// If it does not, the raw key text is shown to the user.
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Acordo." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.acordo")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Acordo." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.aluno")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Aluno." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.aluno")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Aluno." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.candidato")) {
		// The candidato text serves two checks, one on LY_CANDIDATO.OUTRA_FACULDADE and one on
		// LY_CANDIDATO.INSTITUICAO_ANTERIOR. The user sees the same sentence whichever of the two
		// columns holds the reference.
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Candidato." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.candidato")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Candidato." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.candidato")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Candidato." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.candidato")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Candidato." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.cobrancajudicial")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a CobrancaJudicial." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.cobrancajudicial")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a CobrancaJudicial." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.curriculopessoa")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a CurriculoPessoa." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.curriculopessoa")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a CurriculoPessoa." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.curriculodocente")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a CurriculoDocente." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.curriculodocente")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a CurriculoDocente." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.cursooutrainst")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a CursoOutraInst." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.cursooutrainst")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a CursoOutraInst." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.dadosvestibular")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a DadosVestibular." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.dadosvestibular")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a DadosVestibular." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.disciplinasdispensadas")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a DisciplinasDispensadas." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.disciplinasdispensadas")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a DisciplinasDispensadas." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.docente")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Docente." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.docente")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Docente." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.histfaculdade")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a HistFaculdade." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.histfaculdade")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a HistFaculdade." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.hcursosconclext")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a HCursosConclExt." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.hcursosconclext")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a HCursosConclExt." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.hcursosconcl")) {
		// The hcursosconcl text likewise covers both LY_H_CURSOS_CONCL checks, on
		// DIPLOMA_FACULDADE and on OUTRA_FACULDADE. The hcursosconclext keys above belong to the
		// separate LY_H_CURSOS_CONCL_EXT table.
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a HCursosConcl." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.hcursosconcl")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a HCursosConcl." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.hcursosconcl")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a HCursosConcl." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.hcursosconcl")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a HCursosConcl." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.faculdade")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Faculdade." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.faculdade")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Faculdade." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.intercambio")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Intercambio." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.intercambio")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Intercambio." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.notapromissoria")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a NotaPromissoria." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.notapromissoria")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a NotaPromissoria." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.opcoes")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a Opcoes." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.opcoes")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a Opcoes." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.preacordonotapro")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a PreAcordoNotapro." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.preacordonotapro")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a PreAcordoNotapro." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.resultadoprocsel")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a ResultadoProcSel." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.resultadoprocsel")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a ResultadoProcSel." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.unidadeensino")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a UnidadeEnsino." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.unidadeensino")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a UnidadeEnsino." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.unidadefisica")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Remoção não permitida: existe Instituicao associado a UnidadeFisica." : MensagemLyceum.get(chave));
	}

	 else if (chave.equals("lyceum.ly_instituicao.cadastro.alteracao.nao.permitida.existe.instituicao.associado.a.unidadefisica")) {
		return (chave.equals(MensagemLyceum.get(chave)) ? "Alteração não permitida: existe Instituicao associado a UnidadeFisica." : MensagemLyceum.get(chave));
	}

	 else {
		// Any key not listed above becomes the message itself, and MensagemLyceum is not consulted
		// for it.
		return chave;
	}

}

/**
 * Rejects an entity that lacks any of four columns, testing them in a fixed order. It throws a
 * LyceumException for the first column that Validacoes.ehNullOuVazio flags, so at most one missing
 * field is reported per call. The entity itself must be non-null, because its getters are called
 * without a guard.
 */
protected void validarNull(Ly_instituicao entidade, boolean validaIdentity) {
    // OUTRA_FACULDADE is tested first. Its value is also the key every reference check binds when
    // a delete is validated.
    if (Validacoes.ehNullOuVazio(entidade.getOutra_faculdade())) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.campo.outra_faculdade.nao.informado"));
    }

    // When NOME_COMP and OUTRA_FACULDADE are both missing, only the OUTRA_FACULDADE message is
    // produced, because the method has already thrown.
    if (Validacoes.ehNullOuVazio(entidade.getNome_comp())) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.campo.nome_comp.nao.informado"));
    }

    if (Validacoes.ehNullOuVazio(entidade.getLocal_vest())) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.campo.local_vest.nao.informado"));
    }

    // TIPO_INST is tested here, yet validarForeignKeyFkLyInstitTipoInstLyTipo still guards against
    // a null value on its own. That check therefore does not rely on this one having run first.
    if (Validacoes.ehNullOuVazio(entidade.getTipo_inst())) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.campo.tipo_inst.nao.informado"));
    }
}


/**
 * Compares the length() of each String column with the same limits listed in getDefinicaoColunas,
 * in column order, and throws on the first column over its limit. length() counts UTF-16 char
 * units, not database bytes. A null column is skipped, so this method never enforces presence;
 * that is left to validarNull. A value exactly at its limit passes, because each test is strictly
 * greater-than.
 */
protected void validarTamanhoCampos(Ly_instituicao entidade) {

    // For example, an OUTRA_FACULDADE of 20 characters passes. One of 21 characters throws the
    // outra_faculdade size message before any later column is read.
    if (	(entidade.getOutra_faculdade() != null) 
		&& (entidade.getOutra_faculdade().length() > 20)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
    }

    if (	(entidade.getNome_comp() != null) 
		&& (entidade.getNome_comp().length() > 100)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.nome_comp.nao.permitido"));
    }

    // NOME_ABREV has a limit but no presence test. A null or empty value is therefore accepted by
    // both validators.
    if (	(entidade.getNome_abrev() != null) 
		&& (entidade.getNome_abrev().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.nome_abrev.nao.permitido"));
    }

    if (	(entidade.getEndereco() != null) 
		&& (entidade.getEndereco().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.endereco.nao.permitido"));
    }

    if (	(entidade.getEnd_num() != null) 
		&& (entidade.getEnd_num().length() > 15)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.end_num.nao.permitido"));
    }

    if (	(entidade.getEnd_compl() != null) 
		&& (entidade.getEnd_compl().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.end_compl.nao.permitido"));
    }

    if (	(entidade.getBairro() != null) 
		&& (entidade.getBairro().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.bairro.nao.permitido"));
    }

    if (	(entidade.getMunicipio() != null) 
		&& (entidade.getMunicipio().length() > 20)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.municipio.nao.permitido"));
    }

    // With the cap at 9, a formatted value such as 12345-678 fits exactly, while 123456789-0 at 11
    // characters is rejected.
    if (	(entidade.getCep() != null) 
		&& (entidade.getCep().length() > 9)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.cep.nao.permitido"));
    }

    if (	(entidade.getCaixa_postal() != null) 
		&& (entidade.getCaixa_postal().length() > 15)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.caixa_postal.nao.permitido"));
    }

    if (	(entidade.getFone() != null) 
		&& (entidade.getFone().length() > 30)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fone.nao.permitido"));
    }

    if (	(entidade.getFax() != null) 
		&& (entidade.getFax().length() > 30)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fax.nao.permitido"));
    }

    if (	(entidade.getCgc() != null) 
		&& (entidade.getCgc().length() > 19)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.cgc.nao.permitido"));
    }

    // LOCAL_VEST accepts at most one character, so a two-letter value such as AB fails here even
    // though validarNull accepted it.
    if (	(entidade.getLocal_vest() != null) 
		&& (entidade.getLocal_vest().length() > 1)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.local_vest.nao.permitido"));
    }

    if (	(entidade.getTipo_inst() != null) 
		&& (entidade.getTipo_inst().length() > 20)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.tipo_inst.nao.permitido"));
    }

    if (	(entidade.getPais() != null) 
		&& (entidade.getPais().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.pais.nao.permitido"));
    }

    if (	(entidade.getTipo_origem() != null) 
		&& (entidade.getTipo_origem().length() > 15)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.tipo_origem.nao.permitido"));
    }

    if (	(entidade.getWeb_site() != null) 
		&& (entidade.getWeb_site().length() > 100)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.web_site.nao.permitido"));
    }

    if (	(entidade.getE_mail() != null) 
		&& (entidade.getE_mail().length() > 100)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.e_mail.nao.permitido"));
    }

    if (	(entidade.getNucleo_regional() != null) 
		&& (entidade.getNucleo_regional().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.nucleo_regional.nao.permitido"));
    }

    if (	(entidade.getAto_reconhecimento() != null) 
		&& (entidade.getAto_reconhecimento().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.ato_reconhecimento.nao.permitido"));
    }

    if (	(entidade.getMantenedora() != null) 
		&& (entidade.getMantenedora().length() > 20)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.mantenedora.nao.permitido"));
    }

    if (	(entidade.getAto_funcionamento() != null) 
		&& (entidade.getAto_funcionamento().length() > 50)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.ato_funcionamento.nao.permitido"));
    }

    // Ten checks with the 2000-character limit follow. Because they come last, they are reached
    // only when every column above is within its own limit.
    if (	(entidade.getFl_field_01() != null) 
		&& (entidade.getFl_field_01().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_01.nao.permitido"));
    }

    if (	(entidade.getFl_field_02() != null) 
		&& (entidade.getFl_field_02().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_02.nao.permitido"));
    }

    if (	(entidade.getFl_field_03() != null) 
		&& (entidade.getFl_field_03().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_03.nao.permitido"));
    }

    if (	(entidade.getFl_field_04() != null) 
		&& (entidade.getFl_field_04().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_04.nao.permitido"));
    }

    if (	(entidade.getFl_field_05() != null) 
		&& (entidade.getFl_field_05().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_05.nao.permitido"));
    }

    if (	(entidade.getFl_field_06() != null) 
		&& (entidade.getFl_field_06().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_06.nao.permitido"));
    }

    if (	(entidade.getFl_field_07() != null) 
		&& (entidade.getFl_field_07().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_07.nao.permitido"));
    }

    if (	(entidade.getFl_field_08() != null) 
		&& (entidade.getFl_field_08().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_08.nao.permitido"));
    }

    if (	(entidade.getFl_field_09() != null) 
		&& (entidade.getFl_field_09().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_09.nao.permitido"));
    }

    if (	(entidade.getFl_field_10() != null) 
		&& (entidade.getFl_field_10().length() > 2000)) {
        throw new LyceumException(getErrorMessage( "lyceum.ly_instituicao.cadastro.tamanho.campo.fl_field_10.nao.permitido"));
    }
}

/**
 * Runs both field validators on whichever entity versions the operation involves: the new one on
 * insert, the old one on delete, and both on update, new first. Each validator throws on the first
 * failure, so an update whose new values are fine can still be rejected if the stored old values
 * break a rule. Any other OperacaoDAO value, or null, matches none of the comparisons and
 * validates nothing.
 */
@Override
protected void validarCampos(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    // Only entidadeNova is read on insert, so entidadeVelha may be null for this operation as far
    // as this method goes.
    if (operacao == OperacaoDAO.INSERCAO) {
        // Verificando se todos os NULL foram preenchidos
    	validarNull(entidadeNova, false);
    	// verificando se o tamanho dos campos estão ok.
    	validarTamanhoCampos(entidadeNova);
    }
    else if (operacao == OperacaoDAO.REMOCAO) {
    	// On delete only the stored version is validated. entidadeNova is not read here and may be
    	// null.
    	validarNull(entidadeVelha, true);
    	validarTamanhoCampos(entidadeVelha);
    }

    else if (operacao == OperacaoDAO.ALTERACAO) {
        // Verificando se todos os NULL foram preenchidos
    	validarNull(entidadeNova, true);
    	// verificando se o tamanho dos campos estão ok.
    	validarTamanhoCampos(entidadeNova);

        // The old version is checked after the new one. When both versions break a rule, the
        // message reported is therefore about the new values.
        validarNull(entidadeVelha, true);
        validarTamanhoCampos(entidadeVelha);
    }

}

/**
 * Checks the entity's key against the repository. A delete needs a non-null key on the old entity
 * that existePK finds, or it throws nao.cadastrado. An update throws the same message only when
 * the new entity has a key that existePK does not find; a null key on the new entity passes. An
 * insert throws ja.cadastrado when the new key is non-null and already present; a null key passes.
 */
@Override
protected void validarPrimaryKey(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    // Verificando se a instituicao que está sendo editada realmente existe
    if (operacao == OperacaoDAO.REMOCAO) {
        // The null test comes first, and || short-circuits, so existePK is never called with a
        // null key.
        if (entidadeVelha.getPK() == null ||
        	!getRepositorio().existePK(entidadeVelha.getPK(), Ly_instituicao.class)) {        		
            throw new LyceumException(getErrorMessage("lyceum.ly_instituicao.cadastro.instituicao.nao.cadastrado"));
        }
    }
    else if (operacao == OperacaoDAO.ALTERACAO) {
        // The && short-circuit means existePK runs only when the new entity has a key at all.
        if (entidadeNova.getPK() != null &&
        	 !getRepositorio().existePK(entidadeNova.getPK(), Ly_instituicao.class)) {
            throw new LyceumException(getErrorMessage("lyceum.ly_instituicao.cadastro.instituicao.nao.cadastrado"));
        }
    }

    // This if stands apart from the chain above. Since operacao holds a single value, at most one
    // of the three branches runs in any call.
    if (operacao == OperacaoDAO.INSERCAO) {
        // Verificando se a instituicao que está sendo criada já existe
        if (entidadeNova.getPK() != null &&
        	getRepositorio().existePK(entidadeNova.getPK(), Ly_instituicao.class)) {
           throw new LyceumException(getErrorMessage("lyceum.ly_instituicao.cadastro.instituicao.ja.cadastrado"));
        }
    }
}

/**
 * Guards the MANTENEDORA reference on insert and update; a delete is ignored. It returns quietly
 * when the new value is null or, on update, equal to the old value. Otherwise it runs an existence
 * query on LY_MANTENEDORA and throws if no row matches. The message key is built from the
 * operation: with operacao lower-casing to insercao it becomes
 * lyceum.ly_instituicao.cadastro.insercao.nao.permitida.nao.existe.mantenedora.associado.a.instituicao.
 */
protected void validarForeignKeyFkLyInstitLyMantenedora(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO
    		|| operacao == OperacaoDAO.ALTERACAO) {            

        // A null mantenedora is allowed and never looked up. This early return also keeps the
        // equals call below from throwing NullPointerException.
        if (entidadeNova.getMantenedora() == null) {
            return;
        }

        // An unchanged value skips the query, so an update that keeps its MANTENEDORA is not
        // checked again. If the old value is null, equals returns false and the new value is
        // queried. entidadeVelha must be non-null on update, because its getter is called here.
        if (operacao == OperacaoDAO.ALTERACAO &&
            entidadeNova.getMantenedora().equals(entidadeVelha.getMantenedora())) {
            return;
        }

        // SELECT DISTINCT 1 returns at most one row, so existeRegistroSql only has to see whether
        // any row came back. The value goes in through the params map under the placeholder's name
        // and is not concatenated into the SQL text.
        String query = " SELECT DISTINCT 1 FROM LY_MANTENEDORA WHERE  LY_MANTENEDORA.MANTENEDORA = :mantenedora ";
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("mantenedora",entidadeNova.getMantenedora());
        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        	
        	// The key is assembled from three parts. operacao.toString().toLowerCase() must
        	// produce insercao or alteracao for getErrorMessage to find a matching branch;
        	// otherwise the raw key text becomes the exception message.
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.nao.existe.mantenedora.associado.a.instituicao");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

/**
 * Follows the same pattern as the Mantenedora check, but applies it to TIPO_INST against
 * LY_TIPO_INSTITUICAO.TIPO_INST and uses the tipoinstituicao message keys.
 */
protected void validarForeignKeyFkLyInstitTipoInstLyTipo(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.INSERCAO
    		|| operacao == OperacaoDAO.ALTERACAO) {            

        // A null TIPO_INST returns without a query, by the same rule as MANTENEDORA, and the
        // equals call below relies on this guard.
        if (entidadeNova.getTipo_inst() == null) {
            return;
        }

        // For example, an update that keeps the same TIPO_INST returns here with no query. An
        // update that changes it to another code triggers a lookup of the new code only.
        if (operacao == OperacaoDAO.ALTERACAO &&
            entidadeNova.getTipo_inst().equals(entidadeVelha.getTipo_inst())) {
            return;
        }

        String query = " SELECT DISTINCT 1 FROM LY_TIPO_INSTITUICAO WHERE  LY_TIPO_INSTITUICAO.TIPO_INST = :tipo_inst ";
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("tipo_inst",entidadeNova.getTipo_inst());
        if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.nao.existe.tipoinstituicao.associado.a.instituicao");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}


/**
 * Runs the two parent checks in a fixed order, so when both parents are missing the Mantenedora
 * message is the one reported. Both checks return at once for a delete, so this method does no
 * database work in that case.
 */
@Override
protected void validarForeignKey(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    // Inserção/Alteração de uma Instituicao só é possivel se existir a Mantenedora associada.
    validarForeignKeyFkLyInstitLyMantenedora( entidadeVelha, entidadeNova, operacao);
    // Inserção/Alteração de uma Instituicao só é possivel se existir o TipoInstituicao associado.
    validarForeignKeyFkLyInstitTipoInstLyTipo( entidadeVelha, entidadeNova, operacao);
}

/**
 * Every reference check below follows this pattern. On delete only, it binds the old entity's
 * OUTRA_FACULDADE to :outra_faculdade and asks whether any row of the child table has that value
 * in the given column. If one does, it throws with a key built from the operation and the child
 * table's suffix. Insert and update return without a query, and entidadeNova is never read. This
 * first check covers LY_ACORDO.OUTRA_FACULDADE.
 */
protected void validarReferenceFkLyAcorInstituicLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_ACORDO WHERE  LY_ACORDO.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        // The value comes from the old entity, so entidadeVelha must be non-null on delete. A null
        // OUTRA_FACULDADE goes into the map as null, and under standard SQL a comparison with NULL
        // is never true, so such a value matches no child row.
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        // A true result means at least one child row still refers to this institution, and the
        // delete is refused.
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	// With operacao lower-casing to remocao, the key becomes
        	// lyceum.ly_instituicao.cadastro.remocao.nao.permitida.existe.instituicao.associado.a.acordo.
        	// getErrorMessage resolves that key to the Acordo sentence.
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.acordo");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyAlunoLyInstituicao(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        // Here the child column is LY_ALUNO.INSTITUICAO. The placeholder keeps the name
        // :outra_faculdade because the value compared is still the institution's OUTRA_FACULDADE.
        String query = " SELECT DISTINCT 1 FROM LY_ALUNO WHERE  LY_ALUNO.INSTITUICAO = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.aluno");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyCandidLyOutraF(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.candidato");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyCandLyInstit(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        // This is the second LY_CANDIDATO check, on INSTITUICAO_ANTERIOR. It reuses the candidato
        // suffix, so the message does not say which of the two candidate columns held the
        // reference.
        String query = " SELECT DISTINCT 1 FROM LY_CANDIDATO WHERE  LY_CANDIDATO.INSTITUICAO_ANTERIOR = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.candidato");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyCobraJudLyOutFac(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_COBRANCA_JUDICIAL WHERE  LY_COBRANCA_JUDICIAL.MANTENEDORA = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.cobrancajudicial");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyCurriculoPessoaLyInstituicao(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_CURRICULO_PESSOA WHERE  LY_CURRICULO_PESSOA.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.curriculopessoa");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyCurriInstituicLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_CURRICULO_DOCENTE WHERE  LY_CURRICULO_DOCENTE.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.curriculodocente");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyCursoOiLyOutraF(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_CURSO_OUTRA_INST WHERE  LY_CURSO_OUTRA_INST.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.cursooutrainst");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyDadosOutrafacLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_DADOS_VESTIBULAR WHERE  LY_DADOS_VESTIBULAR.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.dadosvestibular");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyDisciplinasDispensadasLyInstituicao(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        // LY_DISCIPLINAS_DISPENSADAS is matched through its INSTITUICAO column, not through an
        // OUTRA_FACULDADE column.
        String query = " SELECT DISTINCT 1 FROM LY_DISCIPLINAS_DISPENSADAS WHERE  LY_DISCIPLINAS_DISPENSADAS.INSTITUICAO = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.disciplinasdispensadas");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyDocInstituicLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_DOCENTE WHERE  LY_DOCENTE.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.docente");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyHistOutrafacLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_HIST_FACULDADE WHERE  LY_HIST_FACULDADE.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.histfaculdade");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyHCurCursoConLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        // LY_H_CURSOS_CONCL_EXT gets its own hcursosconclext suffix, separate from the two
        // LY_H_CURSOS_CONCL checks that follow.
        String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL_EXT WHERE  LY_H_CURSOS_CONCL_EXT.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.hcursosconclext");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyHCurDiplomaLyFac(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        // LY_H_CURSOS_CONCL is checked twice, here on DIPLOMA_FACULDADE and next on
        // OUTRA_FACULDADE. A match in either column raises the same hcursosconcl message.
        String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL WHERE  LY_H_CURSOS_CONCL.DIPLOMA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.hcursosconcl");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyHCurTransfereLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_H_CURSOS_CONCL WHERE  LY_H_CURSOS_CONCL.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.hcursosconcl");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyInstituicaoFac(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_FACULDADE WHERE  LY_FACULDADE.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.faculdade");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyIntercambioLyInstituicao(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_INTERCAMBIO WHERE  LY_INTERCAMBIO.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.intercambio");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyNotaInstituicLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_NOTA_PROMISSORIA WHERE  LY_NOTA_PROMISSORIA.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.notapromissoria");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyOpcoeInstituicLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_OPCOES WHERE  LY_OPCOES.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.opcoes");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyPreNotaInstituicLyOutra(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_PRE_ACORDO_NOTAPRO WHERE  LY_PRE_ACORDO_NOTAPRO.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.preacordonotapro");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyResPsLyInst(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        // LY_RESULTADO_PROC_SEL, like LY_ALUNO, is matched through a column named INSTITUICAO.
        String query = " SELECT DISTINCT 1 FROM LY_RESULTADO_PROC_SEL WHERE  LY_RESULTADO_PROC_SEL.INSTITUICAO = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.resultadoprocsel");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyUnidEnsLyInstituicao(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_ENSINO WHERE  LY_UNIDADE_ENSINO.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.unidadeensino");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

protected void validarReferenceFkLyUnidFisLyInstituicao(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    if (operacao == OperacaoDAO.REMOCAO ) {

        String query = " SELECT DISTINCT 1 FROM LY_UNIDADE_FISICA WHERE  LY_UNIDADE_FISICA.OUTRA_FACULDADE = :outra_faculdade ";
        
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("outra_faculdade",entidadeVelha.getOutra_faculdade());
        
        if (getRepositorio().existeRegistroSql(query.toString(),params)) {
        	
        	StringBuilder chaveMensagem = new StringBuilder("lyceum.ly_instituicao.cadastro.")
                    .append(operacao.toString().toLowerCase())
                    .append(".nao.permitida.existe.instituicao.associado.a.unidadefisica");
        	
            throw new LyceumException(getErrorMessage(chaveMensagem.toString()));            	
        }
    }
}

/**
 * Runs the 23 reference checks in a fixed order. The first child table found holding the old
 * OUTRA_FACULDADE value throws, and the checks after it never run. Each check returns at once
 * unless the operation is a delete, so inserts and updates cost no queries here. A delete of an
 * institution nothing refers to costs 23 existence queries, one per check. LY_CANDIDATO and
 * LY_H_CURSOS_CONCL are each checked on two columns.
 */
@Override
protected void validarReferencias(Ly_instituicao entidadeVelha, Ly_instituicao entidadeNova, OperacaoDAO operacao) {
    // Remoção de Instituicao só é permitida se nenhuma das tabelas abaixo a referenciar.
    validarReferenceFkLyAcorInstituicLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyAlunoLyInstituicao( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyCandidLyOutraF( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyCandLyInstit( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyCobraJudLyOutFac( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyCurriculoPessoaLyInstituicao( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyCurriInstituicLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyCursoOiLyOutraF( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyDadosOutrafacLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyDisciplinasDispensadasLyInstituicao( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyDocInstituicLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyHistOutrafacLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyHCurCursoConLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyHCurDiplomaLyFac( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyHCurTransfereLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyInstituicaoFac( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyIntercambioLyInstituicao( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyNotaInstituicLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyOpcoeInstituicLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyPreNotaInstituicLyOutra( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyResPsLyInst( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyUnidEnsLyInstituicao( entidadeVelha, entidadeNova, operacao);
    validarReferenceFkLyUnidFisLyInstituicao( entidadeVelha, entidadeNova, operacao);
}


/**
 * Calls a_APrI_LY_INSTITUICAO with the entity's 33 columns and copies every value the procedure
 * returns back into the entity, so the procedure can change what the entity holds. Parameter 1
 * carries the procedure's result text, which this method returns. If existeEP reports the
 * procedure absent, the method returns null without calling anything. A SQLException from the call
 * is rethrown as TechneApplicationException.
 */
@Override
protected String executePrI (Ly_instituicao entidade) {
    // existeEP is asked by name, so this literal must match the procedure name in the prepareCall
    // below.
    if (!existeEP("a_APrI_LY_INSTITUICAO")) {
        return null;
    }

    // Only the CallableStatement is opened in the try-with-resources and closed on exit. The
    // Connection comes from the repository and is not closed here.
    Connection conn = getRepositorio().getConnection();
    java.lang.String erro = "";
    // The JDBC escape {call ...} has 34 placeholders: one for the result text, then one per column
    // in getDefinicaoColunas order.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APrI_LY_INSTITUICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

    	// Parameter 1 starts as SQL NULL. Registering it as an output below makes it an in-out
    	// slot that the procedure can fill with its result.
    	stmt.setString(1,null);
		// Parameters 2 to 34 carry the columns in getDefinicaoColunas order, so column n of that
		// list is parameter n+1. For example, MANTENEDORA is the 22nd column and parameter 23, and
		// LOCAL_VEST is the 14th column and parameter 15.
		stmt.setString(2,entidade.getOutra_faculdade());
		stmt.setString(3,entidade.getNome_comp());
		stmt.setString(4,entidade.getNome_abrev());
		stmt.setString(5,entidade.getEndereco());
		stmt.setString(6,entidade.getEnd_num());
		stmt.setString(7,entidade.getEnd_compl());
		stmt.setString(8,entidade.getBairro());
		stmt.setString(9,entidade.getMunicipio());
		stmt.setString(10,entidade.getCep());
		stmt.setString(11,entidade.getCaixa_postal());
		stmt.setString(12,entidade.getFone());
		stmt.setString(13,entidade.getFax());
		stmt.setString(14,entidade.getCgc());
		stmt.setString(15,entidade.getLocal_vest());
		stmt.setString(16,entidade.getTipo_inst());
		stmt.setString(17,entidade.getPais());
		stmt.setString(18,entidade.getTipo_origem());
		stmt.setString(19,entidade.getWeb_site());
		stmt.setString(20,entidade.getE_mail());
		stmt.setString(21,entidade.getNucleo_regional());
		stmt.setString(22,entidade.getAto_reconhecimento());
		stmt.setString(23,entidade.getMantenedora());
		stmt.setString(24,entidade.getAto_funcionamento());
		stmt.setString(25,entidade.getFl_field_01());
		stmt.setString(26,entidade.getFl_field_02());
		stmt.setString(27,entidade.getFl_field_03());
		stmt.setString(28,entidade.getFl_field_04());
		stmt.setString(29,entidade.getFl_field_05());
		stmt.setString(30,entidade.getFl_field_06());
		stmt.setString(31,entidade.getFl_field_07());
		stmt.setString(32,entidade.getFl_field_08());
		stmt.setString(33,entidade.getFl_field_09());
		stmt.setString(34,entidade.getFl_field_10());


        // Every slot is also registered as an output, which makes all 34 in-out. This is what lets
        // the procedure return changed column values.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
        // Position 15 is LOCAL_VEST, registered as CHAR to match its one-character type. Every
        // other slot is VARCHAR.
        stmt.registerOutParameter(15, java.sql.Types.CHAR);
        stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
        // Output values can only be read after execute runs, so the getString calls below must
        // stay after this line.
        stmt.execute();

        // The result text is taken as it is. getString returns null when the procedure leaves
        // parameter 1 as NULL, and that null is what the caller receives. The initial "" is never
        // returned, because a failure leaves the method by a throw.
        erro = stmt.getString(1);
		// Each column is overwritten from its slot even if the procedure left it unchanged. A
		// column the procedure sets to NULL becomes null in the entity.
		entidade.setOutra_faculdade(stmt.getString(2));
		entidade.setNome_comp(stmt.getString(3));
		entidade.setNome_abrev(stmt.getString(4));
		entidade.setEndereco(stmt.getString(5));
		entidade.setEnd_num(stmt.getString(6));
		entidade.setEnd_compl(stmt.getString(7));
		entidade.setBairro(stmt.getString(8));
		entidade.setMunicipio(stmt.getString(9));
		entidade.setCep(stmt.getString(10));
		entidade.setCaixa_postal(stmt.getString(11));
		entidade.setFone(stmt.getString(12));
		entidade.setFax(stmt.getString(13));
		entidade.setCgc(stmt.getString(14));
		entidade.setLocal_vest(stmt.getString(15));
		entidade.setTipo_inst(stmt.getString(16));
		entidade.setPais(stmt.getString(17));
		entidade.setTipo_origem(stmt.getString(18));
		entidade.setWeb_site(stmt.getString(19));
		entidade.setE_mail(stmt.getString(20));
		entidade.setNucleo_regional(stmt.getString(21));
		entidade.setAto_reconhecimento(stmt.getString(22));
		entidade.setMantenedora(stmt.getString(23));
		entidade.setAto_funcionamento(stmt.getString(24));
		entidade.setFl_field_01(stmt.getString(25));
		entidade.setFl_field_02(stmt.getString(26));
		entidade.setFl_field_03(stmt.getString(27));
		entidade.setFl_field_04(stmt.getString(28));
		entidade.setFl_field_05(stmt.getString(29));
		entidade.setFl_field_06(stmt.getString(30));
		entidade.setFl_field_07(stmt.getString(31));
		entidade.setFl_field_08(stmt.getString(32));
		entidade.setFl_field_09(stmt.getString(33));
		entidade.setFl_field_10(stmt.getString(34));


    } catch (java.sql.SQLException e) {
        // Any SQLException is rethrown as a TechneApplicationException that carries only the
        // driver's message text. The exception is built from the message alone, with no cause
        // attached.
        if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
        else
            throw new TechneApplicationException(e.getMessage());
    }

    // Returns the procedure's result text, which this method does not inspect; what to do with it
    // is left to the caller.
    return erro;
}

/**
 * Calls a_APoI_LY_INSTITUICAO with the same 34-slot layout as executePrI. Only parameter 1 is
 * registered as an output, so the column values go in and nothing is copied back, and the entity
 * is left as the caller passed it. As in executePrI, an absent procedure gives null and a
 * SQLException becomes a TechneApplicationException.
 */
@Override
protected String executePoI (Ly_instituicao entidade) {
    if (!existeEP("a_APoI_LY_INSTITUICAO")) {
        return null;
    }

    Connection conn = getRepositorio().getConnection();
    java.lang.String erro = "";
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APoI_LY_INSTITUICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

    	// The columns sent are whatever the entity holds at call time. If executePrI ran earlier
    	// on the same entity, that includes any values a_APrI wrote into it.
    	stmt.setString(1,null);
		stmt.setString(2,entidade.getOutra_faculdade());
		stmt.setString(3,entidade.getNome_comp());
		stmt.setString(4,entidade.getNome_abrev());
		stmt.setString(5,entidade.getEndereco());
		stmt.setString(6,entidade.getEnd_num());
		stmt.setString(7,entidade.getEnd_compl());
		stmt.setString(8,entidade.getBairro());
		stmt.setString(9,entidade.getMunicipio());
		stmt.setString(10,entidade.getCep());
		stmt.setString(11,entidade.getCaixa_postal());
		stmt.setString(12,entidade.getFone());
		stmt.setString(13,entidade.getFax());
		stmt.setString(14,entidade.getCgc());
		stmt.setString(15,entidade.getLocal_vest());
		stmt.setString(16,entidade.getTipo_inst());
		stmt.setString(17,entidade.getPais());
		stmt.setString(18,entidade.getTipo_origem());
		stmt.setString(19,entidade.getWeb_site());
		stmt.setString(20,entidade.getE_mail());
		stmt.setString(21,entidade.getNucleo_regional());
		stmt.setString(22,entidade.getAto_reconhecimento());
		stmt.setString(23,entidade.getMantenedora());
		stmt.setString(24,entidade.getAto_funcionamento());
		stmt.setString(25,entidade.getFl_field_01());
		stmt.setString(26,entidade.getFl_field_02());
		stmt.setString(27,entidade.getFl_field_03());
		stmt.setString(28,entidade.getFl_field_04());
		stmt.setString(29,entidade.getFl_field_05());
		stmt.setString(30,entidade.getFl_field_06());
		stmt.setString(31,entidade.getFl_field_07());
		stmt.setString(32,entidade.getFl_field_08());
		stmt.setString(33,entidade.getFl_field_09());
		stmt.setString(34,entidade.getFl_field_10());


        // Only the result slot is registered, so parameters 2 to 34 stay input-only and are never
        // read back.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.execute();

        erro = stmt.getString(1);


    } catch (java.sql.SQLException e) {
        if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
        else
            throw new TechneApplicationException(e.getMessage());
    }

    return erro;
}

/**
 * Calls a_APrU_LY_INSTITUICAO with 67 parameters: the result text in slot 1, the old entity's 33
 * columns in slots 2 to 34, and the new entity's 33 columns in slots 35 to 67. Only the result
 * slot and the new-value slots are outputs, so the procedure can rewrite entidadeNova but never
 * entidadeVelha. The parameters come in the order new, old, unlike the validators, which take old,
 * new.
 */
@Override
protected String executePrU (Ly_instituicao entidadeNova, Ly_instituicao entidadeVelha) {
    if (!existeEP("a_APrU_LY_INSTITUICAO")) {
        return null;
    }

    Connection conn = getRepositorio().getConnection();
    java.lang.String erro = "";
    // The placeholder count is 67, which is 1 plus 2 times 33. Adding a column means two more
    // placeholders here and a shift of every new-value index by one.
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APrU_LY_INSTITUICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

    	stmt.setString(1,null);
		// Old values come first. Column n of getDefinicaoColunas is parameter n+1, so
		// OUTRA_FACULDADE is 2 and FL_FIELD_10 is 34.
		stmt.setString(2,entidadeVelha.getOutra_faculdade());
		stmt.setString(3,entidadeVelha.getNome_comp());
		stmt.setString(4,entidadeVelha.getNome_abrev());
		stmt.setString(5,entidadeVelha.getEndereco());
		stmt.setString(6,entidadeVelha.getEnd_num());
		stmt.setString(7,entidadeVelha.getEnd_compl());
		stmt.setString(8,entidadeVelha.getBairro());
		stmt.setString(9,entidadeVelha.getMunicipio());
		stmt.setString(10,entidadeVelha.getCep());
		stmt.setString(11,entidadeVelha.getCaixa_postal());
		stmt.setString(12,entidadeVelha.getFone());
		stmt.setString(13,entidadeVelha.getFax());
		stmt.setString(14,entidadeVelha.getCgc());
		stmt.setString(15,entidadeVelha.getLocal_vest());
		stmt.setString(16,entidadeVelha.getTipo_inst());
		stmt.setString(17,entidadeVelha.getPais());
		stmt.setString(18,entidadeVelha.getTipo_origem());
		stmt.setString(19,entidadeVelha.getWeb_site());
		stmt.setString(20,entidadeVelha.getE_mail());
		stmt.setString(21,entidadeVelha.getNucleo_regional());
		stmt.setString(22,entidadeVelha.getAto_reconhecimento());
		stmt.setString(23,entidadeVelha.getMantenedora());
		stmt.setString(24,entidadeVelha.getAto_funcionamento());
		stmt.setString(25,entidadeVelha.getFl_field_01());
		stmt.setString(26,entidadeVelha.getFl_field_02());
		stmt.setString(27,entidadeVelha.getFl_field_03());
		stmt.setString(28,entidadeVelha.getFl_field_04());
		stmt.setString(29,entidadeVelha.getFl_field_05());
		stmt.setString(30,entidadeVelha.getFl_field_06());
		stmt.setString(31,entidadeVelha.getFl_field_07());
		stmt.setString(32,entidadeVelha.getFl_field_08());
		stmt.setString(33,entidadeVelha.getFl_field_09());
		stmt.setString(34,entidadeVelha.getFl_field_10());
		// New values follow at n+34: OUTRA_FACULDADE at 35, LOCAL_VEST at 48 and FL_FIELD_10 at
		// 67.
		stmt.setString(35,entidadeNova.getOutra_faculdade());
		stmt.setString(36,entidadeNova.getNome_comp());
		stmt.setString(37,entidadeNova.getNome_abrev());
		stmt.setString(38,entidadeNova.getEndereco());
		stmt.setString(39,entidadeNova.getEnd_num());
		stmt.setString(40,entidadeNova.getEnd_compl());
		stmt.setString(41,entidadeNova.getBairro());
		stmt.setString(42,entidadeNova.getMunicipio());
		stmt.setString(43,entidadeNova.getCep());
		stmt.setString(44,entidadeNova.getCaixa_postal());
		stmt.setString(45,entidadeNova.getFone());
		stmt.setString(46,entidadeNova.getFax());
		stmt.setString(47,entidadeNova.getCgc());
		stmt.setString(48,entidadeNova.getLocal_vest());
		stmt.setString(49,entidadeNova.getTipo_inst());
		stmt.setString(50,entidadeNova.getPais());
		stmt.setString(51,entidadeNova.getTipo_origem());
		stmt.setString(52,entidadeNova.getWeb_site());
		stmt.setString(53,entidadeNova.getE_mail());
		stmt.setString(54,entidadeNova.getNucleo_regional());
		stmt.setString(55,entidadeNova.getAto_reconhecimento());
		stmt.setString(56,entidadeNova.getMantenedora());
		stmt.setString(57,entidadeNova.getAto_funcionamento());
		stmt.setString(58,entidadeNova.getFl_field_01());
		stmt.setString(59,entidadeNova.getFl_field_02());
		stmt.setString(60,entidadeNova.getFl_field_03());
		stmt.setString(61,entidadeNova.getFl_field_04());
		stmt.setString(62,entidadeNova.getFl_field_05());
		stmt.setString(63,entidadeNova.getFl_field_06());
		stmt.setString(64,entidadeNova.getFl_field_07());
		stmt.setString(65,entidadeNova.getFl_field_08());
		stmt.setString(66,entidadeNova.getFl_field_09());
		stmt.setString(67,entidadeNova.getFl_field_10());


        // Slot 1 and slots 35 to 67 become in-out. Slots 2 to 34 are never registered, so the old
        // values are input-only.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(35, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(36, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(37, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(38, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(39, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(40, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(41, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(42, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(43, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(44, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(45, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(46, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(47, java.sql.Types.VARCHAR);
        // Slot 48 is the new LOCAL_VEST, the only CHAR registration in this call.
        stmt.registerOutParameter(48, java.sql.Types.CHAR);
        stmt.registerOutParameter(49, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(50, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(51, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(52, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(53, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(54, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(55, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(56, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(57, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(58, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(59, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(60, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(61, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(62, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(63, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(64, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(65, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(66, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(67, java.sql.Types.VARCHAR);
        stmt.execute();

        // After the result text, the 33 new-value slots are copied into entidadeNova in order from
        // 35 to 67. If a setter were paired with the wrong index here, a value would land in the
        // wrong field with no error.
        erro = stmt.getString(1);
		entidadeNova.setOutra_faculdade(stmt.getString(35));
		entidadeNova.setNome_comp(stmt.getString(36));
		entidadeNova.setNome_abrev(stmt.getString(37));
		entidadeNova.setEndereco(stmt.getString(38));
		entidadeNova.setEnd_num(stmt.getString(39));
		entidadeNova.setEnd_compl(stmt.getString(40));
		entidadeNova.setBairro(stmt.getString(41));
		entidadeNova.setMunicipio(stmt.getString(42));
		entidadeNova.setCep(stmt.getString(43));
		entidadeNova.setCaixa_postal(stmt.getString(44));
		entidadeNova.setFone(stmt.getString(45));
		entidadeNova.setFax(stmt.getString(46));
		entidadeNova.setCgc(stmt.getString(47));
		entidadeNova.setLocal_vest(stmt.getString(48));
		entidadeNova.setTipo_inst(stmt.getString(49));
		entidadeNova.setPais(stmt.getString(50));
		entidadeNova.setTipo_origem(stmt.getString(51));
		entidadeNova.setWeb_site(stmt.getString(52));
		entidadeNova.setE_mail(stmt.getString(53));
		entidadeNova.setNucleo_regional(stmt.getString(54));
		entidadeNova.setAto_reconhecimento(stmt.getString(55));
		entidadeNova.setMantenedora(stmt.getString(56));
		entidadeNova.setAto_funcionamento(stmt.getString(57));
		entidadeNova.setFl_field_01(stmt.getString(58));
		entidadeNova.setFl_field_02(stmt.getString(59));
		entidadeNova.setFl_field_03(stmt.getString(60));
		entidadeNova.setFl_field_04(stmt.getString(61));
		entidadeNova.setFl_field_05(stmt.getString(62));
		entidadeNova.setFl_field_06(stmt.getString(63));
		entidadeNova.setFl_field_07(stmt.getString(64));
		entidadeNova.setFl_field_08(stmt.getString(65));
		entidadeNova.setFl_field_09(stmt.getString(66));
		entidadeNova.setFl_field_10(stmt.getString(67));


    } catch (java.sql.SQLException e) {
        if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
        else
            throw new TechneApplicationException(e.getMessage());
    }

    return erro;
}

/**
 * Calls a_APoU_LY_INSTITUICAO with the same 67-slot layout as executePrU, old values in 2 to 34
 * and new values in 35 to 67. Only slot 1 is registered as an output, so both entities are left
 * untouched and only the result text comes back.
 */
@Override
protected String executePoU (Ly_instituicao entidadeNova, Ly_instituicao entidadeVelha) {
    if (!existeEP("a_APoU_LY_INSTITUICAO")) {
        return null;
    }

    Connection conn = getRepositorio().getConnection();
    java.lang.String erro = "";
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APoU_LY_INSTITUICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

        // Slot 1 starts as NULL and is registered as an output below. The other 66 slots are sent
        // exactly as read from the two entities.
        stmt.setString(1,null);
		stmt.setString(2,entidadeVelha.getOutra_faculdade());
		stmt.setString(3,entidadeVelha.getNome_comp());
		stmt.setString(4,entidadeVelha.getNome_abrev());
		stmt.setString(5,entidadeVelha.getEndereco());
		stmt.setString(6,entidadeVelha.getEnd_num());
		stmt.setString(7,entidadeVelha.getEnd_compl());
		stmt.setString(8,entidadeVelha.getBairro());
		stmt.setString(9,entidadeVelha.getMunicipio());
		stmt.setString(10,entidadeVelha.getCep());
		stmt.setString(11,entidadeVelha.getCaixa_postal());
		stmt.setString(12,entidadeVelha.getFone());
		stmt.setString(13,entidadeVelha.getFax());
		stmt.setString(14,entidadeVelha.getCgc());
		stmt.setString(15,entidadeVelha.getLocal_vest());
		stmt.setString(16,entidadeVelha.getTipo_inst());
		stmt.setString(17,entidadeVelha.getPais());
		stmt.setString(18,entidadeVelha.getTipo_origem());
		stmt.setString(19,entidadeVelha.getWeb_site());
		stmt.setString(20,entidadeVelha.getE_mail());
		stmt.setString(21,entidadeVelha.getNucleo_regional());
		stmt.setString(22,entidadeVelha.getAto_reconhecimento());
		stmt.setString(23,entidadeVelha.getMantenedora());
		stmt.setString(24,entidadeVelha.getAto_funcionamento());
		stmt.setString(25,entidadeVelha.getFl_field_01());
		stmt.setString(26,entidadeVelha.getFl_field_02());
		stmt.setString(27,entidadeVelha.getFl_field_03());
		stmt.setString(28,entidadeVelha.getFl_field_04());
		stmt.setString(29,entidadeVelha.getFl_field_05());
		stmt.setString(30,entidadeVelha.getFl_field_06());
		stmt.setString(31,entidadeVelha.getFl_field_07());
		stmt.setString(32,entidadeVelha.getFl_field_08());
		stmt.setString(33,entidadeVelha.getFl_field_09());
		stmt.setString(34,entidadeVelha.getFl_field_10());
		stmt.setString(35,entidadeNova.getOutra_faculdade());
		stmt.setString(36,entidadeNova.getNome_comp());
		stmt.setString(37,entidadeNova.getNome_abrev());
		stmt.setString(38,entidadeNova.getEndereco());
		stmt.setString(39,entidadeNova.getEnd_num());
		stmt.setString(40,entidadeNova.getEnd_compl());
		stmt.setString(41,entidadeNova.getBairro());
		stmt.setString(42,entidadeNova.getMunicipio());
		stmt.setString(43,entidadeNova.getCep());
		stmt.setString(44,entidadeNova.getCaixa_postal());
		stmt.setString(45,entidadeNova.getFone());
		stmt.setString(46,entidadeNova.getFax());
		stmt.setString(47,entidadeNova.getCgc());
		stmt.setString(48,entidadeNova.getLocal_vest());
		stmt.setString(49,entidadeNova.getTipo_inst());
		stmt.setString(50,entidadeNova.getPais());
		stmt.setString(51,entidadeNova.getTipo_origem());
		stmt.setString(52,entidadeNova.getWeb_site());
		stmt.setString(53,entidadeNova.getE_mail());
		stmt.setString(54,entidadeNova.getNucleo_regional());
		stmt.setString(55,entidadeNova.getAto_reconhecimento());
		stmt.setString(56,entidadeNova.getMantenedora());
		stmt.setString(57,entidadeNova.getAto_funcionamento());
		stmt.setString(58,entidadeNova.getFl_field_01());
		stmt.setString(59,entidadeNova.getFl_field_02());
		stmt.setString(60,entidadeNova.getFl_field_03());
		stmt.setString(61,entidadeNova.getFl_field_04());
		stmt.setString(62,entidadeNova.getFl_field_05());
		stmt.setString(63,entidadeNova.getFl_field_06());
		stmt.setString(64,entidadeNova.getFl_field_07());
		stmt.setString(65,entidadeNova.getFl_field_08());
		stmt.setString(66,entidadeNova.getFl_field_09());
		stmt.setString(67,entidadeNova.getFl_field_10());


        // With no other registrations, slots 2 to 67 are input-only and the procedure cannot
        // change either entity through them.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.execute();

        erro = stmt.getString(1);


    } catch (java.sql.SQLException e) {
        if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
        else
            throw new TechneApplicationException(e.getMessage());
    }

    return erro;
}

/**
 * Works like executePrI but calls a_APrD_LY_INSTITUICAO. All 34 slots are in-out and every
 * returned column is copied back into entidade, so the procedure can change the values held by the
 * entity being deleted. It returns null if existeEP reports the procedure missing, and otherwise
 * the text of slot 1.
 */
@Override
protected String executePrD (Ly_instituicao entidade) {
    if (!existeEP("a_APrD_LY_INSTITUICAO")) {
        return null;
    }

    Connection conn = getRepositorio().getConnection();
    java.lang.String erro = "";
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APrD_LY_INSTITUICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

    	stmt.setString(1,null);
		stmt.setString(2,entidade.getOutra_faculdade());
		stmt.setString(3,entidade.getNome_comp());
		stmt.setString(4,entidade.getNome_abrev());
		stmt.setString(5,entidade.getEndereco());
		stmt.setString(6,entidade.getEnd_num());
		stmt.setString(7,entidade.getEnd_compl());
		stmt.setString(8,entidade.getBairro());
		stmt.setString(9,entidade.getMunicipio());
		stmt.setString(10,entidade.getCep());
		stmt.setString(11,entidade.getCaixa_postal());
		stmt.setString(12,entidade.getFone());
		stmt.setString(13,entidade.getFax());
		stmt.setString(14,entidade.getCgc());
		stmt.setString(15,entidade.getLocal_vest());
		stmt.setString(16,entidade.getTipo_inst());
		stmt.setString(17,entidade.getPais());
		stmt.setString(18,entidade.getTipo_origem());
		stmt.setString(19,entidade.getWeb_site());
		stmt.setString(20,entidade.getE_mail());
		stmt.setString(21,entidade.getNucleo_regional());
		stmt.setString(22,entidade.getAto_reconhecimento());
		stmt.setString(23,entidade.getMantenedora());
		stmt.setString(24,entidade.getAto_funcionamento());
		stmt.setString(25,entidade.getFl_field_01());
		stmt.setString(26,entidade.getFl_field_02());
		stmt.setString(27,entidade.getFl_field_03());
		stmt.setString(28,entidade.getFl_field_04());
		stmt.setString(29,entidade.getFl_field_05());
		stmt.setString(30,entidade.getFl_field_06());
		stmt.setString(31,entidade.getFl_field_07());
		stmt.setString(32,entidade.getFl_field_08());
		stmt.setString(33,entidade.getFl_field_09());
		stmt.setString(34,entidade.getFl_field_10());


        // As in executePrI, all 34 slots are registered, with LOCAL_VEST at 15 as CHAR.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(12, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(13, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(14, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(15, java.sql.Types.CHAR);
        stmt.registerOutParameter(16, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(17, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(18, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(19, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(20, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(21, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(22, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(23, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(24, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(25, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(26, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(27, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(28, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(29, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(30, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(31, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(32, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(33, java.sql.Types.VARCHAR);
        stmt.registerOutParameter(34, java.sql.Types.VARCHAR);
        stmt.execute();

        erro = stmt.getString(1);
		// The values come back into the same object the caller passed in. A caller that uses it
		// after this call sees the procedure's values, not the ones it supplied.
		entidade.setOutra_faculdade(stmt.getString(2));
		entidade.setNome_comp(stmt.getString(3));
		entidade.setNome_abrev(stmt.getString(4));
		entidade.setEndereco(stmt.getString(5));
		entidade.setEnd_num(stmt.getString(6));
		entidade.setEnd_compl(stmt.getString(7));
		entidade.setBairro(stmt.getString(8));
		entidade.setMunicipio(stmt.getString(9));
		entidade.setCep(stmt.getString(10));
		entidade.setCaixa_postal(stmt.getString(11));
		entidade.setFone(stmt.getString(12));
		entidade.setFax(stmt.getString(13));
		entidade.setCgc(stmt.getString(14));
		entidade.setLocal_vest(stmt.getString(15));
		entidade.setTipo_inst(stmt.getString(16));
		entidade.setPais(stmt.getString(17));
		entidade.setTipo_origem(stmt.getString(18));
		entidade.setWeb_site(stmt.getString(19));
		entidade.setE_mail(stmt.getString(20));
		entidade.setNucleo_regional(stmt.getString(21));
		entidade.setAto_reconhecimento(stmt.getString(22));
		entidade.setMantenedora(stmt.getString(23));
		entidade.setAto_funcionamento(stmt.getString(24));
		entidade.setFl_field_01(stmt.getString(25));
		entidade.setFl_field_02(stmt.getString(26));
		entidade.setFl_field_03(stmt.getString(27));
		entidade.setFl_field_04(stmt.getString(28));
		entidade.setFl_field_05(stmt.getString(29));
		entidade.setFl_field_06(stmt.getString(30));
		entidade.setFl_field_07(stmt.getString(31));
		entidade.setFl_field_08(stmt.getString(32));
		entidade.setFl_field_09(stmt.getString(33));
		entidade.setFl_field_10(stmt.getString(34));


    } catch (java.sql.SQLException e) {
        if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
        else
            throw new TechneApplicationException(e.getMessage());
    }

    return erro;
}

/**
 * Calls a_APoD_LY_INSTITUICAO with the 34-slot layout. The entity's columns go in as input only,
 * the result text is returned from slot 1, and the entity is not changed.
 */
@Override
protected String executePoD (Ly_instituicao entidade) {
    if (!existeEP("a_APoD_LY_INSTITUICAO")) {
        return null;
    }

    Connection conn = getRepositorio().getConnection();
    java.lang.String erro = "";
    try (CallableStatement stmt = conn
                .prepareCall("{call a_APoD_LY_INSTITUICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {

    	stmt.setString(1,null);
		stmt.setString(2,entidade.getOutra_faculdade());
		stmt.setString(3,entidade.getNome_comp());
		stmt.setString(4,entidade.getNome_abrev());
		stmt.setString(5,entidade.getEndereco());
		stmt.setString(6,entidade.getEnd_num());
		stmt.setString(7,entidade.getEnd_compl());
		stmt.setString(8,entidade.getBairro());
		stmt.setString(9,entidade.getMunicipio());
		stmt.setString(10,entidade.getCep());
		stmt.setString(11,entidade.getCaixa_postal());
		stmt.setString(12,entidade.getFone());
		stmt.setString(13,entidade.getFax());
		stmt.setString(14,entidade.getCgc());
		stmt.setString(15,entidade.getLocal_vest());
		stmt.setString(16,entidade.getTipo_inst());
		stmt.setString(17,entidade.getPais());
		stmt.setString(18,entidade.getTipo_origem());
		stmt.setString(19,entidade.getWeb_site());
		stmt.setString(20,entidade.getE_mail());
		stmt.setString(21,entidade.getNucleo_regional());
		stmt.setString(22,entidade.getAto_reconhecimento());
		stmt.setString(23,entidade.getMantenedora());
		stmt.setString(24,entidade.getAto_funcionamento());
		stmt.setString(25,entidade.getFl_field_01());
		stmt.setString(26,entidade.getFl_field_02());
		stmt.setString(27,entidade.getFl_field_03());
		stmt.setString(28,entidade.getFl_field_04());
		stmt.setString(29,entidade.getFl_field_05());
		stmt.setString(30,entidade.getFl_field_06());
		stmt.setString(31,entidade.getFl_field_07());
		stmt.setString(32,entidade.getFl_field_08());
		stmt.setString(33,entidade.getFl_field_09());
		stmt.setString(34,entidade.getFl_field_10());


        // Only slot 1 is an output, and no getString calls follow for the columns.
        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
        stmt.execute();

        erro = stmt.getString(1);


    } catch (java.sql.SQLException e) {
        if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
        else
            throw new TechneApplicationException(e.getMessage());
    }

    // The value is null when the procedure is absent, which returns earlier, and otherwise the
    // text of slot 1, which may itself be null.
    return erro;
}


}
