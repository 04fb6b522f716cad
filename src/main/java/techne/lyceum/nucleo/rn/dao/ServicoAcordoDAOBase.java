/*
 * Describes the LY_ACORDO table, checks Ly_acordo entities before they are written, and calls
 * optional stored procedures around inserts, updates and deletes. The overridden validarCampos,
 * validarPrimaryKey, validarForeignKey and validarReferencias each branch on the OperacaoDAO
 * value. They throw LyceumException at the first rule that fails, with text resolved by
 * getErrorMessage, which prefers a MensagemLyceum entry and falls back to a built-in Portuguese
 * sentence. The six execute methods run the a_APrI, a_APoI, a_APrU, a_APoU, a_APrD and a_APoD
 * procedures only when existeEP finds them, and the Pr ones copy the procedure's output back into
 * the entity. The column order of getDefinicaoColunas is repeated by every parameter list and
 * read-back, so all of them must change together.
 */
package techne.lyceum.nucleo.rn.dao;

import java.math.BigDecimal;
import java.math.RoundingMode;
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
import techne.data.ServicoDAOSP;
import techne.lyceum.util.Validacoes;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_acordo;

/**
 * Serviço de persistência da entidade {@link Ly_acordo}
 */
public abstract class ServicoAcordoDAOBase extends ServicoDAOSP<Ly_acordo> {
	
    /**
     * Returns the fixed name LY_ACORDO. The same table name ends each procedure name passed to
     * existeEP and, lower-cased, starts the entity part of every message key below.
     */
    public String getTabela(){
        return "LY_ACORDO";
    }

    /**
     * Builds a new list on every call, with one DataMap per column holding its name under
     * nomeColuna, its type name under tipoColuna and its size under tamanhoColuna. The 40 entries
     * keep a fixed order that the execute methods repeat as parameters 2 to 41. Their sizes are
     * the limits that validarTamanhoCampos enforces, so a change here needs the same change there.
     * Each caller gets its own list, so changing it does not affect later calls.
     */
    public List<DataMap> getDefinicaoColunas() {
        List<DataMap> listaColunas = new ArrayList<DataMap>();
        // ACORDO is the numeric identity column. Its size of 10 is checked in validarTamanhoCampos
        // as the character count of the number's text, and validarNull requires it only when told
        // to check the identity.
        DataMap acordo = new DataMap();
        acordo.put("nomeColuna", "ACORDO");
        acordo.put("tipoColuna", "T_NUMERO");
        acordo.put("tamanhoColuna", 10);
        listaColunas.add(acordo);

        // LANC_DEB is always required by validarNull and must match an existing LY_LANC_DEBITO
        // row. validarForeignKeyFkLyAcordDebitoAcLyLanc runs that lookup on insert and on an
        // update that changes the value.
        DataMap lanc_deb = new DataMap();
        lanc_deb.put("nomeColuna", "LANC_DEB");
        lanc_deb.put("tipoColuna", "T_NUMERO");
        lanc_deb.put("tamanhoColuna", 10);
        listaColunas.add(lanc_deb);

        // DESCRICAO has the largest limit, 2000 characters, and is one of the text fields
        // validarNull always requires.
        DataMap descricao = new DataMap();
        descricao.put("nomeColuna", "DESCRICAO");
        descricao.put("tipoColuna", "T_ALFAEXTRALARGE");
        descricao.put("tamanhoColuna", 2000);
        listaColunas.add(descricao);

        // CANCELADO is a one-character T_SIMNAO field required by validarNull, so a value longer
        // than one character fails the size check even when present.
        DataMap cancelado = new DataMap();
        cancelado.put("nomeColuna", "CANCELADO");
        cancelado.put("tipoColuna", "T_SIMNAO");
        cancelado.put("tamanhoColuna", 1);
        listaColunas.add(cancelado);

        // For the T_DECIMAL_MEDIO columns, size 10 is a count of significant digits.
        // validarTamanhoCampos measures it after rounding to two decimal places, and the procedure
        // calls bind these columns as DECIMAL.
        DataMap encargo = new DataMap();
        encargo.put("nomeColuna", "ENCARGO");
        encargo.put("tipoColuna", "T_DECIMAL_MEDIO");
        encargo.put("tamanhoColuna", 10);
        listaColunas.add(encargo);

        // DESCONTO follows the same decimal rule as ENCARGO. Neither is required, so a null value
        // skips every check.
        DataMap desconto = new DataMap();
        desconto.put("nomeColuna", "DESCONTO");
        desconto.put("tipoColuna", "T_DECIMAL_MEDIO");
        desconto.put("tamanhoColuna", 10);
        listaColunas.add(desconto);

        // The witness name fields allow 50 characters and their RG fields 15, and all four are
        // optional.
        DataMap testemunha1 = new DataMap();
        testemunha1.put("nomeColuna", "TESTEMUNHA1");
        testemunha1.put("tipoColuna", "T_ALFAMEDIUM");
        testemunha1.put("tamanhoColuna", 50);
        listaColunas.add(testemunha1);

        DataMap rg_test1 = new DataMap();
        rg_test1.put("nomeColuna", "RG_TEST1");
        rg_test1.put("tipoColuna", "T_ALFASMALL");
        rg_test1.put("tamanhoColuna", 15);
        listaColunas.add(rg_test1);

        DataMap testemunha2 = new DataMap();
        testemunha2.put("nomeColuna", "TESTEMUNHA2");
        testemunha2.put("tipoColuna", "T_ALFAMEDIUM");
        testemunha2.put("tamanhoColuna", 50);
        listaColunas.add(testemunha2);

        DataMap rg_test2 = new DataMap();
        rg_test2.put("nomeColuna", "RG_TEST2");
        rg_test2.put("tipoColuna", "T_ALFASMALL");
        rg_test2.put("tamanhoColuna", 15);
        listaColunas.add(rg_test2);

        // ACORDO_JUDICIAL is the second one-character T_SIMNAO flag and, like CANCELADO, is always
        // required.
        DataMap acordo_judicial = new DataMap();
        acordo_judicial.put("nomeColuna", "ACORDO_JUDICIAL");
        acordo_judicial.put("tipoColuna", "T_SIMNAO");
        acordo_judicial.put("tamanhoColuna", 1);
        listaColunas.add(acordo_judicial);

        DataMap avalistafiador = new DataMap();
        avalistafiador.put("nomeColuna", "AVALISTAFIADOR");
        avalistafiador.put("tipoColuna", "T_ALFAMEDIUM");
        avalistafiador.put("tamanhoColuna", 50);
        listaColunas.add(avalistafiador);

        // The T_CPF columns allow 14 characters and the T_CEP columns 9. validarTamanhoCampos
        // checks only these lengths, not the content.
        DataMap cpf_avalfiad = new DataMap();
        cpf_avalfiad.put("nomeColuna", "CPF_AVALFIAD");
        cpf_avalfiad.put("tipoColuna", "T_CPF");
        cpf_avalfiad.put("tamanhoColuna", 14);
        listaColunas.add(cpf_avalfiad);

        DataMap num_processo = new DataMap();
        num_processo.put("nomeColuna", "NUM_PROCESSO");
        num_processo.put("tipoColuna", "T_ALFAMEDIUM");
        num_processo.put("tamanhoColuna", 50);
        listaColunas.add(num_processo);

        // The guarantor address block repeats the layout later used for the issuer: street 50,
        // number 15, complement 50, district 50, municipality code 20 and CEP 9.
        DataMap vara = new DataMap();
        vara.put("nomeColuna", "VARA");
        vara.put("tipoColuna", "T_ALFAMEDIUM");
        vara.put("tamanhoColuna", 50);
        listaColunas.add(vara);

        DataMap aval_endereco = new DataMap();
        aval_endereco.put("nomeColuna", "AVAL_ENDERECO");
        aval_endereco.put("tipoColuna", "T_ALFAMEDIUM");
        aval_endereco.put("tamanhoColuna", 50);
        listaColunas.add(aval_endereco);

        DataMap aval_end_num = new DataMap();
        aval_end_num.put("nomeColuna", "AVAL_END_NUM");
        aval_end_num.put("tipoColuna", "T_ALFASMALL");
        aval_end_num.put("tamanhoColuna", 15);
        listaColunas.add(aval_end_num);

        DataMap aval_end_compl = new DataMap();
        aval_end_compl.put("nomeColuna", "AVAL_END_COMPL");
        aval_end_compl.put("tipoColuna", "T_ALFAMEDIUM");
        aval_end_compl.put("tamanhoColuna", 50);
        listaColunas.add(aval_end_compl);

        DataMap aval_bairro = new DataMap();
        aval_bairro.put("nomeColuna", "AVAL_BAIRRO");
        aval_bairro.put("tipoColuna", "T_ALFAMEDIUM");
        aval_bairro.put("tamanhoColuna", 50);
        listaColunas.add(aval_bairro);

        DataMap aval_end_municipio = new DataMap();
        aval_end_municipio.put("nomeColuna", "AVAL_END_MUNICIPIO");
        aval_end_municipio.put("tipoColuna", "T_CODIGO");
        aval_end_municipio.put("tamanhoColuna", 20);
        listaColunas.add(aval_end_municipio);

        DataMap aval_cep = new DataMap();
        aval_cep.put("nomeColuna", "AVAL_CEP");
        aval_cep.put("tipoColuna", "T_CEP");
        aval_cep.put("tamanhoColuna", 9);
        listaColunas.add(aval_cep);

        // VL_ENC_ADVOC and VL_HOR_ADVOC are the two decimal columns in the middle of the list and
        // are bound at parameters 23 and 24.
        DataMap vl_enc_advoc = new DataMap();
        vl_enc_advoc.put("nomeColuna", "VL_ENC_ADVOC");
        vl_enc_advoc.put("tipoColuna", "T_DECIMAL_MEDIO");
        vl_enc_advoc.put("tamanhoColuna", 10);
        listaColunas.add(vl_enc_advoc);

        DataMap vl_hor_advoc = new DataMap();
        vl_hor_advoc.put("nomeColuna", "VL_HOR_ADVOC");
        vl_hor_advoc.put("tipoColuna", "T_DECIMAL_MEDIO");
        vl_hor_advoc.put("tamanhoColuna", 10);
        listaColunas.add(vl_hor_advoc);

        // OUTRA_FACULDADE is checked against LY_INSTITUICAO by
        // validarForeignKeyFkLyAcorInstituicLyOutra when it is set on insert or changed on update.
        DataMap outra_faculdade = new DataMap();
        outra_faculdade.put("nomeColuna", "OUTRA_FACULDADE");
        outra_faculdade.put("tipoColuna", "T_CODIGO");
        outra_faculdade.put("tamanhoColuna", 20);
        listaColunas.add(outra_faculdade);

        // The issuer block starts here and mirrors the guarantor fields, then adds EMIT_CGC.
        DataMap emitente = new DataMap();
        emitente.put("nomeColuna", "EMITENTE");
        emitente.put("tipoColuna", "T_ALFAMEDIUM");
        emitente.put("tamanhoColuna", 50);
        listaColunas.add(emitente);

        DataMap emit_cpf = new DataMap();
        emit_cpf.put("nomeColuna", "EMIT_CPF");
        emit_cpf.put("tipoColuna", "T_CPF");
        emit_cpf.put("tamanhoColuna", 14);
        listaColunas.add(emit_cpf);

        DataMap emit_endereco = new DataMap();
        emit_endereco.put("nomeColuna", "EMIT_ENDERECO");
        emit_endereco.put("tipoColuna", "T_ALFAMEDIUM");
        emit_endereco.put("tamanhoColuna", 50);
        listaColunas.add(emit_endereco);

        DataMap emit_end_num = new DataMap();
        emit_end_num.put("nomeColuna", "EMIT_END_NUM");
        emit_end_num.put("tipoColuna", "T_ALFASMALL");
        emit_end_num.put("tamanhoColuna", 15);
        listaColunas.add(emit_end_num);

        DataMap emit_end_compl = new DataMap();
        emit_end_compl.put("nomeColuna", "EMIT_END_COMPL");
        emit_end_compl.put("tipoColuna", "T_ALFAMEDIUM");
        emit_end_compl.put("tamanhoColuna", 50);
        listaColunas.add(emit_end_compl);

        DataMap emit_bairro = new DataMap();
        emit_bairro.put("nomeColuna", "EMIT_BAIRRO");
        emit_bairro.put("tipoColuna", "T_ALFAMEDIUM");
        emit_bairro.put("tamanhoColuna", 50);
        listaColunas.add(emit_bairro);

        DataMap emit_end_municipio = new DataMap();
        emit_end_municipio.put("nomeColuna", "EMIT_END_MUNICIPIO");
        emit_end_municipio.put("tipoColuna", "T_CODIGO");
        emit_end_municipio.put("tamanhoColuna", 20);
        listaColunas.add(emit_end_municipio);

        DataMap emit_cep = new DataMap();
        emit_cep.put("nomeColuna", "EMIT_CEP");
        emit_cep.put("tipoColuna", "T_CEP");
        emit_cep.put("tamanhoColuna", 9);
        listaColunas.add(emit_cep);

        DataMap emit_cgc = new DataMap();
        emit_cgc.put("nomeColuna", "EMIT_CGC");
        emit_cgc.put("tipoColuna", "T_CGC");
        emit_cgc.put("tamanhoColuna", 19);
        listaColunas.add(emit_cgc);

        // USUARIO and EMPRESA are T_CODIGO columns limited to 20 characters, the same as the
        // municipality codes.
        DataMap usuario = new DataMap();
        usuario.put("nomeColuna", "USUARIO");
        usuario.put("tipoColuna", "T_CODIGO");
        usuario.put("tamanhoColuna", 20);
        listaColunas.add(usuario);

        // CLASSIF_ALUNO and ORIGEM_ACORDO carry the plain type name varchar rather than a T_ type
        // name. validarTamanhoCampos still enforces their limits of 40 and 50.
        DataMap classif_aluno = new DataMap();
        classif_aluno.put("nomeColuna", "CLASSIF_ALUNO");
        classif_aluno.put("tipoColuna", "varchar");
        classif_aluno.put("tamanhoColuna", 40);
        listaColunas.add(classif_aluno);

        DataMap empresa = new DataMap();
        empresa.put("nomeColuna", "EMPRESA");
        empresa.put("tipoColuna", "T_CODIGO");
        empresa.put("tamanhoColuna", 20);
        listaColunas.add(empresa);

        // NUM_REGRA is a small number limited to 3 characters of text. The procedure calls pass it
        // through shortValue, so the entity holds it as a Short.
        DataMap num_regra = new DataMap();
        num_regra.put("nomeColuna", "NUM_REGRA");
        num_regra.put("tipoColuna", "T_NUMERO_PEQUENO");
        num_regra.put("tamanhoColuna", 3);
        listaColunas.add(num_regra);

        DataMap vr_encargo_extra = new DataMap();
        vr_encargo_extra.put("nomeColuna", "VR_ENCARGO_EXTRA");
        vr_encargo_extra.put("tipoColuna", "T_DECIMAL_MEDIO");
        vr_encargo_extra.put("tamanhoColuna", 10);
        listaColunas.add(vr_encargo_extra);

        // VR_DIF_ENC_EXTRA is bound at parameter 40, between VR_ENCARGO_EXTRA at 39 and
        // ORIGEM_ACORDO at 41, so this tail order must match the call lists.
        DataMap vr_dif_enc_extra = new DataMap();
        vr_dif_enc_extra.put("nomeColuna", "VR_DIF_ENC_EXTRA");
        vr_dif_enc_extra.put("tipoColuna", "T_DECIMAL_MEDIO");
        vr_dif_enc_extra.put("tamanhoColuna", 10);
        listaColunas.add(vr_dif_enc_extra);

        DataMap origem_acordo = new DataMap();
        origem_acordo.put("nomeColuna", "ORIGEM_ACORDO");
        origem_acordo.put("tipoColuna", "varchar");
        origem_acordo.put("tamanhoColuna", 50);
        listaColunas.add(origem_acordo);

        return listaColunas;
    }

    /**
     * Maps a message key to display text by comparing it with each known key in turn. On a match
     * it asks MensagemLyceum for the key. A result different from the key itself is taken as
     * configured text and returned, otherwise the built-in Portuguese sentence is used. A key
     * matching no branch is returned unchanged, so a misspelt key appears as the raw key. A null
     * key throws NullPointerException at the first equals call.
     */
    public String getErrorMessage(String chave) {
    	
        // Every branch repeats this pattern, calling MensagemLyceum.get once for the test and once
        // for the return. If the lookup gives back the key itself, the test is false and the
        // caller gets the fixed sentence below.
        if (chave.equals("lyceum.ly_acordo.cadastro.campo.acordo.nao.informado")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Campo acordo não informado.";
        }
        
        // Raised when the identity's text exceeds 10 characters. For example, -1234567890 has 11
        // characters with its sign and is rejected, while 1234567890 has exactly 10 and passes.
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.acordo.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo acordo não permitido.";
        }
        
        // validarNull raises this for every operation, because LANC_DEB is checked whatever the
        // validaIdentity flag is.
        if (chave.equals("lyceum.ly_acordo.cadastro.campo.lanc_deb.nao.informado")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Campo lanc_deb não informado.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.lanc_deb.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo lanc_deb não permitido.";
        }
        
        // DESCRICAO is required on insert, update and delete alike, so this message can come from
        // any of them.
        if (chave.equals("lyceum.ly_acordo.cadastro.campo.descricao.nao.informado")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Campo descricao não informado.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.descricao.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo descricao não permitido.";
        }
        
        // CANCELADO has both a required key and a size key, because validarNull and
        // validarTamanhoCampos both check it.
        if (chave.equals("lyceum.ly_acordo.cadastro.campo.cancelado.nao.informado")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Campo cancelado não informado.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.cancelado.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo cancelado não permitido.";
        }
        
        // ENCARGO has only size and precision keys and no not-informed key, in line with
        // validarNull, which does not require it. The same holds for the other decimal and
        // optional text columns that follow.
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.encargo.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo encargo não permitido.";
        }
        
        // Precision keys resolve the same way as size keys, giving a configured text or the fixed
        // Precisão sentence.
        if (chave.equals("lyceum.ly_acordo.cadastro.precisao.campo.encargo.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Precisão do campo encargo não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.desconto.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo desconto não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.precisao.campo.desconto.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Precisão do campo desconto não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.testemunha1.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo testemunha1 não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.rg_test1.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo rg_test1 não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.testemunha2.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo testemunha2 não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.rg_test2.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo rg_test2 não permitido.";
        }
        
        // ACORDO_JUDICIAL, like CANCELADO, has both a required key and a size key.
        if (chave.equals("lyceum.ly_acordo.cadastro.campo.acordo_judicial.nao.informado")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Campo acordo_judicial não informado.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.acordo_judicial.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo acordo_judicial não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.avalistafiador.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo avalistafiador não permitido.";
        }
        
        // From here down to the origem_acordo key, each entry is a size or precision message for
        // an optional column, in the same order as the column list.
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.cpf_avalfiad.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo cpf_avalfiad não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.num_processo.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo num_processo não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.vara.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo vara não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.aval_endereco.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo aval_endereco não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.aval_end_num.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo aval_end_num não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.aval_end_compl.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo aval_end_compl não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.aval_bairro.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo aval_bairro não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.aval_end_municipio.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo aval_end_municipio não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.aval_cep.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo aval_cep não permitido.";
        }
        
        // The decimal columns each have a size key and a precision key. validarTamanhoCampos
        // raises the size key when the rounded value has more than 10 significant digits.
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.vl_enc_advoc.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo vl_enc_advoc não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.precisao.campo.vl_enc_advoc.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Precisão do campo vl_enc_advoc não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.vl_hor_advoc.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo vl_hor_advoc não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.precisao.campo.vl_hor_advoc.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Precisão do campo vl_hor_advoc não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.outra_faculdade.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo outra_faculdade não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emitente.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emitente não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_cpf.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_cpf não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_endereco.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_endereco não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_end_num.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_end_num não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_end_compl.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_end_compl não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_bairro.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_bairro não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_end_municipio.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_end_municipio não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_cep.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_cep não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.emit_cgc.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo emit_cgc não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.usuario.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo usuario não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.classif_aluno.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo classif_aluno não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.empresa.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo empresa não permitido.";
        }
        
        // The num_regra key covers a Short whose text is longer than 3 characters.
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.num_regra.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo num_regra não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.vr_encargo_extra.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo vr_encargo_extra não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.precisao.campo.vr_encargo_extra.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Precisão do campo vr_encargo_extra não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.vr_dif_enc_extra.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo vr_dif_enc_extra não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.precisao.campo.vr_dif_enc_extra.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Precisão do campo vr_dif_enc_extra não permitido.";
        }
        
        if (chave.equals("lyceum.ly_acordo.cadastro.tamanho.campo.origem_acordo.nao.permitido")) {
		    if (!chave.equals(MensagemLyceum.get(chave))) {
		        return MensagemLyceum.get(chave);
		    }
		    return "Tamanho do campo origem_acordo não permitido.";
        }
        
        // validarPrimaryKey uses this key both for a delete of a row that is not found and for an
        // update whose new key is not found.
        if (chave.equals("lyceum.ly_acordo.cadastro.acordo.nao.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Acordo não cadastrado.";
		}
		
		// Answered the same way as the other keys: configured text first, then the fixed sentence.
		if (chave.equals("lyceum.ly_acordo.cadastro.acordo.ja.cadastrado")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Acordo já cadastrado.";
		}

        // The call sites do not write these four foreign-key keys out. They build them from the
        // operation name, so the insercao and alteracao words must match what
        // operacao.toString().toLowerCase() produces, or the caller receives the raw built key.
        if (chave.equals("lyceum.ly_acordo.cadastro.insercao.nao.permitida.nao.existe.lancdebito.associado.a.acordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe LancDebito associado a Acordo.";
		}
		
        if (chave.equals("lyceum.ly_acordo.cadastro.alteracao.nao.permitida.nao.existe.lancdebito.associado.a.acordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe LancDebito associado a Acordo.";
		}

        // The instituicao keys are built by validarForeignKeyFkLyAcorInstituicLyOutra in the same
        // way as the lancdebito ones.
        if (chave.equals("lyceum.ly_acordo.cadastro.insercao.nao.permitida.nao.existe.instituicao.associado.a.acordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Inserção não permitida: não existe Instituicao associado a Acordo.";
		}
		
        if (chave.equals("lyceum.ly_acordo.cadastro.alteracao.nao.permitida.nao.existe.instituicao.associado.a.acordo")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: não existe Instituicao associado a Acordo.";
		}

        // The remocao keys for AcordoOnline, Cheques and ItemLanc are the ones the
        // validarReference methods build on delete. Each is paired with an alteracao key that
        // resolves the same way.
        if (chave.equals("lyceum.ly_acordo.cadastro.remocao.nao.permitida.existe.acordo.associado.a.acordoonline")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Acordo associado a AcordoOnline.";
		}
		
        if (chave.equals("lyceum.ly_acordo.cadastro.alteracao.nao.permitida.existe.acordo.associado.a.acordoonline")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Acordo associado a AcordoOnline.";
		}

        // A Cheques row that refers to this ACORDO leads here on delete.
        if (chave.equals("lyceum.ly_acordo.cadastro.remocao.nao.permitida.existe.acordo.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Acordo associado a Cheques.";
		}
		
        if (chave.equals("lyceum.ly_acordo.cadastro.alteracao.nao.permitida.existe.acordo.associado.a.cheques")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Acordo associado a Cheques.";
		}

        // An ItemLanc row that refers to this ACORDO leads here on delete.
        if (chave.equals("lyceum.ly_acordo.cadastro.remocao.nao.permitida.existe.acordo.associado.a.itemlanc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Remoção não permitida: existe Acordo associado a ItemLanc.";
		}
		
        if (chave.equals("lyceum.ly_acordo.cadastro.alteracao.nao.permitida.existe.acordo.associado.a.itemlanc")) {
			if (!chave.equals(MensagemLyceum.get(chave))) {
				return MensagemLyceum.get(chave);
			}
			return "Alteração não permitida: existe Acordo associado a ItemLanc.";
		}
        // Any other key, including a built key that matches no branch, comes back as given.
        return chave;
	}

    /**
     * Checks required fields on one entity in a fixed order and throws at the first one that
     * Validacoes.ehNullOuVazio flags, so each call reports only one message. ACORDO is checked
     * only when validaIdentity is true. validarCampos passes false on insert, so a new entity may
     * pass without an identity, while update and delete require one. LANC_DEB, DESCRICAO,
     * CANCELADO and ACORDO_JUDICIAL are required in every case. A null entidade throws
     * NullPointerException at the first getter.
     */
    protected void validarNull(Ly_acordo entidade, boolean validaIdentity) {
	    if (Validacoes.ehNullOuVazio(entidade.getAcordo()) && validaIdentity) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.campo.acordo.nao.informado"));
	    }
	    // From here on the checks do not depend on validaIdentity, so insert, update and delete
	    // share them.
	    if (Validacoes.ehNullOuVazio(entidade.getLanc_deb())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.campo.lanc_deb.nao.informado"));
	    }
	    if (Validacoes.ehNullOuVazio(entidade.getDescricao())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.campo.descricao.nao.informado"));
	    }
	    // The two one-character flags are both required, and their lengths are checked later in
	    // validarTamanhoCampos.
	    if (Validacoes.ehNullOuVazio(entidade.getCancelado())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.campo.cancelado.nao.informado"));
	    }
	    if (Validacoes.ehNullOuVazio(entidade.getAcordo_judicial())) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.campo.acordo_judicial.nao.informado"));
	    }
	}

    /**
     * Compares each non-null field with the size given in getDefinicaoColunas and throws the
     * matching size message at the first field over its limit. Null fields are skipped, since
     * missing values are validarNull's concern. Text fields are measured with String.length, which
     * counts UTF-16 characters. Whole numbers are measured by the length of their decimal text,
     * and decimals by significant digits after rounding. The entity itself is not changed.
     */
    protected void validarTamanhoCampos(Ly_acordo entidade) {
                // Example: an ACORDO of 12345678901 is 11 characters long and fails here, even
                // though it fits in a Long.
                if (entidade.getAcordo() != null && entidade.getAcordo().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.acordo.nao.permitido"));
        }
                if (entidade.getLanc_deb() != null && entidade.getLanc_deb().toString().length() > 10) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.lanc_deb.nao.permitido"));
        }
                if (entidade.getDescricao() != null && entidade.getDescricao().length() > 2000) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.descricao.nao.permitido"));
        }
                if (entidade.getCancelado() != null && entidade.getCancelado().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.cancelado.nao.permitido"));
        }
                // Decimal check: the value is rounded to two places with HALF_UP and trailing
                // zeros are dropped. The remaining significant digits must be 10 or fewer.
                // Example: 12345678.905 becomes 12345678.91, precision 10, and passes.
                // 1234567890.1 becomes 1234567890.10, then 1234567890.1, precision 11, and fails.
                // Because BigDecimal is immutable, the rounded copy serves only the test and the
                // entity keeps its original value. The number variable is reused for each decimal
                // field below.
                BigDecimal number = entidade.getEncargo();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                            if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.encargo.nao.permitido"));
            }
        }
                        // DESCONTO goes through the same rounding test. A value such as 0.004
                        // rounds to 0.00, which strips to a zero of precision 1 and passes.
                        number = entidade.getDesconto();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                            if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.desconto.nao.permitido"));
            }
        }
                // String limits in this run follow the column list: 50 for names and addresses, 15
                // for the RG and street-number fields, 14 for CPF, 9 for CEP and 20 for the
                // T_CODIGO fields.
                if (entidade.getTestemunha1() != null && entidade.getTestemunha1().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.testemunha1.nao.permitido"));
        }
                if (entidade.getRg_test1() != null && entidade.getRg_test1().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.rg_test1.nao.permitido"));
        }
                if (entidade.getTestemunha2() != null && entidade.getTestemunha2().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.testemunha2.nao.permitido"));
        }
                if (entidade.getRg_test2() != null && entidade.getRg_test2().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.rg_test2.nao.permitido"));
        }
                // ACORDO_JUDICIAL may hold at most one character, so a two-character value fails
                // here even though validarNull accepted it.
                if (entidade.getAcordo_judicial() != null && entidade.getAcordo_judicial().length() > 1) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.acordo_judicial.nao.permitido"));
        }
                if (entidade.getAvalistafiador() != null && entidade.getAvalistafiador().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.avalistafiador.nao.permitido"));
        }
                if (entidade.getCpf_avalfiad() != null && entidade.getCpf_avalfiad().length() > 14) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.cpf_avalfiad.nao.permitido"));
        }
                if (entidade.getNum_processo() != null && entidade.getNum_processo().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.num_processo.nao.permitido"));
        }
                if (entidade.getVara() != null && entidade.getVara().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.vara.nao.permitido"));
        }
                if (entidade.getAval_endereco() != null && entidade.getAval_endereco().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.aval_endereco.nao.permitido"));
        }
                if (entidade.getAval_end_num() != null && entidade.getAval_end_num().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.aval_end_num.nao.permitido"));
        }
                if (entidade.getAval_end_compl() != null && entidade.getAval_end_compl().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.aval_end_compl.nao.permitido"));
        }
                if (entidade.getAval_bairro() != null && entidade.getAval_bairro().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.aval_bairro.nao.permitido"));
        }
                if (entidade.getAval_end_municipio() != null && entidade.getAval_end_municipio().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.aval_end_municipio.nao.permitido"));
        }
                if (entidade.getAval_cep() != null && entidade.getAval_cep().length() > 9) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.aval_cep.nao.permitido"));
        }
                        // The two VL_ decimal fields use the same two-place rounding and 10-digit
                        // limit as ENCARGO.
                        number = entidade.getVl_enc_advoc();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                            if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.vl_enc_advoc.nao.permitido"));
            }
        }
                        number = entidade.getVl_hor_advoc();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                            if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.vl_hor_advoc.nao.permitido"));
            }
        }
                // OUTRA_FACULDADE is limited to 20 characters here. Whether it exists in
                // LY_INSTITUICAO is checked separately in
                // validarForeignKeyFkLyAcorInstituicLyOutra.
                if (entidade.getOutra_faculdade() != null && entidade.getOutra_faculdade().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.outra_faculdade.nao.permitido"));
        }
                if (entidade.getEmitente() != null && entidade.getEmitente().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emitente.nao.permitido"));
        }
                if (entidade.getEmit_cpf() != null && entidade.getEmit_cpf().length() > 14) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_cpf.nao.permitido"));
        }
                if (entidade.getEmit_endereco() != null && entidade.getEmit_endereco().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_endereco.nao.permitido"));
        }
                if (entidade.getEmit_end_num() != null && entidade.getEmit_end_num().length() > 15) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_end_num.nao.permitido"));
        }
                if (entidade.getEmit_end_compl() != null && entidade.getEmit_end_compl().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_end_compl.nao.permitido"));
        }
                if (entidade.getEmit_bairro() != null && entidade.getEmit_bairro().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_bairro.nao.permitido"));
        }
                if (entidade.getEmit_end_municipio() != null && entidade.getEmit_end_municipio().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_end_municipio.nao.permitido"));
        }
                if (entidade.getEmit_cep() != null && entidade.getEmit_cep().length() > 9) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_cep.nao.permitido"));
        }
                // EMIT_CGC allows up to 19 characters, the widest of the document-number fields,
                // and is checked by length alone.
                if (entidade.getEmit_cgc() != null && entidade.getEmit_cgc().length() > 19) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.emit_cgc.nao.permitido"));
        }
                if (entidade.getUsuario() != null && entidade.getUsuario().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.usuario.nao.permitido"));
        }
                if (entidade.getClassif_aluno() != null && entidade.getClassif_aluno().length() > 40) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.classif_aluno.nao.permitido"));
        }
                if (entidade.getEmpresa() != null && entidade.getEmpresa().length() > 20) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.empresa.nao.permitido"));
        }
                // NUM_REGRA is a Short measured by its text: 999 passes with 3 characters, while
                // 1000 or -100 have 4 and fail.
                if (entidade.getNum_regra() != null && entidade.getNum_regra().toString().length() > 3) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.num_regra.nao.permitido"));
        }
                        // The last two decimal fields use the same rounding test. 99999999.99 has
                        // precision 10 and passes, while 100000000.01 has precision 11 and fails.
                        number = entidade.getVr_encargo_extra();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                            if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.vr_encargo_extra.nao.permitido"));
            }
        }
                        number = entidade.getVr_dif_enc_extra();
        if (!Validacoes.ehNullOuVazio(number)) {
            number = number.setScale(2,RoundingMode.HALF_UP).stripTrailingZeros();
                            if (number != null && number.precision() > 10) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.vr_dif_enc_extra.nao.permitido"));
            }
        }
                // ORIGEM_ACORDO, the last column, is limited to 50 characters. Reaching the end
                // without an exception means every field is within its limit.
                if (entidade.getOrigem_acordo() != null && entidade.getOrigem_acordo().length() > 50) {
			throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.tamanho.campo.origem_acordo.nao.permitido"));
        }
        
	}

	/**
	 * Chooses which entity to check from the operation: the new one on insert, the old one on
	 * delete, and both on update, new first. Each entity goes through validarNull before
	 * validarTamanhoCampos, so a missing required field is reported before any size problem. The
	 * identity is required on delete and update but not on insert. For any other OperacaoDAO value
	 * nothing is checked.
	 */
	@Override
	protected void validarCampos(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.INSERCAO) {
			validarNull(entidadeNova, false);
			validarTamanhoCampos(entidadeNova);
		} else if (operacao == OperacaoDAO.REMOCAO) {
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// On update the new entity is checked first, so if it fails the old one is never
			// examined.
			validarNull(entidadeNova, true);
			validarTamanhoCampos(entidadeNova);
			validarNull(entidadeVelha, true);
			validarTamanhoCampos(entidadeVelha);
		}
	}

	/**
	 * On delete, the old entity's key must be present and found by getRepositorio().existePK. The
	 * null test comes first, so existePK is not called with null. On update, the new key is looked
	 * up only when it is set, so an update whose new entity has a null key passes this check.
	 * Insert has no check here. Both failures use the not-registered message.
	 */
	@Override
	protected void validarPrimaryKey(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
		if (operacao == OperacaoDAO.REMOCAO) {
			if (entidadeVelha.getPK() == null || !getRepositorio().existePK(entidadeVelha.getPK(), Ly_acordo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.acordo.nao.cadastrado"));
			}
		} else if (operacao == OperacaoDAO.ALTERACAO) {
			// The lookup uses the new entity's key, so an update that moves to a key not yet
			// stored is refused.
			if (entidadeNova.getPK() != null && !getRepositorio().existePK(entidadeNova.getPK(), Ly_acordo.class)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro.acordo.nao.cadastrado"));
			}
		}
	}
    
	/**
	 * Verifies that LANC_DEB refers to an existing LY_LANC_DEBITO row on insert and update; delete
	 * is not checked. A null value returns at once. On update, an unchanged value also returns and
	 * saves the query. Long.equals compares values, and a null old value counts as a change. A
	 * false result from existeRegistroSql throws with a key built from the operation, for instance
	 * one containing insercao.nao.permitida when the operation's lower-cased text is insercao.
	 */
	protected void validarForeignKeyFkLyAcordDebitoAcLyLanc(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getLanc_deb() == null) {
				return;
			}
            if (operacao == OperacaoDAO.ALTERACAO) {
                // Only a changed debit number needs checking on update, because the stored value
                // already passed this check when it was written.
                if (entidadeNova.getLanc_deb().equals(entidadeVelha.getLanc_deb())) {
					return;
				}
            }
            // Only the existence of a matching row matters, so the query selects a constant. The
            // value is bound through the params map under the name after the colon instead of
            // being joined into the text.
            String query = " SELECT DISTINCT 1 FROM LY_LANC_DEBITO WHERE  LY_LANC_DEBITO.LANC_DEB = :lanc_deb ";
            Map<String, Object> params = new HashMap<String, Object>();
			params.put("lanc_deb", entidadeNova.getLanc_deb());
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.lancdebito.associado.a.acordo"));
			}
            
        }
	}
    
	/**
	 * Applies the same pattern to OUTRA_FACULDADE against LY_INSTITUICAO. It is skipped when the
	 * value is null or, on update, unchanged by String.equals. That comparison is case-sensitive,
	 * so changing only the letter case triggers a lookup.
	 */
	protected void validarForeignKeyFkLyAcorInstituicLyOutra(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.INSERCAO || operacao == OperacaoDAO.ALTERACAO) {
            if (entidadeNova.getOutra_faculdade() == null) {
				return;
			}
            if (operacao == OperacaoDAO.ALTERACAO) {
                if (entidadeNova.getOutra_faculdade().equals(entidadeVelha.getOutra_faculdade())) {
					return;
				}
            }
            String query = " SELECT DISTINCT 1 FROM LY_INSTITUICAO WHERE  LY_INSTITUICAO.OUTRA_FACULDADE = :outra_faculdade ";
            Map<String, Object> params = new HashMap<String, Object>();
			params.put("outra_faculdade", entidadeNova.getOutra_faculdade());
            // A missing institution throws with the instituicao key for the current operation,
            // resolved by getErrorMessage.
            if (!getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.nao.existe.instituicao.associado.a.acordo"));
			}
            
        }
	}

	/**
	 * Runs the debit check before the institution check, so when both fail the debit message is
	 * the one reported.
	 */
	@Override
	protected void validarForeignKey(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
		validarForeignKeyFkLyAcordDebitoAcLyLanc(entidadeVelha, entidadeNova, operacao);
		validarForeignKeyFkLyAcorInstituicLyOutra(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Blocks a delete while any LY_ACORDO_ONLINE row has the same ACORDO, and does nothing on
	 * insert or update. It reads the identity from the old entity, which on delete is the row
	 * being removed. It fails when existeRegistroSql returns true, the reverse of the foreign-key
	 * checks.
	 */
	protected void validarReferenceFkLyAcordoOnlineLyAcordo(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ACORDO_ONLINE WHERE  LY_ACORDO_ONLINE.ACORDO = :acordo ";
            Map<String, Object> params = new HashMap<String, Object>();
			params.put("acordo", entidadeVelha.getAcordo());
            // A matching row means dependants exist, so here a true result is the failing case.
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.acordo.associado.a.acordoonline"));
			}
            
        }
	}
	/**
	 * Applies the same rule to LY_CHEQUES: a delete is refused while any cheque row refers to this
	 * ACORDO.
	 */
	protected void validarReferenceFkLyChequAcordoChLyAcord(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_CHEQUES WHERE  LY_CHEQUES.ACORDO = :acordo ";
            Map<String, Object> params = new HashMap<String, Object>();
			params.put("acordo", entidadeVelha.getAcordo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.acordo.associado.a.cheques"));
			}
            
        }
	}
	/**
	 * Applies the same rule to LY_ITEM_LANC rows that refer to this ACORDO.
	 */
	protected void validarReferenceFkLyItemAcordoItLyAcord(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
        if (operacao == OperacaoDAO.REMOCAO) {
            String query = " SELECT DISTINCT 1 FROM LY_ITEM_LANC WHERE  LY_ITEM_LANC.ACORDO = :acordo ";
            Map<String, Object> params = new HashMap<String, Object>();
			params.put("acordo", entidadeVelha.getAcordo());
            if (getRepositorio().existeRegistroSql(query.toString(), params)) {
				throw new LyceumException(getErrorMessage("lyceum.ly_acordo.cadastro."+operacao.toString().toLowerCase()+".nao.permitida.existe.acordo.associado.a.itemlanc"));
			}
            
        }
	}

	/**
	 * Checks the referencing tables in the order AcordoOnline, Cheques, ItemLanc. The first table
	 * with a matching row decides the message.
	 */
	@Override
	protected void validarReferencias(Ly_acordo entidadeVelha, Ly_acordo entidadeNova, OperacaoDAO operacao) {
		validarReferenceFkLyAcordoOnlineLyAcordo(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyChequAcordoChLyAcord(entidadeVelha, entidadeNova, operacao);
		validarReferenceFkLyItemAcordoItLyAcord(entidadeVelha, entidadeNova, operacao);
	}

	/**
	 * Runs the pre-insert procedure a_APrI_LY_ACORDO with the entity's 40 values and copies every
	 * returned value back into the same entity, so values set by the procedure are visible to the
	 * caller afterwards. Returns null without touching the database when existeEP does not find
	 * the procedure. Otherwise it returns the text the procedure left in its error slot. Any
	 * SQLException becomes a TechneApplicationException carrying only the message.
	 */
	protected String executePrI(Ly_acordo entidade) {
		// existeEP is asked by procedure name, and when it reports false the method ends before
		// taking a connection.
		if (!existeEP("a_APrI_LY_ACORDO")) {
			return null;
		}
		// The connection comes from the repository and is not closed here. Only the
		// CallableStatement is closed by the try-with-resources block.
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APrI_LY_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
			// Slot 1 is the error-text slot, and slots 2 to 41 are the 40 columns in the order of
			// getDefinicaoColunas, so column n of that list is parameter n + 1. Adding or moving a
			// column means changing the placeholder count, the setters, the output registrations
			// and the read-back together, or values land in the wrong column.
            // Bound as null here and registered as VARCHAR output below, so it works as an in-out
            // slot that the procedure fills with its error text.
            stmt.setString(1, null);
            // Identity and debit numbers are passed as a BigDecimal built from longValue, matching
            // the NUMERIC output registration below. A null value is passed as null.
            stmt.setBigDecimal(2, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            // Text columns are bound with setString in column order; for example, DESCRICAO, the
            // third column, lands in slot 4.
            stmt.setString(4, entidade.getDescricao());
            stmt.setString(5, entidade.getCancelado());
            // Decimal columns are passed as they are, without the two-place rounding that
            // validarTamanhoCampos applies only for its check.
            stmt.setBigDecimal(6, entidade.getEncargo());
            stmt.setBigDecimal(7, entidade.getDesconto());
            stmt.setString(8, entidade.getTestemunha1());
            stmt.setString(9, entidade.getRg_test1());
            stmt.setString(10, entidade.getTestemunha2());
            stmt.setString(11, entidade.getRg_test2());
            stmt.setString(12, entidade.getAcordo_judicial());
            stmt.setString(13, entidade.getAvalistafiador());
            stmt.setString(14, entidade.getCpf_avalfiad());
            stmt.setString(15, entidade.getNum_processo());
            stmt.setString(16, entidade.getVara());
            stmt.setString(17, entidade.getAval_endereco());
            stmt.setString(18, entidade.getAval_end_num());
            stmt.setString(19, entidade.getAval_end_compl());
            stmt.setString(20, entidade.getAval_bairro());
            stmt.setString(21, entidade.getAval_end_municipio());
            stmt.setString(22, entidade.getAval_cep());
            stmt.setBigDecimal(23, entidade.getVl_enc_advoc());
            stmt.setBigDecimal(24, entidade.getVl_hor_advoc());
            stmt.setString(25, entidade.getOutra_faculdade());
            stmt.setString(26, entidade.getEmitente());
            stmt.setString(27, entidade.getEmit_cpf());
            stmt.setString(28, entidade.getEmit_endereco());
            stmt.setString(29, entidade.getEmit_end_num());
            stmt.setString(30, entidade.getEmit_end_compl());
            stmt.setString(31, entidade.getEmit_bairro());
            stmt.setString(32, entidade.getEmit_end_municipio());
            stmt.setString(33, entidade.getEmit_cep());
            stmt.setString(34, entidade.getEmit_cgc());
            stmt.setString(35, entidade.getUsuario());
            stmt.setString(36, entidade.getClassif_aluno());
            stmt.setString(37, entidade.getEmpresa());
            // NUM_REGRA goes through shortValue into a BigDecimal, so parameter 38 is numeric like
            // the identity columns.
            stmt.setBigDecimal(38, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(39, entidade.getVr_encargo_extra());
            stmt.setBigDecimal(40, entidade.getVr_dif_enc_extra());
            stmt.setString(41, entidade.getOrigem_acordo());
			// All 41 slots are registered for output, so the procedure can rewrite each value and
			// the code reads it back after execute. The JDBC types follow the column kinds:
			// NUMERIC for whole numbers, DECIMAL for decimal columns, CHAR for the one-character
			// flags and VARCHAR for text.
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.CHAR);
            stmt.registerOutParameter(6, Types.DECIMAL);
            stmt.registerOutParameter(7, Types.DECIMAL);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.CHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.DECIMAL);
            stmt.registerOutParameter(24, Types.DECIMAL);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.registerOutParameter(39, Types.DECIMAL);
            stmt.registerOutParameter(40, Types.DECIMAL);
            stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.execute();
			// The error slot's value becomes the return value. If the procedure leaves it NULL,
			// the method returns null.
			erro = stmt.getString(1);
            // getString is tested first because getLong returns 0 for SQL NULL, so a NULL identity
            // stays null in the entity instead of becoming 0. The same test guards LANC_DEB and
            // NUM_REGRA.
            entidade.setAcordo(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setLanc_deb(stmt.getString(3) != null ? stmt.getLong(3) : null);
            // Text and decimal outputs are copied back as returned and overwrite the caller's
            // values, including with null.
            entidade.setDescricao(stmt.getString(4));
            entidade.setCancelado(stmt.getString(5));
            entidade.setEncargo(stmt.getBigDecimal(6));
            entidade.setDesconto(stmt.getBigDecimal(7));
            entidade.setTestemunha1(stmt.getString(8));
            entidade.setRg_test1(stmt.getString(9));
            entidade.setTestemunha2(stmt.getString(10));
            entidade.setRg_test2(stmt.getString(11));
            entidade.setAcordo_judicial(stmt.getString(12));
            entidade.setAvalistafiador(stmt.getString(13));
            entidade.setCpf_avalfiad(stmt.getString(14));
            entidade.setNum_processo(stmt.getString(15));
            entidade.setVara(stmt.getString(16));
            entidade.setAval_endereco(stmt.getString(17));
            entidade.setAval_end_num(stmt.getString(18));
            entidade.setAval_end_compl(stmt.getString(19));
            entidade.setAval_bairro(stmt.getString(20));
            entidade.setAval_end_municipio(stmt.getString(21));
            entidade.setAval_cep(stmt.getString(22));
            entidade.setVl_enc_advoc(stmt.getBigDecimal(23));
            entidade.setVl_hor_advoc(stmt.getBigDecimal(24));
            entidade.setOutra_faculdade(stmt.getString(25));
            entidade.setEmitente(stmt.getString(26));
            entidade.setEmit_cpf(stmt.getString(27));
            entidade.setEmit_endereco(stmt.getString(28));
            entidade.setEmit_end_num(stmt.getString(29));
            entidade.setEmit_end_compl(stmt.getString(30));
            entidade.setEmit_bairro(stmt.getString(31));
            entidade.setEmit_end_municipio(stmt.getString(32));
            entidade.setEmit_cep(stmt.getString(33));
            entidade.setEmit_cgc(stmt.getString(34));
            entidade.setUsuario(stmt.getString(35));
            entidade.setClassif_aluno(stmt.getString(36));
            entidade.setEmpresa(stmt.getString(37));
            // NUM_REGRA is read back with getShort after the same null test, matching the Short
            // held by the entity.
            entidade.setNum_regra(stmt.getString(38) != null ? stmt.getShort(38) : null);
            entidade.setVr_encargo_extra(stmt.getBigDecimal(39));
            entidade.setVr_dif_enc_extra(stmt.getBigDecimal(40));
            entidade.setOrigem_acordo(stmt.getString(41));
			return erro;
		} catch (SQLException e) {

			// Both branches throw the same TechneApplicationException with the driver's message,
			// so codes above 50000 and all others end the same way. The SQLException itself is not
			// passed on.
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the post-insert procedure a_APoI_LY_ACORDO with the same 41-slot layout as executePrI.
	 * Only slot 1 is registered for output, so the other values are inputs only and the entity is
	 * left unchanged; the procedure can only report error text. Returns null when the procedure
	 * does not exist.
	 */
	protected String executePoI(Ly_acordo entidade) {
		if (!existeEP("a_APoI_LY_ACORDO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoI_LY_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Binding repeats executePrI exactly, so a column change must be made in both methods.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(4, entidade.getDescricao());
            stmt.setString(5, entidade.getCancelado());
            stmt.setBigDecimal(6, entidade.getEncargo());
            stmt.setBigDecimal(7, entidade.getDesconto());
            stmt.setString(8, entidade.getTestemunha1());
            stmt.setString(9, entidade.getRg_test1());
            stmt.setString(10, entidade.getTestemunha2());
            stmt.setString(11, entidade.getRg_test2());
            stmt.setString(12, entidade.getAcordo_judicial());
            stmt.setString(13, entidade.getAvalistafiador());
            stmt.setString(14, entidade.getCpf_avalfiad());
            stmt.setString(15, entidade.getNum_processo());
            stmt.setString(16, entidade.getVara());
            stmt.setString(17, entidade.getAval_endereco());
            stmt.setString(18, entidade.getAval_end_num());
            stmt.setString(19, entidade.getAval_end_compl());
            stmt.setString(20, entidade.getAval_bairro());
            stmt.setString(21, entidade.getAval_end_municipio());
            stmt.setString(22, entidade.getAval_cep());
            stmt.setBigDecimal(23, entidade.getVl_enc_advoc());
            stmt.setBigDecimal(24, entidade.getVl_hor_advoc());
            stmt.setString(25, entidade.getOutra_faculdade());
            stmt.setString(26, entidade.getEmitente());
            stmt.setString(27, entidade.getEmit_cpf());
            stmt.setString(28, entidade.getEmit_endereco());
            stmt.setString(29, entidade.getEmit_end_num());
            stmt.setString(30, entidade.getEmit_end_compl());
            stmt.setString(31, entidade.getEmit_bairro());
            stmt.setString(32, entidade.getEmit_end_municipio());
            stmt.setString(33, entidade.getEmit_cep());
            stmt.setString(34, entidade.getEmit_cgc());
            stmt.setString(35, entidade.getUsuario());
            stmt.setString(36, entidade.getClassif_aluno());
            stmt.setString(37, entidade.getEmpresa());
            stmt.setBigDecimal(38, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(39, entidade.getVr_encargo_extra());
            stmt.setBigDecimal(40, entidade.getVr_dif_enc_extra());
            stmt.setString(41, entidade.getOrigem_acordo());
			// Registering only the error slot leaves parameters 2 to 41 as plain inputs, so
			// nothing is copied back after execute.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			// Errors are wrapped the same way as in executePrI, whatever the error code.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
    
    /**
     * Runs the pre-update procedure with 81 slots: the error slot, the 40 old values in slots 2 to
     * 41, and the 40 new values in slots 42 to 81. Column n of getDefinicaoColunas is therefore
     * slot n + 1 for the old row and slot n + 41 for the new row; DESCRICAO, column 3, is slot 4
     * and slot 44. The method receives new then old, but binds the old values first. Only the new
     * slots are read back, into entidadeNova.
     */
    protected String executePrU(Ly_acordo entidadeNova, Ly_acordo entidadeVelha) {
		if (!existeEP("a_APrU_LY_ACORDO")) {
			return null;
		}
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		// The placeholder count must stay 81: twice the 40 columns plus the error slot.
		try (CallableStatement stmt = conn.prepareCall("{call a_APrU_LY_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            // Old values are inputs only, so the procedure sees the stored row but cannot change
            // entidadeVelha.
            stmt.setBigDecimal(2, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo().longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
            stmt.setString(4, entidadeVelha.getDescricao());
            stmt.setString(5, entidadeVelha.getCancelado());
            stmt.setBigDecimal(6, entidadeVelha.getEncargo());
            stmt.setBigDecimal(7, entidadeVelha.getDesconto());
            stmt.setString(8, entidadeVelha.getTestemunha1());
            stmt.setString(9, entidadeVelha.getRg_test1());
            stmt.setString(10, entidadeVelha.getTestemunha2());
            stmt.setString(11, entidadeVelha.getRg_test2());
            stmt.setString(12, entidadeVelha.getAcordo_judicial());
            stmt.setString(13, entidadeVelha.getAvalistafiador());
            stmt.setString(14, entidadeVelha.getCpf_avalfiad());
            stmt.setString(15, entidadeVelha.getNum_processo());
            stmt.setString(16, entidadeVelha.getVara());
            stmt.setString(17, entidadeVelha.getAval_endereco());
            stmt.setString(18, entidadeVelha.getAval_end_num());
            stmt.setString(19, entidadeVelha.getAval_end_compl());
            stmt.setString(20, entidadeVelha.getAval_bairro());
            stmt.setString(21, entidadeVelha.getAval_end_municipio());
            stmt.setString(22, entidadeVelha.getAval_cep());
            stmt.setBigDecimal(23, entidadeVelha.getVl_enc_advoc());
            stmt.setBigDecimal(24, entidadeVelha.getVl_hor_advoc());
            stmt.setString(25, entidadeVelha.getOutra_faculdade());
            stmt.setString(26, entidadeVelha.getEmitente());
            stmt.setString(27, entidadeVelha.getEmit_cpf());
            stmt.setString(28, entidadeVelha.getEmit_endereco());
            stmt.setString(29, entidadeVelha.getEmit_end_num());
            stmt.setString(30, entidadeVelha.getEmit_end_compl());
            stmt.setString(31, entidadeVelha.getEmit_bairro());
            stmt.setString(32, entidadeVelha.getEmit_end_municipio());
            stmt.setString(33, entidadeVelha.getEmit_cep());
            stmt.setString(34, entidadeVelha.getEmit_cgc());
            stmt.setString(35, entidadeVelha.getUsuario());
            stmt.setString(36, entidadeVelha.getClassif_aluno());
            stmt.setString(37, entidadeVelha.getEmpresa());
            stmt.setBigDecimal(38, entidadeVelha.getNum_regra() != null ? new BigDecimal(entidadeVelha.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(39, entidadeVelha.getVr_encargo_extra());
            stmt.setBigDecimal(40, entidadeVelha.getVr_dif_enc_extra());
            stmt.setString(41, entidadeVelha.getOrigem_acordo());
            // New values start at slot 42 with ACORDO and use the same conversions as the old
            // half, passing Long and Short values through BigDecimal.
            stmt.setBigDecimal(42, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo().longValue()) : null);
            stmt.setBigDecimal(43, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
            stmt.setString(44, entidadeNova.getDescricao());
            stmt.setString(45, entidadeNova.getCancelado());
            stmt.setBigDecimal(46, entidadeNova.getEncargo());
            stmt.setBigDecimal(47, entidadeNova.getDesconto());
            stmt.setString(48, entidadeNova.getTestemunha1());
            stmt.setString(49, entidadeNova.getRg_test1());
            stmt.setString(50, entidadeNova.getTestemunha2());
            stmt.setString(51, entidadeNova.getRg_test2());
            stmt.setString(52, entidadeNova.getAcordo_judicial());
            stmt.setString(53, entidadeNova.getAvalistafiador());
            stmt.setString(54, entidadeNova.getCpf_avalfiad());
            stmt.setString(55, entidadeNova.getNum_processo());
            stmt.setString(56, entidadeNova.getVara());
            stmt.setString(57, entidadeNova.getAval_endereco());
            stmt.setString(58, entidadeNova.getAval_end_num());
            stmt.setString(59, entidadeNova.getAval_end_compl());
            stmt.setString(60, entidadeNova.getAval_bairro());
            stmt.setString(61, entidadeNova.getAval_end_municipio());
            stmt.setString(62, entidadeNova.getAval_cep());
            stmt.setBigDecimal(63, entidadeNova.getVl_enc_advoc());
            stmt.setBigDecimal(64, entidadeNova.getVl_hor_advoc());
            stmt.setString(65, entidadeNova.getOutra_faculdade());
            stmt.setString(66, entidadeNova.getEmitente());
            stmt.setString(67, entidadeNova.getEmit_cpf());
            stmt.setString(68, entidadeNova.getEmit_endereco());
            stmt.setString(69, entidadeNova.getEmit_end_num());
            stmt.setString(70, entidadeNova.getEmit_end_compl());
            stmt.setString(71, entidadeNova.getEmit_bairro());
            stmt.setString(72, entidadeNova.getEmit_end_municipio());
            stmt.setString(73, entidadeNova.getEmit_cep());
            stmt.setString(74, entidadeNova.getEmit_cgc());
            stmt.setString(75, entidadeNova.getUsuario());
            stmt.setString(76, entidadeNova.getClassif_aluno());
            stmt.setString(77, entidadeNova.getEmpresa());
            stmt.setBigDecimal(78, entidadeNova.getNum_regra() != null ? new BigDecimal(entidadeNova.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(79, entidadeNova.getVr_encargo_extra());
            stmt.setBigDecimal(80, entidadeNova.getVr_dif_enc_extra());
            stmt.setString(81, entidadeNova.getOrigem_acordo());
			// Slot 1 and slots 42 to 81 are outputs. Slots 2 to 41 are not registered, so they
			// stay inputs.
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(42, Types.NUMERIC);
            stmt.registerOutParameter(43, Types.NUMERIC);
            stmt.registerOutParameter(44, Types.VARCHAR);
            stmt.registerOutParameter(45, Types.CHAR);
            stmt.registerOutParameter(46, Types.DECIMAL);
            stmt.registerOutParameter(47, Types.DECIMAL);
            stmt.registerOutParameter(48, Types.VARCHAR);
            stmt.registerOutParameter(49, Types.VARCHAR);
            stmt.registerOutParameter(50, Types.VARCHAR);
            stmt.registerOutParameter(51, Types.VARCHAR);
            stmt.registerOutParameter(52, Types.CHAR);
            stmt.registerOutParameter(53, Types.VARCHAR);
            stmt.registerOutParameter(54, Types.VARCHAR);
            stmt.registerOutParameter(55, Types.VARCHAR);
            stmt.registerOutParameter(56, Types.VARCHAR);
            stmt.registerOutParameter(57, Types.VARCHAR);
            stmt.registerOutParameter(58, Types.VARCHAR);
            stmt.registerOutParameter(59, Types.VARCHAR);
            stmt.registerOutParameter(60, Types.VARCHAR);
            stmt.registerOutParameter(61, Types.VARCHAR);
            stmt.registerOutParameter(62, Types.VARCHAR);
            stmt.registerOutParameter(63, Types.DECIMAL);
            stmt.registerOutParameter(64, Types.DECIMAL);
            stmt.registerOutParameter(65, Types.VARCHAR);
            stmt.registerOutParameter(66, Types.VARCHAR);
            stmt.registerOutParameter(67, Types.VARCHAR);
            stmt.registerOutParameter(68, Types.VARCHAR);
            stmt.registerOutParameter(69, Types.VARCHAR);
            stmt.registerOutParameter(70, Types.VARCHAR);
            stmt.registerOutParameter(71, Types.VARCHAR);
            stmt.registerOutParameter(72, Types.VARCHAR);
            stmt.registerOutParameter(73, Types.VARCHAR);
            stmt.registerOutParameter(74, Types.VARCHAR);
            stmt.registerOutParameter(75, Types.VARCHAR);
            stmt.registerOutParameter(76, Types.VARCHAR);
            stmt.registerOutParameter(77, Types.VARCHAR);
            stmt.registerOutParameter(78, Types.NUMERIC);
            stmt.registerOutParameter(79, Types.DECIMAL);
            stmt.registerOutParameter(80, Types.DECIMAL);
            stmt.registerOutParameter(81, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
            // Read-back writes into entidadeNova only, with the same null test before getLong and
            // getShort as in executePrI.
            entidadeNova.setAcordo(stmt.getString(42) != null ? stmt.getLong(42) : null);
            entidadeNova.setLanc_deb(stmt.getString(43) != null ? stmt.getLong(43) : null);
            entidadeNova.setDescricao(stmt.getString(44));
            entidadeNova.setCancelado(stmt.getString(45));
            entidadeNova.setEncargo(stmt.getBigDecimal(46));
            entidadeNova.setDesconto(stmt.getBigDecimal(47));
            entidadeNova.setTestemunha1(stmt.getString(48));
            entidadeNova.setRg_test1(stmt.getString(49));
            entidadeNova.setTestemunha2(stmt.getString(50));
            entidadeNova.setRg_test2(stmt.getString(51));
            entidadeNova.setAcordo_judicial(stmt.getString(52));
            entidadeNova.setAvalistafiador(stmt.getString(53));
            entidadeNova.setCpf_avalfiad(stmt.getString(54));
            entidadeNova.setNum_processo(stmt.getString(55));
            entidadeNova.setVara(stmt.getString(56));
            entidadeNova.setAval_endereco(stmt.getString(57));
            entidadeNova.setAval_end_num(stmt.getString(58));
            entidadeNova.setAval_end_compl(stmt.getString(59));
            entidadeNova.setAval_bairro(stmt.getString(60));
            entidadeNova.setAval_end_municipio(stmt.getString(61));
            entidadeNova.setAval_cep(stmt.getString(62));
            entidadeNova.setVl_enc_advoc(stmt.getBigDecimal(63));
            entidadeNova.setVl_hor_advoc(stmt.getBigDecimal(64));
            entidadeNova.setOutra_faculdade(stmt.getString(65));
            entidadeNova.setEmitente(stmt.getString(66));
            entidadeNova.setEmit_cpf(stmt.getString(67));
            entidadeNova.setEmit_endereco(stmt.getString(68));
            entidadeNova.setEmit_end_num(stmt.getString(69));
            entidadeNova.setEmit_end_compl(stmt.getString(70));
            entidadeNova.setEmit_bairro(stmt.getString(71));
            entidadeNova.setEmit_end_municipio(stmt.getString(72));
            entidadeNova.setEmit_cep(stmt.getString(73));
            entidadeNova.setEmit_cgc(stmt.getString(74));
            entidadeNova.setUsuario(stmt.getString(75));
            entidadeNova.setClassif_aluno(stmt.getString(76));
            entidadeNova.setEmpresa(stmt.getString(77));
            entidadeNova.setNum_regra(stmt.getString(78) != null ? stmt.getShort(78) : null);
            entidadeNova.setVr_encargo_extra(stmt.getBigDecimal(79));
            entidadeNova.setVr_dif_enc_extra(stmt.getBigDecimal(80));
            entidadeNova.setOrigem_acordo(stmt.getString(81));
			// Returns the error text from slot 1 after the new entity has taken on the procedure's
			// output.
			return erro;
		} catch (SQLException e) {
			// The SQLException is wrapped as in the other execute methods, keeping only its
			// message.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the post-update procedure with the same 81-slot layout as executePrU: old row in slots
	 * 2 to 41, new row in 42 to 81. Only the error slot is an output, so neither entity changes.
	 * Returns null when existeEP does not find the procedure.
	 */
	protected String executePoU(Ly_acordo entidadeNova, Ly_acordo entidadeVelha) {
		if (!existeEP("a_APoU_LY_ACORDO"))
			return null;
		Connection conn = getRepositorio().getConnection();
		String erro = "";
		try (CallableStatement stmt = conn.prepareCall("{call a_APoU_LY_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Binding matches executePrU slot for slot, so a column change has to be repeated in
            // both.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidadeVelha.getAcordo() != null ? new BigDecimal(entidadeVelha.getAcordo().longValue()) : null);
            stmt.setBigDecimal(3, entidadeVelha.getLanc_deb() != null ? new BigDecimal(entidadeVelha.getLanc_deb().longValue()) : null);
            stmt.setString(4, entidadeVelha.getDescricao());
            stmt.setString(5, entidadeVelha.getCancelado());
            stmt.setBigDecimal(6, entidadeVelha.getEncargo());
            stmt.setBigDecimal(7, entidadeVelha.getDesconto());
            stmt.setString(8, entidadeVelha.getTestemunha1());
            stmt.setString(9, entidadeVelha.getRg_test1());
            stmt.setString(10, entidadeVelha.getTestemunha2());
            stmt.setString(11, entidadeVelha.getRg_test2());
            stmt.setString(12, entidadeVelha.getAcordo_judicial());
            stmt.setString(13, entidadeVelha.getAvalistafiador());
            stmt.setString(14, entidadeVelha.getCpf_avalfiad());
            stmt.setString(15, entidadeVelha.getNum_processo());
            stmt.setString(16, entidadeVelha.getVara());
            stmt.setString(17, entidadeVelha.getAval_endereco());
            stmt.setString(18, entidadeVelha.getAval_end_num());
            stmt.setString(19, entidadeVelha.getAval_end_compl());
            stmt.setString(20, entidadeVelha.getAval_bairro());
            stmt.setString(21, entidadeVelha.getAval_end_municipio());
            stmt.setString(22, entidadeVelha.getAval_cep());
            stmt.setBigDecimal(23, entidadeVelha.getVl_enc_advoc());
            stmt.setBigDecimal(24, entidadeVelha.getVl_hor_advoc());
            stmt.setString(25, entidadeVelha.getOutra_faculdade());
            stmt.setString(26, entidadeVelha.getEmitente());
            stmt.setString(27, entidadeVelha.getEmit_cpf());
            stmt.setString(28, entidadeVelha.getEmit_endereco());
            stmt.setString(29, entidadeVelha.getEmit_end_num());
            stmt.setString(30, entidadeVelha.getEmit_end_compl());
            stmt.setString(31, entidadeVelha.getEmit_bairro());
            stmt.setString(32, entidadeVelha.getEmit_end_municipio());
            stmt.setString(33, entidadeVelha.getEmit_cep());
            stmt.setString(34, entidadeVelha.getEmit_cgc());
            stmt.setString(35, entidadeVelha.getUsuario());
            stmt.setString(36, entidadeVelha.getClassif_aluno());
            stmt.setString(37, entidadeVelha.getEmpresa());
            stmt.setBigDecimal(38, entidadeVelha.getNum_regra() != null ? new BigDecimal(entidadeVelha.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(39, entidadeVelha.getVr_encargo_extra());
            stmt.setBigDecimal(40, entidadeVelha.getVr_dif_enc_extra());
            stmt.setString(41, entidadeVelha.getOrigem_acordo());
            // The new half again starts at slot 42, so the offset of 41 between old and new values
            // holds here too.
            stmt.setBigDecimal(42, entidadeNova.getAcordo() != null ? new BigDecimal(entidadeNova.getAcordo().longValue()) : null);
            stmt.setBigDecimal(43, entidadeNova.getLanc_deb() != null ? new BigDecimal(entidadeNova.getLanc_deb().longValue()) : null);
            stmt.setString(44, entidadeNova.getDescricao());
            stmt.setString(45, entidadeNova.getCancelado());
            stmt.setBigDecimal(46, entidadeNova.getEncargo());
            stmt.setBigDecimal(47, entidadeNova.getDesconto());
            stmt.setString(48, entidadeNova.getTestemunha1());
            stmt.setString(49, entidadeNova.getRg_test1());
            stmt.setString(50, entidadeNova.getTestemunha2());
            stmt.setString(51, entidadeNova.getRg_test2());
            stmt.setString(52, entidadeNova.getAcordo_judicial());
            stmt.setString(53, entidadeNova.getAvalistafiador());
            stmt.setString(54, entidadeNova.getCpf_avalfiad());
            stmt.setString(55, entidadeNova.getNum_processo());
            stmt.setString(56, entidadeNova.getVara());
            stmt.setString(57, entidadeNova.getAval_endereco());
            stmt.setString(58, entidadeNova.getAval_end_num());
            stmt.setString(59, entidadeNova.getAval_end_compl());
            stmt.setString(60, entidadeNova.getAval_bairro());
            stmt.setString(61, entidadeNova.getAval_end_municipio());
            stmt.setString(62, entidadeNova.getAval_cep());
            stmt.setBigDecimal(63, entidadeNova.getVl_enc_advoc());
            stmt.setBigDecimal(64, entidadeNova.getVl_hor_advoc());
            stmt.setString(65, entidadeNova.getOutra_faculdade());
            stmt.setString(66, entidadeNova.getEmitente());
            stmt.setString(67, entidadeNova.getEmit_cpf());
            stmt.setString(68, entidadeNova.getEmit_endereco());
            stmt.setString(69, entidadeNova.getEmit_end_num());
            stmt.setString(70, entidadeNova.getEmit_end_compl());
            stmt.setString(71, entidadeNova.getEmit_bairro());
            stmt.setString(72, entidadeNova.getEmit_end_municipio());
            stmt.setString(73, entidadeNova.getEmit_cep());
            stmt.setString(74, entidadeNova.getEmit_cgc());
            stmt.setString(75, entidadeNova.getUsuario());
            stmt.setString(76, entidadeNova.getClassif_aluno());
            stmt.setString(77, entidadeNova.getEmpresa());
            stmt.setBigDecimal(78, entidadeNova.getNum_regra() != null ? new BigDecimal(entidadeNova.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(79, entidadeNova.getVr_encargo_extra());
            stmt.setBigDecimal(80, entidadeNova.getVr_dif_enc_extra());
            stmt.setString(81, entidadeNova.getOrigem_acordo());
			// Only slot 1 is registered, so the 80 value slots are inputs and the call can report
			// an error but cannot hand values back.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}
    
    /**
     * Runs the pre-delete procedure with one entity, using the 41-slot layout of executePrI, and
     * copies all 40 returned values back into that entity. Returns null when existeEP does not
     * find the procedure, and otherwise the text left in the error slot.
     */
    protected String executePrD(Ly_acordo entidade) {

            if (!existeEP("a_APrD_LY_ACORDO")) {
            return null;
        }

        // As in the other execute methods, the repository's connection is used without being
        // closed here.
        Connection conn = getRepositorio().getConnection();
        String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APrD_LY_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            // Binding is the same as in executePrI, parameter for parameter.
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(4, entidade.getDescricao());
            stmt.setString(5, entidade.getCancelado());
            stmt.setBigDecimal(6, entidade.getEncargo());
            stmt.setBigDecimal(7, entidade.getDesconto());
            stmt.setString(8, entidade.getTestemunha1());
            stmt.setString(9, entidade.getRg_test1());
            stmt.setString(10, entidade.getTestemunha2());
            stmt.setString(11, entidade.getRg_test2());
            stmt.setString(12, entidade.getAcordo_judicial());
            stmt.setString(13, entidade.getAvalistafiador());
            stmt.setString(14, entidade.getCpf_avalfiad());
            stmt.setString(15, entidade.getNum_processo());
            stmt.setString(16, entidade.getVara());
            stmt.setString(17, entidade.getAval_endereco());
            stmt.setString(18, entidade.getAval_end_num());
            stmt.setString(19, entidade.getAval_end_compl());
            stmt.setString(20, entidade.getAval_bairro());
            stmt.setString(21, entidade.getAval_end_municipio());
            stmt.setString(22, entidade.getAval_cep());
            stmt.setBigDecimal(23, entidade.getVl_enc_advoc());
            stmt.setBigDecimal(24, entidade.getVl_hor_advoc());
            stmt.setString(25, entidade.getOutra_faculdade());
            stmt.setString(26, entidade.getEmitente());
            stmt.setString(27, entidade.getEmit_cpf());
            stmt.setString(28, entidade.getEmit_endereco());
            stmt.setString(29, entidade.getEmit_end_num());
            stmt.setString(30, entidade.getEmit_end_compl());
            stmt.setString(31, entidade.getEmit_bairro());
            stmt.setString(32, entidade.getEmit_end_municipio());
            stmt.setString(33, entidade.getEmit_cep());
            stmt.setString(34, entidade.getEmit_cgc());
            stmt.setString(35, entidade.getUsuario());
            stmt.setString(36, entidade.getClassif_aluno());
            stmt.setString(37, entidade.getEmpresa());
            stmt.setBigDecimal(38, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(39, entidade.getVr_encargo_extra());
            stmt.setBigDecimal(40, entidade.getVr_dif_enc_extra());
            stmt.setString(41, entidade.getOrigem_acordo());
			// All 41 slots are outputs here, as in executePrI, so the procedure may rewrite any
			// value of the entity.
			stmt.registerOutParameter(1, Types.VARCHAR);
            stmt.registerOutParameter(2, Types.NUMERIC);
            stmt.registerOutParameter(3, Types.NUMERIC);
            stmt.registerOutParameter(4, Types.VARCHAR);
            stmt.registerOutParameter(5, Types.CHAR);
            stmt.registerOutParameter(6, Types.DECIMAL);
            stmt.registerOutParameter(7, Types.DECIMAL);
            stmt.registerOutParameter(8, Types.VARCHAR);
            stmt.registerOutParameter(9, Types.VARCHAR);
            stmt.registerOutParameter(10, Types.VARCHAR);
            stmt.registerOutParameter(11, Types.VARCHAR);
            stmt.registerOutParameter(12, Types.CHAR);
            stmt.registerOutParameter(13, Types.VARCHAR);
            stmt.registerOutParameter(14, Types.VARCHAR);
            stmt.registerOutParameter(15, Types.VARCHAR);
            stmt.registerOutParameter(16, Types.VARCHAR);
            stmt.registerOutParameter(17, Types.VARCHAR);
            stmt.registerOutParameter(18, Types.VARCHAR);
            stmt.registerOutParameter(19, Types.VARCHAR);
            stmt.registerOutParameter(20, Types.VARCHAR);
            stmt.registerOutParameter(21, Types.VARCHAR);
            stmt.registerOutParameter(22, Types.VARCHAR);
            stmt.registerOutParameter(23, Types.DECIMAL);
            stmt.registerOutParameter(24, Types.DECIMAL);
            stmt.registerOutParameter(25, Types.VARCHAR);
            stmt.registerOutParameter(26, Types.VARCHAR);
            stmt.registerOutParameter(27, Types.VARCHAR);
            stmt.registerOutParameter(28, Types.VARCHAR);
            stmt.registerOutParameter(29, Types.VARCHAR);
            stmt.registerOutParameter(30, Types.VARCHAR);
            stmt.registerOutParameter(31, Types.VARCHAR);
            stmt.registerOutParameter(32, Types.VARCHAR);
            stmt.registerOutParameter(33, Types.VARCHAR);
            stmt.registerOutParameter(34, Types.VARCHAR);
            stmt.registerOutParameter(35, Types.VARCHAR);
            stmt.registerOutParameter(36, Types.VARCHAR);
            stmt.registerOutParameter(37, Types.VARCHAR);
            stmt.registerOutParameter(38, Types.NUMERIC);
            stmt.registerOutParameter(39, Types.DECIMAL);
            stmt.registerOutParameter(40, Types.DECIMAL);
            stmt.registerOutParameter(41, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
            // The entity is overwritten slot by slot in the same way as executePrI's read-back,
            // with NULL identities kept as null.
            entidade.setAcordo(stmt.getString(2) != null ? stmt.getLong(2) : null);
            entidade.setLanc_deb(stmt.getString(3) != null ? stmt.getLong(3) : null);
            entidade.setDescricao(stmt.getString(4));
            entidade.setCancelado(stmt.getString(5));
            entidade.setEncargo(stmt.getBigDecimal(6));
            entidade.setDesconto(stmt.getBigDecimal(7));
            entidade.setTestemunha1(stmt.getString(8));
            entidade.setRg_test1(stmt.getString(9));
            entidade.setTestemunha2(stmt.getString(10));
            entidade.setRg_test2(stmt.getString(11));
            entidade.setAcordo_judicial(stmt.getString(12));
            entidade.setAvalistafiador(stmt.getString(13));
            entidade.setCpf_avalfiad(stmt.getString(14));
            entidade.setNum_processo(stmt.getString(15));
            entidade.setVara(stmt.getString(16));
            entidade.setAval_endereco(stmt.getString(17));
            entidade.setAval_end_num(stmt.getString(18));
            entidade.setAval_end_compl(stmt.getString(19));
            entidade.setAval_bairro(stmt.getString(20));
            entidade.setAval_end_municipio(stmt.getString(21));
            entidade.setAval_cep(stmt.getString(22));
            entidade.setVl_enc_advoc(stmt.getBigDecimal(23));
            entidade.setVl_hor_advoc(stmt.getBigDecimal(24));
            entidade.setOutra_faculdade(stmt.getString(25));
            entidade.setEmitente(stmt.getString(26));
            entidade.setEmit_cpf(stmt.getString(27));
            entidade.setEmit_endereco(stmt.getString(28));
            entidade.setEmit_end_num(stmt.getString(29));
            entidade.setEmit_end_compl(stmt.getString(30));
            entidade.setEmit_bairro(stmt.getString(31));
            entidade.setEmit_end_municipio(stmt.getString(32));
            entidade.setEmit_cep(stmt.getString(33));
            entidade.setEmit_cgc(stmt.getString(34));
            entidade.setUsuario(stmt.getString(35));
            entidade.setClassif_aluno(stmt.getString(36));
            entidade.setEmpresa(stmt.getString(37));
            entidade.setNum_regra(stmt.getString(38) != null ? stmt.getShort(38) : null);
            entidade.setVr_encargo_extra(stmt.getBigDecimal(39));
            entidade.setVr_dif_enc_extra(stmt.getBigDecimal(40));
            entidade.setOrigem_acordo(stmt.getString(41));
			return erro;

		} catch (SQLException e) {

			// As elsewhere, every SQLException ends as a TechneApplicationException with its
			// message.
			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

	/**
	 * Runs the post-delete procedure with the same input layout and registers only the error slot.
	 * The entity is not changed and only the error text comes back. Returns null when the
	 * procedure is absent.
	 */
	protected String executePoD(Ly_acordo entidade) {
            if (!existeEP("a_APoD_LY_ACORDO")) {
            return null;
        }

        Connection conn = getRepositorio().getConnection();
        String erro = "";
	    try (CallableStatement stmt = conn.prepareCall("{call a_APoD_LY_ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}")) {
            stmt.setString(1, null);
            stmt.setBigDecimal(2, entidade.getAcordo() != null ? new BigDecimal(entidade.getAcordo().longValue()) : null);
            stmt.setBigDecimal(3, entidade.getLanc_deb() != null ? new BigDecimal(entidade.getLanc_deb().longValue()) : null);
            stmt.setString(4, entidade.getDescricao());
            stmt.setString(5, entidade.getCancelado());
            stmt.setBigDecimal(6, entidade.getEncargo());
            stmt.setBigDecimal(7, entidade.getDesconto());
            stmt.setString(8, entidade.getTestemunha1());
            stmt.setString(9, entidade.getRg_test1());
            stmt.setString(10, entidade.getTestemunha2());
            stmt.setString(11, entidade.getRg_test2());
            stmt.setString(12, entidade.getAcordo_judicial());
            stmt.setString(13, entidade.getAvalistafiador());
            stmt.setString(14, entidade.getCpf_avalfiad());
            stmt.setString(15, entidade.getNum_processo());
            stmt.setString(16, entidade.getVara());
            stmt.setString(17, entidade.getAval_endereco());
            stmt.setString(18, entidade.getAval_end_num());
            stmt.setString(19, entidade.getAval_end_compl());
            stmt.setString(20, entidade.getAval_bairro());
            stmt.setString(21, entidade.getAval_end_municipio());
            stmt.setString(22, entidade.getAval_cep());
            stmt.setBigDecimal(23, entidade.getVl_enc_advoc());
            stmt.setBigDecimal(24, entidade.getVl_hor_advoc());
            stmt.setString(25, entidade.getOutra_faculdade());
            stmt.setString(26, entidade.getEmitente());
            stmt.setString(27, entidade.getEmit_cpf());
            stmt.setString(28, entidade.getEmit_endereco());
            stmt.setString(29, entidade.getEmit_end_num());
            stmt.setString(30, entidade.getEmit_end_compl());
            stmt.setString(31, entidade.getEmit_bairro());
            stmt.setString(32, entidade.getEmit_end_municipio());
            stmt.setString(33, entidade.getEmit_cep());
            stmt.setString(34, entidade.getEmit_cgc());
            stmt.setString(35, entidade.getUsuario());
            stmt.setString(36, entidade.getClassif_aluno());
            stmt.setString(37, entidade.getEmpresa());
            stmt.setBigDecimal(38, entidade.getNum_regra() != null ? new BigDecimal(entidade.getNum_regra().shortValue()) : null);
            stmt.setBigDecimal(39, entidade.getVr_encargo_extra());
            stmt.setBigDecimal(40, entidade.getVr_dif_enc_extra());
            stmt.setString(41, entidade.getOrigem_acordo());
			// Only the error slot is an output, so parameters 2 to 41 are inputs here.
			stmt.registerOutParameter(1, Types.VARCHAR);
			stmt.execute();
			erro = stmt.getString(1);
			return erro;
		} catch (SQLException e) {

			if (e.getErrorCode() > 50000) {

				throw new TechneApplicationException(e.getMessage());
			}
			throw new TechneApplicationException(e.getMessage());
		}
	}

}
